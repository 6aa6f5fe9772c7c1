/*
 * Shows one workout plan. onCreate resolves a workout id from the launching intent or from stored
 * preferences, builds a Workout from it, fills the header views and lists the plan's exercises in
 * a RecyclerView. The stored premium status in userPlan gates both the start button and each
 * exercise tap. Non-premium users who pick premium content go to UpgradeActivity, and everyone
 * else goes to PlayExerciseActivity. onCreate must run first because it sets workout and
 * isPremiumPref, which onResume, onRestart, onClick and the exercise list all read.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplitude.api.Amplitude;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WorkoutActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView workoutPlanTitle;
    private TextView workoutSubInfo;
    private ImageView workoutPlanImage;
    private Button startWorkoutButton;
    /**
     * Empty until onCreate fills it from the intent extra "sentWorkoutId" or, if that fails, from
     * the stored recommendation or the first plan.
     */
    private String workoutId = "";
    private Workout workout;
    private RecyclerView exercisesRecyclerView;
    private ExerciseAdapter exerciseAdapter;
    private ArrayList<Exercise> exerciseArrayList;
    private String userPlan;

    private SharedPreferences recommendedPref;
    private SharedPreferences isPremiumPref;

    public static String API_KEY ="YOUR_AMPLITUDE_API_KEY";


    private View workoutPlanBackground;
    private TextView workoutOverviewText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        findViewById(R.id.workout_back_button).setOnClickListener(this);

        startWorkoutButton = findViewById(R.id.startWorkoutButton);
        startWorkoutButton.setOnClickListener(this);

        workoutPlanBackground = findViewById(R.id.workout_plan_background);
        workoutPlanTitle = findViewById(R.id.workout_plan_heading);
        workoutSubInfo = findViewById(R.id.workout_plan_subheading);
        workoutOverviewText = findViewById(R.id.overview_text);
        workoutPlanImage = findViewById(R.id.workout_plan_image);

        recommendedPref= getSharedPreferences("recommendedPref", Context.MODE_PRIVATE);


        Amplitude.getInstance().initialize(this,API_KEY);
        Amplitude.getInstance().enableCoppaControl();
        Amplitude.getInstance().logEvent("Plan page open");

        // Any exception here, including a NullPointerException when the intent carries no extras
        // bundle, sends control to the fallback below, so workout is set on both paths unless the
        // fallback's own constructor call throws.
        try {
            workoutId = getIntent().getExtras().getString("sentWorkoutId");
            Log.i("recommendedWorkoutTaken", workoutId);
            workout = new Workout(WorkoutActivity.this, workoutId);
            Log.i("CHARM_LOG", workoutId);


        }catch (Exception e){

            // No workout id was passed in, fall back to the recommended one, or the first plan
            // while MainActivity has stored none
            workoutId = recommendedPref.getString("recommendedPref", "WorkoutPlanJowlJob");
            Log.i("recommendedException", workoutId);
            workout = new Workout(WorkoutActivity.this, workoutId);

            e.printStackTrace();
        }




        // getBackgroundColorId returns a color resource id, resolved here to a color value; for
        // playable plans the same id also tints the start button.
        workoutPlanBackground.setBackgroundColor(getResources().getColor(workout.getBackgroundColorId()));

        workoutPlanTitle.setText(workout.getTitle());
        // For a plan with 5 exercises this reads 5, a space, the Exercise string upper-cased, a
        // bullet, then the plan's duration text; WorkoutPlansAdapter builds the same line for each
        // card.
        String subHeading = String.valueOf(workout.getExerciseList().size()) + " " + getResources().getString(R.string.Exercise).toUpperCase() +" • " + workout.getDuration();


        workoutSubInfo.setText(subHeading);
        workoutOverviewText.setText(workout.getOverview());
        // Glide loads the drawable resolved from the plan's image resource id into the header
        // image.
        Glide.with(WorkoutActivity.this)
                .load(getDrawable(workout.getImageResourceId()))
                .into(workoutPlanImage);



        isPremiumPref = getSharedPreferences("isPremiumPref", Context.MODE_PRIVATE);

        // With an empty default, a user with no stored value counts as non-premium, since only the
        // exact string "Premium" unlocks content.
        userPlan = isPremiumPref.getString("isPremiumPref", "");
        Log.i("isUserPremium", "workoutActivity " + userPlan);


        // A premium plan viewed by a non-premium user gets a black button labelled to unlock;
        // onClick tests the negation of this same condition, so the label matches what a tap does.
        if (workout.getPremium() && !userPlan.equals("Premium")){
            startWorkoutButton.getBackground().setTint(getResources().getColor(R.color.Black));

            startWorkoutButton.setText(getResources().getString(R.string.UnlockWorkout));
        }else{


            startWorkoutButton.setText(getResources().getString(R.string.StartWorkout));
            startWorkoutButton.getBackground().setTint(getResources().getColor(workout.getBackgroundColorId()));

        }

        initExercisesRecyclerView();

    }

    @Override
    protected void onRestart() {
        // Re-reads the premium flag when the activity comes back to the front, for example after
        // UpgradeActivity, so later taps use the current status; isPremiumPref must already have
        // been set in onCreate.
        userPlan = isPremiumPref.getString("isPremiumPref", "");
        Log.i("isUserPremium", "onRestart " +userPlan);
        initExercisesRecyclerView();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the list built at the end of onCreate is
        // built again here with the freshly read flag.
        userPlan = isPremiumPref.getString("isPremiumPref", "");
        Log.i("isUserPremium", "onResume " + userPlan);
        initExercisesRecyclerView();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startWorkoutButton:

                // Start is allowed when the user is premium or the plan is free; the plan reaches
                // PlayExerciseActivity by workout.getId() under "sentWorkoutId", the same key
                // onCreate reads.
                if (userPlan.equals("Premium") || !workout.getPremium()) {
                    Intent playExerciseIntent = new Intent(WorkoutActivity.this, PlayExerciseActivity.class);

                    playExerciseIntent.putExtra("sentWorkoutId", workout.getId());

                    startActivity(playExerciseIntent);


                    Amplitude.getInstance().logEvent("Plan start");

                }else{
                    Intent goToUpgrade = new Intent(WorkoutActivity.this, UpgradeActivity.class);
                    startActivity(goToUpgrade);

                }
                    break;

            case R.id.workout_back_button:
                // Closes this screen and returns to the activity that launched it.
                finish();
                break;
        }
    }





    /**
     * Each call creates a new vertical layout manager and a new ExerciseAdapter over workout's
     * exercise list, replacing any previous adapter; workout must be set before this runs.
     */
    private void initExercisesRecyclerView(){

        exercisesRecyclerView = findViewById(R.id.plan_exercises_recyclerview);
        // Tells RecyclerView that item changes do not change the size of the list view itself, so
        // it can skip relaying out that view.
        exercisesRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkoutActivity.this, RecyclerView.VERTICAL,false);

        exercisesRecyclerView.setLayoutManager(linearLayoutManager);

        exerciseAdapter = new ExerciseAdapter(WorkoutActivity.this, workout.getExerciseList(), new ExerciseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {

                Log.i("CHARM_LOG", exercise.getTitle());

                // userPlan is read at tap time, so a value refreshed in onResume or onRestart
                // applies here; locked premium exercises send the user to UpgradeActivity instead
                // of playing.
                if (exercise.getPremium() && !userPlan.equals("Premium")){

                    Intent goToUpgrade = new Intent(WorkoutActivity.this, UpgradeActivity.class);
                    startActivity(goToUpgrade);

                }else{


                    Amplitude.getInstance().logEvent("Exercise start");

                    Intent playExerciseIntent = new Intent(WorkoutActivity.this, PlayExerciseActivity.class);

                    // A single exercise is sent by id under "sentExerciseId", separate from the
                    // "sentWorkoutId" key used to play a whole plan.
                    playExerciseIntent.putExtra("sentExerciseId", exercise.getId());

                    startActivity(playExerciseIntent);
                }
            }
        });
        exercisesRecyclerView.setAdapter(exerciseAdapter);

    }
}
