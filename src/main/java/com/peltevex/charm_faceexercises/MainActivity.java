/*
 * Runs the home screen. It builds fixed catalogs of workout plans and face exercises, picks a
 * recommended plan that moves one step per day, shows it on a square card, and lists the remaining
 * plans in a paged carousel. The exercise list locks premium items unless the "isPremiumPref"
 * preference holds "Premium", a value written asynchronously by the subscription query started in
 * onCreate and re-read in onResume and onRestart. onCreate also saves the recommended plan's ID in
 * "recommendedPref", keeps a daily repeating alarm aimed at AlarmReceiver, and lets the
 * rate-dialog library decide whether to prompt.
 */
package com.peltevex.charm_faceexercises;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplitude.api.Amplitude;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import hotchemi.android.rate.AppRate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    private WorkoutPlansAdapter workoutPlansAdapter;
    private ExerciseAdapter exerciseAdapter;

    /**
     * Filled once by generateWorkouts. todaysWorkoutPlan then removes the recommended plan, so the
     * carousel receives what is left.
     */
    private ArrayList<Workout> workoutArrayList = new ArrayList<>();
    private ArrayList<Exercise> exerciseArrayList = new ArrayList<>();

    private BillingClient billingClient;

    private DiscreteScrollView workoutPlansRecyclerView;
    private RecyclerView exercisesRecyclerView;
    private ImageButton profileButton;
    private Button goToWorkoutButton;
    private CardView recommended_card;

    /**
     * Day zero of the rotation, parsed with the same pattern used to format today's date.
     */
    private static String FirstDate = "2020/07/05";
    /**
     * Set by todaysWorkoutPlan during onCreate, before the recommended card's button can be
     * clicked, and sent to WorkoutActivity as "sentWorkoutId".
     */
    private String recommendedWorkoutId = "";
    private int recommendedWorkoutIndex;
    /**
     * These product IDs are used only to log which subscription a purchase is for. Any purchased
     * subscription counts as premium regardless of its SKU.
     */
    public static final String SKU_CHARM_WEEKLY = "charm_pro_weekly";
    public static final String SKU_CHARM_MONTHLY = "charm_pro_monthly";
    public static final String SKU_CHARM_YEARLY = "charm_pro_yearly";
    private SharedPreferences isPremiumPref;
    /**
     * Stays null until onRestart or onResume reads it. The exercise click handler depends on it,
     * which works because clicks can only arrive after onResume has run.
     */
    private String userPlan;
    private SharedPreferences recommendedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recommended_card = findViewById(R.id.recommended_card);
        workoutPlansRecyclerView = findViewById(R.id.workout_plans_recyclerview);
        exercisesRecyclerView = findViewById(R.id.exercises_recyclerview);
        profileButton = findViewById(R.id.main_menu);
        goToWorkoutButton = findViewById(R.id.recommended_gotoworkout);
        isPremiumPref = getSharedPreferences("isPremiumPref",MODE_PRIVATE);

        recommendedPref = getSharedPreferences("recommendedPref",MODE_PRIVATE);

        // Screen width in pixels sizes the recommended card as a width-by-width square.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Installs a VM policy with no detections enabled, replacing any VM policy set earlier in
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        // These margins are raw pixels, not dp.
        params.setMargins(32, 24, 32, 24);
        params.addRule(RelativeLayout.BELOW, R.id.recommended_top);
        recommended_card.setLayoutParams(params);

        // The connection and purchase query finish asynchronously. The preference they write is
        // read at the next onResume or onRestart, so the list shown at first can reflect the plan
        // stored on an earlier run.
        querySubscriptions();

        // Order matters here. todaysWorkoutPlan needs the full workout list and the preferences
        // loaded above, and it builds the carousel only after removing the recommended plan.
        // generateExercises also binds the exercise list.
        generateWorkouts();
        generateExercises();
        todaysWorkoutPlan();

        initShowAppRateWindow();
        // Runs on every onCreate. Because the same PendingIntent replaces the earlier alarm, each
        // launch moves the next notification to 24 hours from that launch.
        scheduleDailyNotification();

        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });

        goToWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workoutIntent = new Intent(MainActivity.this, WorkoutActivity.class);
                workoutIntent.putExtra("sentWorkoutId", recommendedWorkoutId);
                startActivity(workoutIntent);
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        // Rebuilds the list with the latest stored plan when the activity comes back from the
        // stopped state. onResume follows and does the same again.
        userPlan = isPremiumPref.getString("isPremiumPref", "");
        Log.i("isUserPremium", "onRestart " + userPlan);
        initExercisesRecyclerView();
        super.onRestart();

    }

    @Override
    protected void onResume() {
        // Runs before the user can interact, so userPlan is set before any exercise click. A new
        // adapter is built so every card reads the plan again.
        userPlan = isPremiumPref.getString("isPremiumPref", "");
        Log.i("isUserPremium", "onResume " + userPlan);
        initExercisesRecyclerView();
        super.onResume();

    }

    private void generateWorkouts() {

        // Thirteen plans are added, and their order fixes the daily rotation: plan i is
        // recommended on days where the day count modulo 13 equals i.
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanJowlJob"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanDivasTipAndLip"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanAllRoundRevitalizer1"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanAllRoundRevitalizer2"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanAllRoundRevitalizer3"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanNoJokeJawlineSculptor"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanSupermodelCheekShaper"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanEyeSparkler"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanLovelyLipFiller"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanSkinSpa"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanForever20"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanJustRelax"));
        workoutArrayList.add(new Workout(MainActivity.this, "WorkoutPlanToningBootcamp"));
    }

    private void initWorkoutPlansRecyclerView() {

        workoutPlansRecyclerView = findViewById(R.id.workout_plans_recyclerview);

        final PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        // Twelve dots, for the 13 plans minus the recommended one that todaysWorkoutPlan removes
        // before calling this.
        pageIndicatorView.setCount(12);
        pageIndicatorView.setSelection(0);

        workoutPlansRecyclerView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                // The dot moves only when the carousel settles on a page, not during the drag.
                pageIndicatorView.setSelection(adapterPosition);
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
            }
        });

        // Tapping a carousel plan opens WorkoutActivity with that plan's ID.
        workoutPlansAdapter = new WorkoutPlansAdapter(MainActivity.this, workoutArrayList,
                new WorkoutPlansAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Workout workout) {

                        Intent workoutIntent = new Intent(MainActivity.this, WorkoutActivity.class);
                        workoutIntent.putExtra("sentWorkoutId", workout.getId());
                        startActivity(workoutIntent);
                    }
                });
        workoutPlansRecyclerView.setAdapter(workoutPlansAdapter);

    }

    private void generateExercises(){
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseEyeRouser"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseElegantEyePushUps"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseEyesInControl"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseEasyEyeEaser"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseBaggyEyeBanisher"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseBrowMassage"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseSnarlSoother"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseTeensyTipper"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseBeautifulBridgeBuilder"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseScalpSoother"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseFaceLiftPullUp"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseRefreshingForeheadRelaxer"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseFabulousFrownSmoother"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseFantasticForeheadSmoother"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseRaspberryPlumper"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseTerrificTongueTwirl"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseSuperLipStretcher"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseLavishLipLiner"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseLaughLineLoosener"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseTongueAndCheek"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseMarionetteMassage"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExercisePerfectPurser"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseCuteKisser"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseOutrageousOh"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExercisePinchMePretty"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseFlowingFinalFlourish"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseMandibularMover"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseTranquilizingTemporalRub"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseTenderTapper"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseUpUpAndAway"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseBroadwayWarmUp"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseWrinkleBlowout"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseCheekCharger"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseRosyCheekRub"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseChallengingCheekPullUps"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseMouthFloorFirmer"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseLowerFaceLiftStretch"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseDoubleChinDefeater"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseYogicLioness"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseSimpleNeckSoother"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseCharmingChinChiseller1"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseCharmingChinChiseller2"));
        exerciseArrayList.add(new Exercise(MainActivity.this, "FaceExerciseJovialJawJiggler"));
        // This bind happens in onCreate while userPlan is still null. The cards read the
        // preference themselves, and onResume rebinds before any click is possible.
        initExercisesRecyclerView();
    }

    private void initExercisesRecyclerView() {

        exercisesRecyclerView = findViewById(R.id.exercises_recyclerview);

        // Declares that item changes never change the RecyclerView's own size, so it can skip a
        // full relayout when items change.
        exercisesRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);

        exercisesRecyclerView.setLayoutManager(linearLayoutManager);

        // A fresh adapter is built on each call so the cards rebind with the current preference.
        // The exercise list itself is shared, not copied.
        exerciseAdapter = new ExerciseAdapter(MainActivity.this, exerciseArrayList,
                new ExerciseAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(Exercise exercise) {
                        // Same rule as the adapter's lock icon: a premium exercise with any stored
                        // plan other than exactly "Premium" opens UpgradeActivity instead of
                        // playing.
                        if(exercise.getPremium() && !userPlan.equals("Premium")){
                            startActivity(new Intent(MainActivity.this, UpgradeActivity.class));
                        }
                        else {
                            //Amplitude start exercise
                            Amplitude.getInstance().logEvent("Exercise start");

                            Intent intent = new Intent(MainActivity.this, PlayExerciseActivity.class);
                            intent.putExtra("sentExerciseId", exercise.getId());
                            startActivity(intent);
                        }
                    }
                });
        exercisesRecyclerView.setAdapter(exerciseAdapter);
    }

    private void todaysWorkoutPlan() {

        float timeDiff;

        // Formatting today and parsing it back drops the time of day, so both dates are taken at
        // local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String currDate = simpleDateFormat.format(new Date());

        try {
            Date fDate = simpleDateFormat.parse(FirstDate);
            Date cDate = simpleDateFormat.parse(currDate);
            // Long division truncates to whole days of 86,400,000 ms before the result is widened
            // to float. A parse failure falls back to day 0, which selects the first plan.
            timeDiff = ((cDate.getTime() - fDate.getTime()) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            timeDiff = 0;
            e.printStackTrace();
        }

        // Worked example: 15 days after FirstDate gives 15 % 13 = 2, the third plan added, and 26
        // days gives 0 again. This must run before the removal below, while the list still holds
        // all 13 plans.
        recommendedWorkoutIndex = (int)(timeDiff % workoutArrayList.size());
        recommendedWorkoutId = workoutArrayList.get(recommendedWorkoutIndex).getId();

        // commit writes synchronously, so the stored ID is in place before this method returns.
        SharedPreferences.Editor editor = recommendedPref.edit();
        editor.putString("recommendedPref", recommendedWorkoutId);
        editor.commit();

        //Set today's workout plan
        try {
            // Failures while filling the card are caught and logged so the carousel setup below
            // still runs.
            TextView textView_title = findViewById(R.id.recommended_card_heading);
            View recommended_background_view = findViewById(R.id.recommended_background_view);
            ImageView imageView = findViewById(R.id.recommended_card_image);

            textView_title.setText(workoutArrayList.get(recommendedWorkoutIndex).getTitle());
            recommended_background_view.setBackgroundColor(getResources().getColor(workoutArrayList.get(recommendedWorkoutIndex).getBackgroundColorId()));

            Glide.with(this)
                    .load(getDrawable(workoutArrayList.get(recommendedWorkoutIndex).getImageResourceId()))
                    .into(imageView);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Removed after the card is filled so the carousel skips today's plan. After this,
        // recommendedWorkoutIndex no longer refers to that plan in this list.
        workoutArrayList.remove(recommendedWorkoutIndex);
        initWorkoutPlansRecyclerView();
    }

    public void initShowAppRateWindow() {
        // monitor counts this launch. The dialog appears only once the app has been installed at
        // least 1 day and launched 3 times, with a later button and a remind interval of 2.
        AppRate.with(MainActivity.this)
                .setInstallDays(1)
                .setLaunchTimes(3)
                .setShowLaterButton(true)
                .setRemindInterval(2)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(MainActivity.this);
    }

    public void scheduleDailyNotification() {
        // Request code 0 and an identical intent yield the same PendingIntent on every call, so
        // AlarmManager replaces the earlier alarm instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(MainActivity.this, 0,
                new Intent(MainActivity.this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP wakes the device. The first alarm fires one day from now, and the alarm then
        // repeats every day.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public void querySubscriptions() {
        // This activity receives purchase updates. Pending purchases must be enabled for the
        // client to build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup updates the preference. Any other response code, or a
                // disconnect, leaves the stored plan unchanged.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i("client", "Helloooo" );
                    // Returns the subscription purchases that the Play Store has cached on the
                    // device, synchronously.
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    // A null result or a null list leaves the stored plan as it was.
                    if (purchasesResult == null || purchasesResult.getPurchasesList() == null){

                    } else {
                        Log.i("purchase list size", String.valueOf(purchasesResult.getPurchasesList().size()));
                        // With no subscriptions at all, the stored plan becomes "Free".
                        if(purchasesResult.getPurchasesList().size() == 0) {
                            SharedPreferences.Editor editor = isPremiumPref.edit();
                            editor.putString("isPremiumPref", "Free");
                            editor.commit();
                        }
                        else {
                            boolean hasPurchasedSubscription = false;
                            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                                Log.i("purchase", purchase.toString());
                                // Pending or other non-purchased states are skipped, so only a
                                // completed purchase makes the user premium.
                                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                    continue;
                                }
                                hasPurchasedSubscription = true;

                                // These SKU checks only log. Any purchased subscription, whatever
                                // its SKU, sets premium.
                                if (purchase.getSku().equals(SKU_CHARM_MONTHLY)) {
                                    Log.i("userPlan", purchase.getSku());
                                }
                                else if (purchase.getSku().equals(SKU_CHARM_WEEKLY)) {
                                    Log.i("userPlan", purchase.getSku());
                                }
                                else if (purchase.getSku().equals(SKU_CHARM_YEARLY)) {
                                    Log.i("userPlan", purchase.getSku());
                                }
                            }
                            SharedPreferences.Editor editor = isPremiumPref.edit();
                            // Example: one pending and one purchased subscription store "Premium",
                            // while a list of only pending subscriptions stores "Free".
                            editor.putString("isPremiumPref", hasPurchasedSubscription ? "Premium" : "Free");
                            editor.commit();
                        }
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else {

        }
    }
}
