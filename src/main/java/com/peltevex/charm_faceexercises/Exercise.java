/*
 * Builds the record for one face exercise. The Context constructor matches an exact id string
 * against a fixed table. For a known id it reads localized texts from string resources and stores
 * them with a drawable id, a raw video id, a premium flag and, for two ids, a display ratio. The
 * lookup runs once, at construction, so the object keeps resolved strings and integer ids that do
 * not follow later resource or locale changes. The other two constructors skip the table, so their
 * objects are filled only through the setters. No constructor sets category, repeat count or image
 * URL; only their setters change them.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;

/**
 * A plain mutable holder with no synchronization. Every field can be overwritten at any time,
 * including fields the Context constructor filled from the table.
 */
public class Exercise {
    /**
     * Key that selects the table entry in the Context constructor. Changing it later through setId
     * does not reload any other field.
     */
    private String id;
    /**
     * Android drawable id. It stays 0 when no case matched, and 0 is not a valid generated
     * resource id, so it marks that no image was assigned.
     */
    private int imageResourceId = 0;
    /**
     * No constructor writes this field, so it reads 0 until setCategory is called.
     */
    private int category;
    /**
     * Localized title from the string resource named exactly like the id. It stays null for an
     * unmatched id or when a constructor without Context is used.
     */
    private String title;
    /**
     * Short description from the id's Description string resource, resolved at construction like
     * the title.
     */
    private String subtitle;
    /**
     * Kept as text, not a number. It is null until setRepeatCount stores something, because no
     * constructor assigns it.
     */
    private String repeatCount;
    /**
     * Main instruction text read from the id's Instruction string resource.
     */
    private String info;
    /**
     * Has three states: null when no case ran, the empty string for known exercises without a
     * secondary instruction, or the text of a SubInstruction resource. A caller that checks only
     * for null treats the empty-string entries as having sub-text.
     */
    private String subInfo = null;
    /**
     * Longer explanation read from the id's Info string resource.
     */
    private String detailedInfo;
    /**
     * No constructor sets this field, so it stays null until setImageURL is called.
     */
    private String imageURL;
    /**
     * Android raw resource id of the exercise video. Like the image id, it stays 0 for an id with
     * no matching case.
     */
    private int videoResourceId;
    /**
     * Boxed Boolean, so it can be null. That happens after the no-argument or id-only constructor
     * and after an unmatched id, and unboxing it then throws NullPointerException.
     */
    private Boolean isPremium;
    /**
     * Defaults to 1.5, and only the first two cases replace it. Every other exercise, and every
     * object built without the table, reports 1.5.
     */
    private float ratio = 1.5f;

    /**
     * Leaves id null and every field at its declared default. The object has content only after
     * the setters fill it.
     */
    public Exercise() {
    }

    /**
     * Stores only the id and reads no resources. Title, texts and resource ids stay null or 0 even
     * when the id names a known exercise, and the premium flag stays null.
     */
    public Exercise(String id) {
        this.id = id;
    }

    /**
     * Each getString call reads the Context's resources as configured at that moment, so the
     * stored texts use the locale active during construction. A null id makes the String switch
     * throw NullPointerException. An id with no matching case throws nothing and leaves every
     * field except id at its default.
     */
    public Exercise(Context context, String id) {
        this.id = id;

        // A switch on a String compares by equals, so matching is exact and case-sensitive. An id
        // with a trailing space or different capitals falls through every case.
        switch (id) {
            // One of the two entries with isPremium false and a custom ratio. It has no secondary
            // instruction, so subInfo becomes the empty string.
            case "FaceExerciseEyeRouser":
                title = context.getResources().getString(R.string.FaceExerciseEyeRouser);
                subtitle = context.getResources().getString(R.string.FaceExerciseEyeRouserDescription);
                imageResourceId = R.drawable.eye_rouser;
                videoResourceId = R.raw.eye_rouser;
                info = context.getResources().getString(R.string.InstructionEyeRouser);
                // Setting "" makes getSubInfo return an empty string for this known exercise. An
                // unmatched id returns null instead.
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseEyeRouserInfo);
                isPremium = false;
                // Replaces the 1.5 default. The value is used as given, not computed here.
                ratio = 1.1764706f;
                // Every case ends with break. Without it, control would run into the next case and
                // overwrite every field with that exercise's values, so the last case reached
                // would win.
                break;
            // The second entry with isPremium false. Unlike the first, it reads a SubInstruction
            // resource, so getSubInfo returns that resource's text.
            case "FaceExerciseElegantEyePushUps":
                title = context.getResources().getString(R.string.FaceExerciseElegantEyePushUps);
                subtitle = context.getResources().getString(R.string.FaceExerciseElegantEyePushUpsDescription);
                imageResourceId = R.drawable.elegant_eye_push_ups;
                videoResourceId = R.raw.elegant_eye_push_ups;
                info = context.getResources().getString(R.string.InstructionElegantEyePushUps);
                subInfo = context.getResources().getString(R.string.SubInstructionElegantEyePushUps);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseElegantEyePushUpsInfo);
                isPremium = false;
                // Second and final ratio override. No later case sets ratio, so those entries keep
                // 1.5.
                ratio = 1.0105263f;
                break;
            // From here to the end of the switch, every case sets isPremium to true. Each also
            // assigns title, subtitle, both resource ids, info, subInfo and detailedInfo, so a
            // matched premium id never leaves those null or 0.
            case "FaceExerciseEyesInControl":
                title = context.getResources().getString(R.string.FaceExerciseEyesInControl);
                subtitle = context.getResources().getString(R.string.FaceExerciseEyesInControlDescription);
                imageResourceId = R.drawable.eyes_in_control;
                videoResourceId = R.raw.eyes_in_control;
                info = context.getResources().getString(R.string.InstructionEyesInControl);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseEyesInControlInfo);
                isPremium = true;
                break;
            // Each case follows one naming scheme. The string resources are the id plus the
            // suffixes Description, Instruction, SubInstruction and Info, and the drawable and raw
            // entries share one snake_case name. A new case must name R fields that exist, or the
            // build fails.
            case "FaceExerciseEasyEyeEaser":
                title = context.getResources().getString(R.string.FaceExerciseEasyEyeEaser);
                subtitle = context.getResources().getString(R.string.FaceExerciseEasyEyeEaserDescription);
                imageResourceId = R.drawable.easy_eye_easer;
                videoResourceId = R.raw.easy_eye_easer;
                info = context.getResources().getString(R.string.InstructionEasyEyeEaser);
                subInfo = context.getResources().getString(R.string.SubInstructionEasyEyeEaser);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseEasyEyeEaserInfo);
                isPremium = true;
                break;
            // Like most premium entries, this one has no SubInstruction resource and stores "" for
            // subInfo.
            case "FaceExerciseBaggyEyeBanisher":
                title = context.getResources().getString(R.string.FaceExerciseBaggyEyeBanisher);
                subtitle = context.getResources().getString(R.string.FaceExerciseBaggyEyeBanisherDescription);
                imageResourceId = R.drawable.baggy_eye_banisher;
                videoResourceId = R.raw.baggy_eye_banisher;
                info = context.getResources().getString(R.string.InstructionBaggyEyeBanisher);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseBaggyEyeBanisherInfo);
                isPremium = true;
                break;
            case "FaceExerciseBrowMassage":
                title = context.getResources().getString(R.string.FaceExerciseBrowMassage);
                subtitle = context.getResources().getString(R.string.FaceExerciseBrowMassageDescription);
                imageResourceId = R.drawable.brow_massage;
                videoResourceId = R.raw.brow_massage;
                info = context.getResources().getString(R.string.InstructionBrowMassage);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseBrowMassageInfo);
                isPremium = true;
                break;
            case "FaceExerciseSnarlSoother":
                title = context.getResources().getString(R.string.FaceExerciseSnarlSoother);
                subtitle = context.getResources().getString(R.string.FaceExerciseSnarlSootherDescription);
                imageResourceId = R.drawable.snarl_soother;
                videoResourceId = R.raw.snarl_soother;
                info = context.getResources().getString(R.string.InstructionSnarlSoother);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseSnarlSootherInfo);
                isPremium = true;
                break;
            case "FaceExerciseTeensyTipper":
                title = context.getResources().getString(R.string.FaceExerciseTeensyTipper);
                subtitle = context.getResources().getString(R.string.FaceExerciseTeensyTipperDescription);
                imageResourceId = R.drawable.teensy_tipper;
                videoResourceId = R.raw.teensy_tipper;
                info = context.getResources().getString(R.string.InstructionTeensyTipper);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseTeensyTipperInfo);
                isPremium = true;
                break;
            case "FaceExerciseBeautifulBridgeBuilder":
                title = context.getResources().getString(R.string.FaceExerciseBeautifulBridgeBuilder);
                subtitle = context.getResources().getString(R.string.FaceExerciseBeautifulBridgeBuilderDescription);
                imageResourceId = R.drawable.beautiful_bridge_builder;
                videoResourceId = R.raw.beautiful_bridge_builder;
                info = context.getResources().getString(R.string.InstructionBeautifulBridgeBuilder);
                subInfo = context.getResources().getString(R.string.SubInstructionBeautifulBridgeBuilder);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseBeautifulBridgeBuilderInfo);
                isPremium = true;
                break;
            // Premium entry with a secondary instruction, so here subInfo holds resource text
            // rather than "".
            case "FaceExerciseScalpSoother":
                title = context.getResources().getString(R.string.FaceExerciseScalpSoother);
                subtitle = context.getResources().getString(R.string.FaceExerciseScalpSootherDescription);
                imageResourceId = R.drawable.scalp_soother;
                videoResourceId = R.raw.scalp_soother;
                info = context.getResources().getString(R.string.InstructionScalpSoother);
                subInfo = context.getResources().getString(R.string.SubInstructionScalpSoother);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseScalpSootherInfo);
                isPremium = true;
                break;
            case "FaceExerciseFaceLiftPullUp":
                title = context.getResources().getString(R.string.FaceExerciseFaceLiftPullUp);
                subtitle = context.getResources().getString(R.string.FaceExerciseFaceLiftPullUpDescription);
                imageResourceId = R.drawable.face_lift_pull_up;
                videoResourceId = R.raw.face_lift_pull_up;
                info = context.getResources().getString(R.string.InstructionFaceLiftPullUp);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseFaceLiftPullUpInfo);
                isPremium = true;
                break;
            case "FaceExerciseRefreshingForeheadRelaxer":
                title = context.getResources().getString(R.string.FaceExerciseRefreshingForeheadRelaxer);
                subtitle = context.getResources().getString(R.string.FaceExerciseRefreshingForeheadRelaxerDescription);
                imageResourceId = R.drawable.refreshing_forehead_relaxer;
                videoResourceId = R.raw.refreshing_forehead_relaxer;
                info = context.getResources().getString(R.string.InstructionRefreshingForeheadRelaxer);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseRefreshingForeheadRelaxerInfo);
                isPremium = true;
                break;
            case "FaceExerciseFabulousFrownSmoother":
                title = context.getResources().getString(R.string.FaceExerciseFabulousFrownSmoother);
                subtitle = context.getResources().getString(R.string.FaceExerciseFabulousFrownSmootherDescription);
                imageResourceId = R.drawable.fabulous_frown_smoother;
                videoResourceId = R.raw.fabulous_frown_smoother;
                info = context.getResources().getString(R.string.InstructionFabulousFrownSmoother);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseFabulousFrownSmootherInfo);
                isPremium = true;
                break;
            case "FaceExerciseFantasticForeheadSmoother":
                title = context.getResources().getString(R.string.FaceExerciseFantasticForeheadSmoother);
                subtitle = context.getResources().getString(R.string.FaceExerciseFantasticForeheadSmootherDescription);
                imageResourceId = R.drawable.fantastic_forehead_smoother;
                videoResourceId = R.raw.fantastic_forehead_smoother;
                info = context.getResources().getString(R.string.InstructionFantasticForeheadSmoother);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseFantasticForeheadSmootherInfo);
                isPremium = true;
                break;
            // Ratio stays at 1.5 for this entry and every other premium one, since only the two
            // free cases change it.
            case "FaceExerciseRaspberryPlumper":
                title = context.getResources().getString(R.string.FaceExerciseRaspberryPlumper);
                subtitle = context.getResources().getString(R.string.FaceExerciseRaspberryPlumperDescription);
                imageResourceId = R.drawable.raspberry_plumper;
                videoResourceId = R.raw.raspberry_plumper;
                info = context.getResources().getString(R.string.InstructionRaspberryPlumper);
                subInfo = context.getResources().getString(R.string.SubInstructionRaspberryPlumper);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseRaspberryPlumperInfo);
                isPremium = true;
                break;
            case "FaceExerciseTerrificTongueTwirl":
                title = context.getResources().getString(R.string.FaceExerciseTerrificTongueTwirl);
                subtitle = context.getResources().getString(R.string.FaceExerciseTerrificTongueTwirlDescription);
                imageResourceId = R.drawable.terrific_tongue_twirl;
                videoResourceId = R.raw.terrific_tongue_twirl;
                info = context.getResources().getString(R.string.InstructionTerrificTongueTwirl);
                subInfo = context.getResources().getString(R.string.SubInstructionTerrificTongueTwirl);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseTerrificTongueTwirlInfo);
                isPremium = true;
                break;
            case "FaceExerciseSuperLipStretcher":
                title = context.getResources().getString(R.string.FaceExerciseSuperLipStretcher);
                subtitle = context.getResources().getString(R.string.FaceExerciseSuperLipStretcherDescription);
                imageResourceId = R.drawable.super_lip_stretcher;
                videoResourceId = R.raw.super_lip_stretcher;
                info = context.getResources().getString(R.string.InstructionSuperLipStretcher);
                subInfo = context.getResources().getString(R.string.SubInstructionSuperLipStretcher);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseSuperLipStretcherInfo);
                isPremium = true;
                break;
            case "FaceExerciseLavishLipLiner":
                title = context.getResources().getString(R.string.FaceExerciseLavishLipLiner);
                subtitle = context.getResources().getString(R.string.FaceExerciseLavishLipLinerDescription);
                imageResourceId = R.drawable.lavish_lip_liner;
                videoResourceId = R.raw.lavish_lip_liner;
                info = context.getResources().getString(R.string.InstructionLavishLipLiner);
                subInfo = context.getResources().getString(R.string.SubInstructionLavishLipLiner);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseLavishLipLinerInfo);
                isPremium = true;
                break;
            case "FaceExerciseLaughLineLoosener":
                title = context.getResources().getString(R.string.FaceExerciseLaughLineLoosener);
                subtitle = context.getResources().getString(R.string.FaceExerciseLaughLineLoosenerDescription);
                imageResourceId = R.drawable.laugh_line_loosener;
                videoResourceId = R.raw.laugh_line_loosener;
                info = context.getResources().getString(R.string.InstructionLaughLineLoosener);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseLaughLineLoosenerInfo);
                isPremium = true;
                break;
            case "FaceExerciseTongueAndCheek":
                title = context.getResources().getString(R.string.FaceExerciseTongueAndCheek);
                subtitle = context.getResources().getString(R.string.FaceExerciseTongueAndCheekDescription);
                imageResourceId = R.drawable.tongue_and_cheek;
                videoResourceId = R.raw.tongue_and_cheek;
                info = context.getResources().getString(R.string.InstructionTongueAndCheek);
                subInfo = context.getResources().getString(R.string.SubInstructionTongueAndCheek);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseTongueAndCheekInfo);
                isPremium = true;
                break;
            case "FaceExerciseMarionetteMassage":
                title = context.getResources().getString(R.string.FaceExerciseMarionetteMassage);
                subtitle = context.getResources().getString(R.string.FaceExerciseMarionetteMassageDescription);
                imageResourceId = R.drawable.marionette_massage;
                videoResourceId = R.raw.marionette_massage;
                info = context.getResources().getString(R.string.InstructionMarionetteMassage);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseMarionetteMassageInfo);
                isPremium = true;
                break;
            case "FaceExercisePerfectPurser":
                title = context.getResources().getString(R.string.FaceExercisePerfectPurser);
                subtitle = context.getResources().getString(R.string.FaceExercisePerfectPurserDescription);
                imageResourceId = R.drawable.perfect_purser;
                videoResourceId = R.raw.perfect_purser;
                info = context.getResources().getString(R.string.InstructionPerfectPurser);
                subInfo = context.getResources().getString(R.string.SubInstructionPerfectPurser);
                detailedInfo = context.getResources().getString(R.string.FaceExercisePerfectPurserInfo);
                isPremium = true;
                break;
            case "FaceExerciseCuteKisser":
                title = context.getResources().getString(R.string.FaceExerciseCuteKisser);
                subtitle = context.getResources().getString(R.string.FaceExerciseCuteKisserDescription);
                imageResourceId = R.drawable.cute_kisser;
                videoResourceId = R.raw.cute_kisser;
                info = context.getResources().getString(R.string.InstructionCuteKisser);
                subInfo = context.getResources().getString(R.string.SubInstructionCuteKisser);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseCuteKisserInfo);
                isPremium = true;
                break;
            case "FaceExerciseOutrageousOh":
                title = context.getResources().getString(R.string.FaceExerciseOutrageousOh);
                subtitle = context.getResources().getString(R.string.FaceExerciseOutrageousOhDescription);
                imageResourceId = R.drawable.outrageous_oh;
                videoResourceId = R.raw.outrageous_oh;
                info = context.getResources().getString(R.string.InstructionOutrageousOh);
                subInfo = context.getResources().getString(R.string.SubInstructionOutrageousOh);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseOutrageousOhInfo);
                isPremium = true;
                break;
            case "FaceExercisePinchMePretty":
                title = context.getResources().getString(R.string.FaceExercisePinchMePretty);
                subtitle = context.getResources().getString(R.string.FaceExercisePinchMePrettyDescription);
                imageResourceId = R.drawable.pinch_me_pretty;
                videoResourceId = R.raw.pinch_me_pretty;
                info = context.getResources().getString(R.string.InstructionPinchMePretty);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExercisePinchMePrettyInfo);
                isPremium = true;
                break;
            case "FaceExerciseFlowingFinalFlourish":
                title = context.getResources().getString(R.string.FaceExerciseFlowingFinalFlourish);
                subtitle = context.getResources().getString(R.string.FaceExerciseFlowingFinalFlourishDescription);
                imageResourceId = R.drawable.flowing_final_flourish;
                videoResourceId = R.raw.flowing_final_flourish;
                info = context.getResources().getString(R.string.InstructionFlowingFinalFlourish);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseFlowingFinalFlourishInfo);
                isPremium = true;
                break;
            case "FaceExerciseMandibularMover":
                title = context.getResources().getString(R.string.FaceExerciseMandibularMover);
                subtitle = context.getResources().getString(R.string.FaceExerciseMandibularMoverDescription);
                imageResourceId = R.drawable.mandibular_mover;
                videoResourceId = R.raw.mandibular_mover;
                info = context.getResources().getString(R.string.InstructionMandibularMover);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseMandibularMoverInfo);
                isPremium = true;
                break;
            case "FaceExerciseTranquilizingTemporalRub":
                title = context.getResources().getString(R.string.FaceExerciseTranquilizingTemporalRub);
                subtitle = context.getResources().getString(R.string.FaceExerciseTranquilizingTemporalRubDescription);
                imageResourceId = R.drawable.tranquilizing_temporal_rub;
                videoResourceId = R.raw.tranquilizing_temporal_rub;
                info = context.getResources().getString(R.string.InstructionTranquilizingTemporalRub);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseTranquilizingTemporalRubInfo);
                isPremium = true;
                break;
            case "FaceExerciseTenderTapper":
                title = context.getResources().getString(R.string.FaceExerciseTenderTapper);
                subtitle = context.getResources().getString(R.string.FaceExerciseTenderTapperDescription);
                imageResourceId = R.drawable.tender_tapper;
                videoResourceId = R.raw.tender_tapper;
                info = context.getResources().getString(R.string.InstructionTenderTapper);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseTenderTapperInfo);
                isPremium = true;
                break;
            case "FaceExerciseUpUpAndAway":
                title = context.getResources().getString(R.string.FaceExerciseUpUpAndAway);
                subtitle = context.getResources().getString(R.string.FaceExerciseUpUpAndAwayDescription);
                imageResourceId = R.drawable.up_up_and_away;
                videoResourceId = R.raw.up_up_and_away;
                info = context.getResources().getString(R.string.InstructionUpUpAndAway);
                subInfo = context.getResources().getString(R.string.SubInstructionUpUpAndAway);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseUpUpAndAwayInfo);
                isPremium = true;
                break;
            case "FaceExerciseBroadwayWarmUp":
                title = context.getResources().getString(R.string.FaceExerciseBroadwayWarmUp);
                subtitle = context.getResources().getString(R.string.FaceExerciseBroadwayWarmUpDescription);
                imageResourceId = R.drawable.broadway_warm_up;
                videoResourceId = R.raw.broadway_warm_up;
                info = context.getResources().getString(R.string.InstructionBroadwayWarmUp);
                subInfo = context.getResources().getString(R.string.SubInstructionBroadwayWarmUp);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseBroadwayWarmUpInfo);
                isPremium = true;
                break;
            case "FaceExerciseWrinkleBlowout":
                title = context.getResources().getString(R.string.FaceExerciseWrinkleBlowout);
                subtitle = context.getResources().getString(R.string.FaceExerciseWrinkleBlowoutDescription);
                imageResourceId = R.drawable.wrinkle_blowout;
                videoResourceId = R.raw.wrinkle_blowout;
                info = context.getResources().getString(R.string.InstructionWrinkleBlowout);
                subInfo = context.getResources().getString(R.string.SubInstructionWrinkleBlowout);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseWrinkleBlowoutInfo);
                isPremium = true;
                break;
            case "FaceExerciseCheekCharger":
                title = context.getResources().getString(R.string.FaceExerciseCheekCharger);
                subtitle = context.getResources().getString(R.string.FaceExerciseCheekChargerDescription);
                imageResourceId = R.drawable.cheek_charger;
                videoResourceId = R.raw.cheek_charger;
                info = context.getResources().getString(R.string.InstructionCheekCharger);
                subInfo = context.getResources().getString(R.string.SubInstructionCheekCharger);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseCheekChargerInfo);
                isPremium = true;
                break;
            case "FaceExerciseRosyCheekRub":
                title = context.getResources().getString(R.string.FaceExerciseRosyCheekRub);
                subtitle = context.getResources().getString(R.string.FaceExerciseRosyCheekRubDescription);
                imageResourceId = R.drawable.rosy_cheek_rub;
                videoResourceId = R.raw.rosy_cheek_rub;
                info = context.getResources().getString(R.string.InstructionRosyCheekRub);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseRosyCheekRubInfo);
                isPremium = true;
                break;
            case "FaceExerciseChallengingCheekPullUps":
                title = context.getResources().getString(R.string.FaceExerciseChallengingCheekPullUps);
                subtitle = context.getResources().getString(R.string.FaceExerciseChallengingCheekPullUpsDescription);
                imageResourceId = R.drawable.challenging_cheek_pull_ups;
                videoResourceId = R.raw.challenging_cheek_pull_ups;
                info = context.getResources().getString(R.string.InstructionChallengingCheekPullUps);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseChallengingCheekPullUpsInfo);
                isPremium = true;
                break;
            case "FaceExerciseMouthFloorFirmer":
                title = context.getResources().getString(R.string.FaceExerciseMouthFloorFirmer);
                subtitle = context.getResources().getString(R.string.FaceExerciseMouthFloorFirmerDescription);
                imageResourceId = R.drawable.mouth_floor_firmer;
                videoResourceId = R.raw.mouth_floor_firmer;
                info = context.getResources().getString(R.string.InstructionMouthFloorFirmer);
                subInfo = context.getResources().getString(R.string.SubInstructionMouthFloorFirmer);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseMouthFloorFirmerInfo);
                isPremium = true;
                break;
            case "FaceExerciseLowerFaceLiftStretch":
                title = context.getResources().getString(R.string.FaceExerciseLowerFaceLiftStretch);
                subtitle = context.getResources().getString(R.string.FaceExerciseLowerFaceLiftStretchDescription);
                imageResourceId = R.drawable.lower_face_lift_stretch;
                videoResourceId = R.raw.lower_face_lift_stretch;
                info = context.getResources().getString(R.string.InstructionLowerFaceLiftStretch);
                subInfo = context.getResources().getString(R.string.SubInstructionLowerFaceLiftStretch);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseLowerFaceLiftStretchInfo);
                isPremium = true;
                break;
            case "FaceExerciseDoubleChinDefeater":
                title = context.getResources().getString(R.string.FaceExerciseDoubleChinDefeater);
                subtitle = context.getResources().getString(R.string.FaceExerciseDoubleChinDefeaterDescription);
                imageResourceId = R.drawable.double_chin_defeater;
                videoResourceId = R.raw.double_chin_defeater;
                info = context.getResources().getString(R.string.InstructionDoubleChinDefeater);
                subInfo = context.getResources().getString(R.string.SubInstructionDoubleChinDefeater);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseDoubleChinDefeaterInfo);
                isPremium = true;
                break;
            case "FaceExerciseYogicLioness":
                title = context.getResources().getString(R.string.FaceExerciseYogicLioness);
                subtitle = context.getResources().getString(R.string.FaceExerciseYogicLionessDescription);
                imageResourceId = R.drawable.yogic_lioness;
                videoResourceId = R.raw.yogic_lioness;
                info = context.getResources().getString(R.string.InstructionYogicLioness);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseYogicLionessInfo);
                isPremium = true;
                break;
            case "FaceExerciseSimpleNeckSoother":
                title = context.getResources().getString(R.string.FaceExerciseSimpleNeckSoother);
                subtitle = context.getResources().getString(R.string.FaceExerciseSimpleNeckSootherDescription);
                imageResourceId = R.drawable.simple_neck_soother;
                videoResourceId = R.raw.simple_neck_soother;
                info = context.getResources().getString(R.string.InstructionSimpleNeckSoother);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseSimpleNeckSootherInfo);
                isPremium = true;
                break;
            // The numbered variants are separate ids with their own resources. This first variant
            // reads a SubInstruction string.
            case "FaceExerciseCharmingChinChiseller1":
                title = context.getResources().getString(R.string.FaceExerciseCharmingChinChiseller1);
                subtitle = context.getResources().getString(R.string.FaceExerciseCharmingChinChiseller1Description);
                imageResourceId = R.drawable.charming_chin_chiseller1;
                videoResourceId = R.raw.charming_chin_chiseller1;
                info = context.getResources().getString(R.string.InstructionCharmingChinChiseller1);
                subInfo = context.getResources().getString(R.string.SubInstructionCharmingChinChiseller1);
                detailedInfo = context.getResources().getString(R.string.FaceExerciseCharmingChinChiseller1Info);
                isPremium = true;
                break;
            // Unlike the previous variant, this one stores "" for subInfo even though the two ids
            // differ only in the final digit.
            case "FaceExerciseCharmingChinChiseller2":
                title = context.getResources().getString(R.string.FaceExerciseCharmingChinChiseller2);
                subtitle = context.getResources().getString(R.string.FaceExerciseCharmingChinChiseller2Description);
                imageResourceId = R.drawable.charming_chin_chiseller2;
                videoResourceId = R.raw.charming_chin_chiseller2;
                info = context.getResources().getString(R.string.InstructionCharmingChinChiseller2);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseCharmingChinChiseller2Info);
                isPremium = true;
                break;
            // Last case. The switch has no default branch, so an id not listed leaves the object
            // as follows: getTitle is null, getImageResourceId is 0, getRatio is 1.5, getSubInfo
            // is null and getPremium is null.
            case "FaceExerciseJovialJawJiggler":
                title = context.getResources().getString(R.string.FaceExerciseJovialJawJiggler);
                subtitle = context.getResources().getString(R.string.FaceExerciseJovialJawJigglerDescription);
                imageResourceId = R.drawable.jovial_jaw_jiggler;
                videoResourceId = R.raw.jovial_jaw_jiggler;
                info = context.getResources().getString(R.string.InstructionJovialJawJiggler);
                subInfo = "";
                detailedInfo = context.getResources().getString(R.string.FaceExerciseJovialJawJigglerInfo);
                isPremium = true;
                break;
        }
    }

    /**
     * Returns 0 when the table assigned no image. Loading resource 0 through Resources throws
     * Resources.NotFoundException, so callers should check for 0 first.
     */
    public int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * Overrides whatever the table assigned. Nothing checks that the int names a drawable.
     */
    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    /**
     * Returns the key exactly as passed to a constructor or setId, including any casing that kept
     * it from matching a case.
     */
    public String getId() {
        return id;
    }

    /**
     * Replaces only the id and does not rerun the lookup. After this call, title, texts, resource
     * ids and flags still describe the previous exercise until they are set one by one.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 unless setCategory was called, because no constructor assigns a category.
     */
    public int getCategory() {
        return category;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Returns the title resolved at construction, or null for an unmatched id or an object built
     * without a Context.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Replaces the localized title. A later locale change does not bring back the resource value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the description resolved from the Description resource, or null when no case ran.
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Overwrites the description taken from the table.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns null unless setRepeatCount was called. The text is returned as stored, with no
     * parsing into a number.
     */
    public String getRepeatCount() {
        return repeatCount;
    }

    /**
     * Accepts any string, including null or text that is not numeric.
     */
    public void setRepeatCount(String repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * Returns the main instruction text, or null when no case ran.
     */
    public String getInfo() {
        return info;
    }

    /**
     * Replaces the instruction text taken from the Instruction resource.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns null, an empty string or resource text, depending on how the object was built.
     * Callers that only want to show real sub-text should test for both null and empty.
     */
    public String getSubInfo() {
        return subInfo;
    }

    /**
     * Passing null or "" here switches between the "no case ran" and "known, no sub-instruction"
     * states that the constructor otherwise produces.
     */
    public void setSubInfo(String subInfo) {
        this.subInfo = subInfo;
    }

    /**
     * Returns null until setImageURL is called. No constructor fills it.
     */
    public String getImageURL() {
        return imageURL;
    }

    /**
     * Stored independently of imageResourceId, so both an image id and a URL can be present at
     * once.
     */
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Returns 0 when the table assigned no video. Like the image id, 0 names no resource.
     */
    public int getVideoResourceId() {
        return videoResourceId;
    }

    /**
     * Replaces the video id. Nothing checks that it names a raw resource.
     */
    public void setVideoResourceId(int videoResourceId) {
        this.videoResourceId = videoResourceId;
    }

    /**
     * May return null. Writing if (e.getPremium()) unboxes and throws NullPointerException in that
     * case, whereas Boolean.TRUE.equals(e.getPremium()) treats null as false.
     */
    public Boolean getPremium() {
        return isPremium;
    }

    /**
     * Accepts null, which puts the object back in the unset state the constructors without the
     * table leave.
     */
    public void setPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    /**
     * Returns the longer text from the Info resource, or null when no case ran.
     */
    public String getDetailedInfo() {
        return detailedInfo;
    }

    /**
     * Overwrites the detailed text taken from the table.
     */
    public void setDetailedInfo(String detailedInfo) {
        this.detailedInfo = detailedInfo;
    }

    /**
     * Returns 1.5 for every object except the two free entries, whose cases set their own ratio.
     */
    public float getRatio() {
        return ratio;
    }

    /**
     * Stored without a range check, so zero or negative values are kept as given.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
