/*
 * Robolectric tests for WorkoutActivity. Each test stores a plan tier in shared preferences,
 * launches the activity with an optional workout id extra, and checks either the plan details
 * shown or the screen a click starts. The open helper writes the tier with commit before the
 * activity is built, so the activity can read it during setup. Clicks are checked through the next
 * started intent that Robolectric's shadow records; the target activity is never run.
 */
package com.peltevex.charm_faceexercises;

import static com.peltevex.charm_faceexercises.MainActivityTest.PLAN_PICTURE;
import static com.peltevex.charm_faceexercises.MainActivityTest.awaitImage;
import static com.peltevex.charm_faceexercises.MainActivityTest.bind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutActivityTest {

    private static WorkoutActivity open(String plan, String workoutId) {
        // commit writes synchronously, unlike apply, so the tier is stored before buildActivity
        // drives the activity's lifecycle.
        RuntimeEnvironment.getApplication().getSharedPreferences("isPremiumPref", Context.MODE_PRIVATE)
                .edit().putString("isPremiumPref", plan).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class);
        // A null id leaves the extra out, and the last two tests use this to reach the activity's
        // fallback choices.
        if (workoutId != null) {
            intent.putExtra("sentWorkoutId", workoutId);
        }
        // setup runs create, start and resume, so the views and the list adapter are ready when
        // this returns.
        return Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
    }

    private static String text(WorkoutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent clickAndGetStarted(WorkoutActivity activity, android.view.View view) {
        view.performClick();
        // Returns the intent the click asked to start, or null if there was none; the intent is
        // consumed, so a second call sees the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsThePlanAndLocksItUnlessPremium() throws Exception {
        WorkoutActivity activity = open("Free", "WorkoutPlanSkinSpa");
        Workout plan = new Workout(activity, "WorkoutPlanSkinSpa");

        assertEquals(activity.getColor(R.color.SkinSpa),
                ((ColorDrawable) activity.findViewById(R.id.workout_plan_background).getBackground()).getColor());
        assertEquals(plan.getTitle(), text(activity, R.id.workout_plan_heading));
        // These are the expected figures for the SkinSpa plan: seven exercises and six minutes;
        // the seven is checked again against the list's item count below.
        assertEquals("7 EXERCISES • 6 min", text(activity, R.id.workout_plan_subheading));
        assertEquals(plan.getOverview(), text(activity, R.id.overview_text));
        assertEquals(PLAN_PICTURE, awaitImage(activity.findViewById(R.id.workout_plan_image)));
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.plan_exercises_recyclerview)).getAdapter().getItemCount());

        Button start = activity.findViewById(R.id.startWorkoutButton);
        assertEquals(activity.getString(R.string.UnlockWorkout), start.getText().toString());
        // For a free user the start button leads to the upgrade screen, not to the exercise
        // player.
        assertEquals(UpgradeActivity.class.getName(), clickAndGetStarted(activity, start).getComponent().getClassName());
    }

    @Test
    public void premiumStartsTheWholePlan() {
        WorkoutActivity activity = open("Premium", "WorkoutPlanJustRelax");
        Button start = activity.findViewById(R.id.startWorkoutButton);
        assertEquals(activity.getString(R.string.StartWorkout), start.getText().toString());
        Intent started = clickAndGetStarted(activity, start);
        assertEquals(PlayExerciseActivity.class.getName(), started.getComponent().getClassName());
        // The whole plan is passed on by its id, under the same extra key the activity itself
        // receives.
        assertEquals("WorkoutPlanJustRelax", started.getStringExtra("sentWorkoutId"));
    }

    @Test
    public void withoutAnExtraItShowsTheStoredRecommendation() {
        RuntimeEnvironment.getApplication().getSharedPreferences("recommendedPref", Context.MODE_PRIVATE)
                .edit().putString("recommendedPref", "WorkoutPlanForever20").commit();
        // With an empty tier and no extra, the heading has to come from the recommendation stored
        // just above.
        WorkoutActivity activity = open("", null);
        assertEquals(activity.getString(R.string.FaceExercisePlanForever20), text(activity, R.id.workout_plan_heading));
    }

    @Test
    public void withoutAnExtraOrRecommendationItShowsTheFirstPlan() {
        // Robolectric resets shared preferences between tests, so the recommendation stored by the
        // previous test does not leak in here.
        WorkoutActivity activity = open("", null);
        assertEquals(activity.getString(R.string.FaceExercisePlanJowlJob), text(activity, R.id.workout_plan_heading));
    }

    @Test
    public void eachExerciseRowIsGatedByItsOwnFlag() {
        // The eye plan holds the two free exercises at places 3 and 5, and premium ones around them.
        WorkoutActivity activity = open("Free", "WorkoutPlanEyeSparkler");
        RecyclerView list = activity.findViewById(R.id.plan_exercises_recyclerview);

        // bind, shared from MainActivityTest, gives the holder at a list position; position 3 is a
        // free row, so even a free user goes straight to the player with that exercise's id.
        Intent started = clickAndGetStarted(activity, bind(list, 3).itemView);
        assertEquals(PlayExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("FaceExerciseEyeRouser", started.getStringExtra("sentExerciseId"));
        // Position 4 is a premium row, so the same free user is sent to upgrade instead.
        started = clickAndGetStarted(activity, bind(list, 4).itemView);
        assertEquals(UpgradeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backButtonClosesTheScreen() {
        WorkoutActivity activity = open("Free", "WorkoutPlanJowlJob");
        activity.findViewById(R.id.workout_back_button).performClick();
        // isFinishing becomes true once finish has been called on the activity.
        assertTrue(activity.isFinishing());
    }
}
