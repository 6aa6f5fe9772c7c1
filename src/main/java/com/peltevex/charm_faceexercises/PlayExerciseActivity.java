/*
 * Shows one exercise or a whole plan's exercises, one at a time. onCreate fills exerciseArrayList
 * from the intent, and showExercise displays the entry at exerciseIndex. The Next button moves the
 * index forward and finishes the activity after the last entry. Each exercise gets a fresh looping
 * MediaPlayer, which is released before the next one is made and again in onDestroy. showExercise
 * and the surface callbacks share surfaceHolder, so the player is attached to the display
 * whichever comes first, the player or the surface.
 */
package com.peltevex.charm_faceexercises;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Plays one exercise ("sentExerciseId") or every exercise of a plan ("sentWorkoutId") in order,
 * one at a time, with its looping video on a VideoSurfaceView.
 */
public class PlayExerciseActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {

    private TextView exerciseTitle;
    private TextView exerciseInfo;
    private TextView exerciseSubInfo;
    private VideoSurfaceView videoSurfaceView;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * onCreate replaces this list with the plan's list; when a single exercise id was sent, it
     * holds exactly one entry.
     */
    private ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
    /**
     * Position of the exercise on screen; only the Next case in onClick changes it, and only
     * forward.
     */
    private int exerciseIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_exercise);

        findViewById(R.id.play_back_button).setOnClickListener(this);
        findViewById(R.id.play_next_button).setOnClickListener(this);

        exerciseTitle = findViewById(R.id.play_exercise_title);
        exerciseInfo = findViewById(R.id.play_exercise_info);
        exerciseSubInfo = findViewById(R.id.play_exercise_sub_info);
        videoSurfaceView = findViewById(R.id.play_exercise_video);
        videoSurfaceView.getHolder().addCallback(this);

        // A single-exercise id takes precedence; the plan id is read only when it is absent.
        String exerciseId = getIntent().getStringExtra("sentExerciseId");
        if (exerciseId != null) {
            exerciseArrayList.add(new Exercise(PlayExerciseActivity.this, exerciseId));
        } else {
            exerciseArrayList = new Workout(PlayExerciseActivity.this, getIntent().getStringExtra("sentWorkoutId")).getExerciseList();
        }

        showExercise();
    }

    private void showExercise() {
        Exercise exercise = exerciseArrayList.get(exerciseIndex);

        exerciseTitle.setText(exercise.getTitle());
        exerciseInfo.setText(exercise.getInfo());
        // An exercise without a sub instruction has "" here.
        exerciseSubInfo.setText(exercise.getSubInfo());
        exerciseSubInfo.setVisibility(exercise.getSubInfo().isEmpty() ? View.GONE : View.VISIBLE);

        // Frees the previous exercise's player first, so at most one MediaPlayer exists at a time.
        releasePlayer();
        // null when the video can't be played; the texts still show.
        mediaPlayer = MediaPlayer.create(PlayExerciseActivity.this, exercise.getVideoResourceId());
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnVideoSizeChangedListener(videoSurfaceView);
            // surfaceHolder stays null until surfaceCreated runs; in that case surfaceCreated
            // attaches this player instead.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.start();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_next_button:
                // With three exercises, Next at index 2 gives 3 < 3, which is false, so the
                // activity finishes instead of reading past the end.
                if (exerciseIndex + 1 < exerciseArrayList.size()) {
                    exerciseIndex++;
                    showExercise();
                } else {
                    finish();
                }
                break;

            case R.id.play_back_button:
                finish();
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching keeps the player from drawing to a surface that no longer exists; a later
        // surfaceCreated reattaches whichever player is current.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last player; showExercise already released each earlier one.
        releasePlayer();
        super.onDestroy();
    }
}
