/*
 * Robolectric tests of the exercise player and of VideoSurfaceView's sizing. The player tests
 * launch PlayExerciseActivity with one intent extra and read its private mediaPlayer field by
 * reflection. They follow each player's ShadowMediaPlayer state to END to confirm it was released.
 * Videos only play after playableVideos gives the shadow player media information; the test that
 * skips it expects no player at all.
 */
package com.peltevex.charm_faceexercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayExerciseActivityTest {

    /**
     * Sends just the one extra, so the activity takes either the exercise path or the plan path;
     * setup runs create, start and resume.
     */
    private static ActivityController<PlayExerciseActivity> play(String extra, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayExerciseActivity.class).putExtra(extra, id);
        return Robolectric.buildActivity(PlayExerciseActivity.class, intent).setup();
    }

    private static void playableVideos() {
        // Every data source reports a 1000 ms duration and no preparation delay, so
        // MediaPlayer.create returns a prepared player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static String text(PlayExerciseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsOneExerciseWithItsLoopingVideo() {
        playableVideos();
        ActivityController<PlayExerciseActivity> controller = play("sentExerciseId", "FaceExerciseEasyEyeEaser");
        PlayExerciseActivity activity = controller.get();
        // Built apart from the activity's own instance, to supply the expected texts.
        Exercise exercise = new Exercise(activity, "FaceExerciseEasyEyeEaser");

        assertEquals(exercise.getTitle(), text(activity, R.id.play_exercise_title));
        assertEquals(exercise.getInfo(), text(activity, R.id.play_exercise_info));
        assertEquals(exercise.getSubInfo(), text(activity, R.id.play_exercise_sub_info));
        // This exercise has a non-empty sub instruction, so its view stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_exercise_sub_info).getVisibility());

        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // mOnVideoSizeChangedListener is a private field of MediaPlayer; this check shows the
        // video view was registered as the listener.
        assertSame(activity.findViewById(R.id.play_exercise_video), ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener"));

        activity.findViewById(R.id.play_back_button).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity releases the player, which the shadow records as END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void textsShowWithoutAPlayableVideoAndAnEmptySubInstructionIsHidden() {
        // playableVideos is not called here, so create yields null. The title and instruction must
        // still show, and the empty sub instruction must be hidden.
        PlayExerciseActivity activity = play("sentExerciseId", "FaceExerciseEyeRouser").get();
        assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));
        assertEquals(activity.getString(R.string.FaceExerciseEyeRouser), text(activity, R.id.play_exercise_title));
        assertEquals(activity.getString(R.string.InstructionEyeRouser), text(activity, R.id.play_exercise_info));
        assertEquals(View.GONE, activity.findViewById(R.id.play_exercise_sub_info).getVisibility());
    }

    @Test
    public void playsAWholePlanInOrderAndClosesAfterTheLast() {
        playableVideos();
        ActivityController<PlayExerciseActivity> controller = play("sentWorkoutId", "WorkoutPlanLovelyLipFiller");
        PlayExerciseActivity activity = controller.get();
        // The expected order comes from the same plan's own list.
        List<Exercise> exercises = new Workout(activity, "WorkoutPlanLovelyLipFiller").getExerciseList();
        View next = activity.findViewById(R.id.play_next_button);

        MediaPlayer player = null;
        for (Exercise exercise : exercises) {
            assertFalse(activity.isFinishing());
            assertEquals(exercise.getTitle(), text(activity, R.id.play_exercise_title));
            // From the second exercise on, showExercise must already have released the previous
            // player.
            if (player != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            }
            player = ReflectionHelpers.getField(activity, "mediaPlayer");
            assertTrue(player.isPlaying());
            // Next on the last exercise finishes the activity instead of showing another.
            next.performClick();
        }
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The last player is released only when the activity is destroyed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private static String measure(int videoWidth, int videoHeight, int widthSpec, int heightSpec) {
        // A fresh view with no parent, measured directly against the given specs; the result comes
        // back as width x height.
        VideoSurfaceView view = new VideoSurfaceView(RuntimeEnvironment.getApplication());
        view.setVideoSize(videoWidth, videoHeight);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void videoViewKeepsTheVideosAspectRatio() {
        // Most cases use a 160x120 video, a 4:3 ratio.
        int exactly400 = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
        int atMost100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST);
        int atMost200 = MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST);
        int atMost300 = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST);
        // Both sides fixed: the video fits inside either way round, its ratio kept.
        assertEquals("400x300", measure(160, 120, exactly400, exactly400));
        assertEquals("300x400", measure(120, 160, exactly400, exactly400));
        // One side fixed: the other follows the ratio, within its AT_MOST limit.
        assertEquals("400x300", measure(160, 120, exactly400, atMost300));
        // A width fixed at 400 would need a height of 300; the AT_MOST 200 limit caps the height
        // at 200 while the width stays 400.
        assertEquals("400x200", measure(160, 120, exactly400, atMost200));
        // A height fixed at 400 asks for a width of about 533, which the 200 limit caps.
        assertEquals("200x400", measure(160, 120, atMost200, exactly400));
        // Neither fixed: the video's own size, shrunk into both limits with its ratio.
        assertEquals("160x120", measure(160, 120, atMost200, atMost200));
        // Scaled by 100 / 160 = 0.625, 160x120 becomes 100x75, which fits both limits.
        assertEquals("100x75", measure(160, 120, atMost100, atMost100));
        // No video size yet: the parent's sizes.
        assertEquals("400x300", measure(0, 0, exactly400, atMost300));
    }
}
