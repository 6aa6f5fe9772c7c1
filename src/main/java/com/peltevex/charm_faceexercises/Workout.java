/*
 * Holds the data behind one face-workout plan: its id, display title and description, duration
 * text, artwork and colour resource ids, a premium flag and the ordered list of Exercise objects
 * that make up the plan. The Context constructor fills most of these from a fixed table keyed on
 * the plan id. It pulls the text from the app's string resources and builds each Exercise from its
 * own id, but leaves the image URL and exercise-count text unset. The seven-argument constructor
 * and the setters let callers assemble or change a plan by hand instead. The getters hand each
 * field back exactly as stored.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;

import java.util.ArrayList;

public class Workout {
    /**
     * Plan key; the Context constructor switches on it to pick the predefined content, and it is
     * stored even when no case matches.
     */
    private String id;
    private String title;
    private String overview;
    /**
     * Only the seven-argument constructor and setImageURL write this; the Context constructor
     * leaves it null.
     */
    private String imageURL;
    /**
     * Exercise count kept as text, separate from exerciseList; nothing here derives it from the
     * list size, so it stays null after the Context constructor unless set.
     */
    private String numOfExercise;
    /**
     * Display text made of a digit followed by the MIN string resource; it is a fixed literal per
     * plan, not computed from the exercises.
     */
    private String duration;
    /**
     * Initialised before any constructor body runs, so the no-argument and Context constructors
     * always start with an empty list to append to.
     */
    private ArrayList<Exercise> exerciseList = new ArrayList<>();
    /**
     * Drawable resource id; it stays 0 for the default case and for the seven-argument
     * constructor.
     */
    private int imageResourceId;
    /**
     * Holds an R.color resource id, not a resolved colour value, so it must be looked up through
     * the resources before drawing; it is 0 wherever no plan case set it.
     */
    private int backgroundColorId;
    /**
     * Boxed Boolean, so it is null unless a matching plan id or setPremium sets it; unboxing that
     * null to boolean throws NullPointerException.
     */
    private Boolean isPremium;

    /**
     * Leaves every field at its Java default apart from the already-created empty exerciseList.
     */
    public Workout() {
    }

    // Builds one of the predefined workout plans from its id
    public Workout(Context context, String id) {
        // A String switch compares with equals, so ids must match exactly, including case; a null
        // id throws NullPointerException before any case runs.
        switch (id) {
            // Every named case follows the same steps: store the id, resolve title and
            // description, mark the plan premium, set the colour and drawable ids, build the
            // duration text and append exercises in the order they should appear in the list.
            case "WorkoutPlanJowlJob":
                this.id = id;
                // Strings are resolved once, at construction, through the supplied Context, so the
                // stored title keeps the language active at that moment even if the locale later
                // changes.
                title = context.getResources().getString(R.string.FaceExercisePlanJowlJob);
                overview = context.getResources().getString(R.string.FaceExercisePlanJowlJobDescription);
                // All thirteen predefined plans are flagged premium; only the default branch
                // leaves the flag null.
                isPremium = true;
                backgroundColorId = R.color.JowlJob;
                // Stores only the drawable's resource id; no image is decoded or loaded here.
                imageResourceId = R.drawable.jowl_job;
                // The digit is joined directly to the MIN string with no separator, so any space
                // between number and unit must come from that resource.
                duration = "6" + context.getResources().getString(R.string.MIN);
                // Each call creates a new Exercise from its id, so an exercise shared by several
                // plans becomes a separate object in each Workout rather than one shared instance.
                exerciseList.add(new Exercise(context, "FaceExerciseWrinkleBlowout"));
                exerciseList.add(new Exercise(context, "FaceExerciseMandibularMover"));
                exerciseList.add(new Exercise(context, "FaceExerciseLowerFaceLiftStretch"));
                exerciseList.add(new Exercise(context, "FaceExercisePerfectPurser"));
                exerciseList.add(new Exercise(context, "FaceExerciseMarionetteMassage"));
                exerciseList.add(new Exercise(context, "FaceExerciseCharmingChinChiseller1"));
                exerciseList.add(new Exercise(context, "FaceExerciseJovialJawJiggler"));
                // Without this break the next case would also run, overwriting these fields and
                // appending its exercises to the same list.
                break;
            // This plan lists eight exercises against seven in the plan above, yet its duration
            // text is only one minute higher; durations are literals, not derived from counts.
            case "WorkoutPlanDivasTipAndLip":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanDivasTipAndLip);
                overview = context.getResources().getString(R.string.FaceExercisePlanDivasTipAndLipDescription);
                isPremium = true;
                backgroundColorId = R.color.DivasTipAndLip;
                imageResourceId = R.drawable.divas_tip_and_lip;
                duration = "7" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseTeensyTipper"));
                exerciseList.add(new Exercise(context, "FaceExerciseBeautifulBridgeBuilder"));
                exerciseList.add(new Exercise(context, "FaceExerciseSnarlSoother"));
                exerciseList.add(new Exercise(context, "FaceExerciseCuteKisser"));
                exerciseList.add(new Exercise(context, "FaceExerciseRaspberryPlumper"));
                exerciseList.add(new Exercise(context, "FaceExercisePerfectPurser"));
                exerciseList.add(new Exercise(context, "FaceExerciseLavishLipLiner"));
                exerciseList.add(new Exercise(context, "FaceExerciseMarionetteMassage"));
                break;
            case "WorkoutPlanAllRoundRevitalizer1":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanAllRoundRevitalizer1);
                overview = context.getResources().getString(R.string.FaceExercisePlanAllRoundRevitalizer1Description);
                isPremium = true;
                backgroundColorId = R.color.AllRoundRevitalizer1;
                imageResourceId = R.drawable.all_around_revitalizer1;
                duration = "8" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseDoubleChinDefeater"));
                exerciseList.add(new Exercise(context, "FaceExerciseCharmingChinChiseller2"));
                exerciseList.add(new Exercise(context, "FaceExerciseCuteKisser"));
                exerciseList.add(new Exercise(context, "FaceExerciseCheekCharger"));
                exerciseList.add(new Exercise(context, "FaceExerciseElegantEyePushUps"));
                exerciseList.add(new Exercise(context, "FaceExerciseRefreshingForeheadRelaxer"));
                exerciseList.add(new Exercise(context, "FaceExerciseFlowingFinalFlourish"));
                break;
            // The three all-round variants are separate ids with their own strings, colours,
            // drawables and exercise lists; an id whose numeric suffix matches none of them falls
            // to the default case.
            case "WorkoutPlanAllRoundRevitalizer2":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanAllRoundRevitalizer2);
                overview = context.getResources().getString(R.string.FaceExercisePlanAllRoundRevitalizer2Description);
                isPremium = true;
                backgroundColorId = R.color.AllRoundRevitalizer2;
                imageResourceId = R.drawable.all_round_revitalizer2;
                duration = "7" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseLowerFaceLiftStretch"));
                exerciseList.add(new Exercise(context, "FaceExerciseCuteKisser"));
                exerciseList.add(new Exercise(context, "FaceExerciseWrinkleBlowout"));
                exerciseList.add(new Exercise(context, "FaceExerciseBroadwayWarmUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseFaceLiftPullUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseFabulousFrownSmoother"));
                exerciseList.add(new Exercise(context, "FaceExerciseTenderTapper"));
                break;
            case "WorkoutPlanAllRoundRevitalizer3":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanAllRoundRevitalizer3);
                overview = context.getResources().getString(R.string.FaceExercisePlanAllRoundRevitalizer3Description);
                isPremium = true;
                backgroundColorId = R.color.AllRoundRevitalizer3;
                imageResourceId = R.drawable.all_round_revitalizer3;
                duration = "7" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseFaceLiftPullUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseWrinkleBlowout"));
                exerciseList.add(new Exercise(context, "FaceExerciseCheekCharger"));
                exerciseList.add(new Exercise(context, "FaceExerciseSuperLipStretcher"));
                exerciseList.add(new Exercise(context, "FaceExerciseLaughLineLoosener"));
                exerciseList.add(new Exercise(context, "FaceExerciseCharmingChinChiseller2"));
                exerciseList.add(new Exercise(context, "FaceExerciseFlowingFinalFlourish"));
                break;
            case "WorkoutPlanNoJokeJawlineSculptor":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanNoJokeJawlineSculptor);
                overview = context.getResources().getString(R.string.FaceExercisePlanNoJokeJawlineSculptorDescription);
                isPremium = true;
                backgroundColorId = R.color.NoJokeJawlineSculptor;
                imageResourceId = R.drawable.no_joke_jawline_sculptor;
                duration = "6" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseTranquilizingTemporalRub"));
                exerciseList.add(new Exercise(context, "FaceExerciseTerrificTongueTwirl"));
                exerciseList.add(new Exercise(context, "FaceExerciseOutrageousOh"));
                exerciseList.add(new Exercise(context, "FaceExerciseLowerFaceLiftStretch"));
                exerciseList.add(new Exercise(context, "FaceExerciseMouthFloorFirmer"));
                exerciseList.add(new Exercise(context, "FaceExerciseTongueAndCheek"));
                exerciseList.add(new Exercise(context, "FaceExerciseDoubleChinDefeater"));
                exerciseList.add(new Exercise(context, "FaceExerciseSimpleNeckSoother"));
                break;
            case "WorkoutPlanSupermodelCheekShaper":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanSupermodelCheekShaper);
                overview = context.getResources().getString(R.string.FaceExercisePlanSupermodelCheekShaperDescription);
                isPremium = true;
                backgroundColorId = R.color.SupermodelCheekShaper;
                imageResourceId = R.drawable.supermodel_cheek_shaper;
                duration = "7" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseTongueAndCheek"));
                exerciseList.add(new Exercise(context, "FaceExerciseLaughLineLoosener"));
                exerciseList.add(new Exercise(context, "FaceExerciseOutrageousOh"));
                exerciseList.add(new Exercise(context, "FaceExerciseBroadwayWarmUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseWrinkleBlowout"));
                exerciseList.add(new Exercise(context, "FaceExerciseCheekCharger"));
                exerciseList.add(new Exercise(context, "FaceExerciseRosyCheekRub"));
                break;
            case "WorkoutPlanEyeSparkler":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanEyeSparkler);
                overview = context.getResources().getString(R.string.FaceExercisePlanEyeSparklerDescription);
                isPremium = true;
                backgroundColorId = R.color.EyeSparkler;
                imageResourceId = R.drawable.eye_sparkler;
                duration = "8" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseFaceLiftPullUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseFantasticForeheadSmoother"));
                exerciseList.add(new Exercise(context, "FaceExerciseScalpSoother"));
                exerciseList.add(new Exercise(context, "FaceExerciseEyeRouser"));
                exerciseList.add(new Exercise(context, "FaceExerciseEyesInControl"));
                exerciseList.add(new Exercise(context, "FaceExerciseElegantEyePushUps"));
                exerciseList.add(new Exercise(context, "FaceExerciseEasyEyeEaser"));
                break;
            // The shortest plan: six exercises, so getExerciseList().size() returns 6 for it.
            case "WorkoutPlanLovelyLipFiller":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanLovelyLipFiller);
                overview = context.getResources().getString(R.string.FaceExercisePlanLovelyLipFillerDescription);
                isPremium = true;
                backgroundColorId = R.color.LovelyLipFiller;
                imageResourceId = R.drawable.lovely_lip_filler;
                duration = "6" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseWrinkleBlowout"));
                exerciseList.add(new Exercise(context, "FaceExerciseCuteKisser"));
                exerciseList.add(new Exercise(context, "FaceExerciseOutrageousOh"));
                exerciseList.add(new Exercise(context, "FaceExerciseRaspberryPlumper"));
                exerciseList.add(new Exercise(context, "FaceExercisePerfectPurser"));
                exerciseList.add(new Exercise(context, "FaceExerciseLaughLineLoosener"));
                break;
            case "WorkoutPlanSkinSpa":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanSkinSpa);
                overview = context.getResources().getString(R.string.FaceExercisePlanSkinSpaDescription);
                isPremium = true;
                backgroundColorId = R.color.SkinSpa;
                imageResourceId = R.drawable.skin_spa;
                duration = "6" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseOutrageousOh"));
                exerciseList.add(new Exercise(context, "FaceExerciseBroadwayWarmUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseCheekCharger"));
                exerciseList.add(new Exercise(context, "FaceExerciseBrowMassage"));
                exerciseList.add(new Exercise(context, "FaceExerciseFabulousFrownSmoother"));
                exerciseList.add(new Exercise(context, "FaceExerciseFantasticForeheadSmoother"));
                exerciseList.add(new Exercise(context, "FaceExerciseTenderTapper"));
                break;
            case "WorkoutPlanForever20":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanForever20);
                overview = context.getResources().getString(R.string.FaceExercisePlanForever20Description);
                isPremium = true;
                backgroundColorId = R.color.Forever20;
                imageResourceId = R.drawable.forever_20;
                duration = "6" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseRefreshingForeheadRelaxer"));
                exerciseList.add(new Exercise(context, "FaceExerciseEyeRouser"));
                exerciseList.add(new Exercise(context, "FaceExerciseSuperLipStretcher"));
                exerciseList.add(new Exercise(context, "FaceExerciseCuteKisser"));
                exerciseList.add(new Exercise(context, "FaceExerciseBroadwayWarmUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseDoubleChinDefeater"));
                exerciseList.add(new Exercise(context, "FaceExercisePinchMePretty"));
                break;
            // Eight exercises but the same six-minute text as the six-exercise lip plan, again
            // showing that duration is set independently of list length.
            case "WorkoutPlanJustRelax":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanJustRelax);
                overview = context.getResources().getString(R.string.FaceExercisePlanJustRelaxDescription);
                isPremium = true;
                backgroundColorId = R.color.JustRelax;
                imageResourceId = R.drawable.just_relax;
                duration = "6" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseRefreshingForeheadRelaxer"));
                exerciseList.add(new Exercise(context, "FaceExerciseBaggyEyeBanisher"));
                exerciseList.add(new Exercise(context, "FaceExerciseRosyCheekRub"));
                exerciseList.add(new Exercise(context, "FaceExerciseMarionetteMassage"));
                exerciseList.add(new Exercise(context, "FaceExerciseJovialJawJiggler"));
                exerciseList.add(new Exercise(context, "FaceExercisePinchMePretty"));
                exerciseList.add(new Exercise(context, "FaceExerciseTenderTapper"));
                exerciseList.add(new Exercise(context, "FaceExerciseFlowingFinalFlourish"));
                break;
            case "WorkoutPlanToningBootcamp":
                this.id = id;
                title = context.getResources().getString(R.string.FaceExercisePlanToningBootcamp);
                overview = context.getResources().getString(R.string.FaceExercisePlanToningBootcampDescription);
                isPremium = true;
                backgroundColorId = R.color.ToningBootcamp;
                imageResourceId = R.drawable.toning_bootcamp;
                duration = "7" + context.getResources().getString(R.string.MIN);
                exerciseList.add(new Exercise(context, "FaceExerciseFaceLiftPullUp"));
                exerciseList.add(new Exercise(context, "FaceExerciseEyesInControl"));
                exerciseList.add(new Exercise(context, "FaceExerciseCheekCharger"));
                exerciseList.add(new Exercise(context, "FaceExercisePerfectPurser"));
                exerciseList.add(new Exercise(context, "FaceExerciseCharmingChinChiseller2"));
                exerciseList.add(new Exercise(context, "FaceExerciseUpUpAndAway"));
                exerciseList.add(new Exercise(context, "FaceExerciseFlowingFinalFlourish"));
                break;
            // An unknown id yields a Workout with only the id set: null title, overview and
            // duration, zero resource ids, a null premium flag and an empty exercise list, so
            // anything displaying it must cope with those values.
            default:
                this.id = id;
                break;
        }
    }

    /**
     * Stores the given list reference rather than a copy, so later changes through either
     * reference show in both; the resource ids stay 0 and isPremium stays null.
     */
    public Workout(String id, String title, String overview, String imageURL, String numOfExercise, String duration, ArrayList<Exercise> exerciseList) {
        this.id = id;
        this.title = title;
        this.overview = overview;
        this.imageURL = imageURL;
        this.numOfExercise = numOfExercise;
        this.duration = duration;
        this.exerciseList = exerciseList;
    }

    /**
     * Returns the boxed flag as stored, so it can be null for unknown ids or hand-built plans.
     */
    public Boolean getPremium() {
        return isPremium;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * Any int is accepted; nothing checks that it names an existing drawable.
     */
    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    /**
     * Any int is accepted; nothing checks that it names an existing colour resource.
     */
    public void setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id after construction does not rebuild the title, exercises or other fields;
     * they keep whatever the original id's case set.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Returns the stored text, which the Context constructor never sets and which does not follow
     * getExerciseList().size().
     */
    public String getNumOfExercise() {
        return numOfExercise;
    }

    public void setNumOfExercise(String numOfExercise) {
        this.numOfExercise = numOfExercise;
    }

    /**
     * Returns the prebuilt display string, not a number, so callers needing minutes must parse it
     * themselves.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the internal list itself, so adding or removing through the result changes this
     * Workout's plan directly.
     */
    public ArrayList<Exercise> getExerciseList() {
        return exerciseList;
    }

    /**
     * Replaces the list reference outright; a null argument is stored as given and later
     * getExerciseList calls then return null.
     */
    public void setExerciseList(ArrayList<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
    }
}
