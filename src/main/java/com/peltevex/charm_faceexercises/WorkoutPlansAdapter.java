/*
 * Binds a list of Workout plans to card views in a RecyclerView. Each card shows the plan's title,
 * background color, exercise count with duration, and image. onCreateViewHolder inflates a card,
 * onBindViewHolder hands the workout at that position to the holder's bind, and bind routes a tap
 * on the card to the OnItemClickListener given to the constructor, so the hosting screen decides
 * what opening a plan does. The list is kept by reference, and its current size is the item count.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WorkoutPlansAdapter extends RecyclerView.Adapter<WorkoutPlansAdapter.ViewHolder> {

    /**
     * Supplies resources and the Glide context inside bind; the inner ViewHolder reaches it
     * through the enclosing adapter.
     */
    private Context mContext;

    private ArrayList<Workout> workoutArrayList;
    private RecyclerView mRecyclerView;
    private OnItemClickListener listener;

    public WorkoutPlansAdapter(Context mContext, ArrayList<Workout> workoutArrayList, OnItemClickListener listener){
        this.mContext = mContext;
        this.workoutArrayList = workoutArrayList;
        this.listener = listener;
    }

    @Override
    public WorkoutPlansAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View workoutPlanCard = layoutInflater.inflate(R.layout.workout_plan_card, parent, false);
        return new ViewHolder(workoutPlanCard);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(WorkoutPlansAdapter.ViewHolder holder, int position) {
        // Every holder gets the same listener; bind attaches it to the card for the workout at
        // this position.
        holder.bind(workoutArrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return workoutArrayList.size();
    }


    /**
     * Declared as an inner (non-static) class so bind can use the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView workoutPlanName;
        private View workoutBackgroundView;
        private TextView workoutSubInfo;
        private ImageView workoutImage;


        public ViewHolder(View itemView) {
            super(itemView);

            workoutPlanName = itemView.findViewById(R.id.workout_plan_heading);
            workoutImage = itemView.findViewById(R.id.workout_plan_image);
            workoutBackgroundView = itemView.findViewById(R.id.workout_plan_card_background);
            workoutSubInfo = itemView.findViewById(R.id.workout_plan_subheading);

        }





        /**
         * Runs again whenever a recycled holder shows a new position, so it resets every view and
         * the click listener. The listener captures the workout passed in, so a tap reports the
         * plan the card currently shows rather than one it showed before recycling.
         */
        public void bind(final Workout workout, final OnItemClickListener listener) {
            String title = workout.getTitle();
            int backgroundColor = workout.getBackgroundColorId();
            int imageResId = workout.getImageResourceId();

            workoutPlanName.setText(title);

            // backgroundColor holds a color resource id, which is turned into a color value here.
            workoutBackgroundView.setBackgroundColor(mContext.getResources().getColor(backgroundColor));

            String subHeading = String.valueOf(workout.getExerciseList().size()) + " " + mContext.getResources().getString(R.string.Exercise).toUpperCase() +" • " + workout.getDuration();

            workoutSubInfo.setText(subHeading);
            Glide.with(mContext)
                    .load(mContext.getDrawable(imageResId))
                    .into(workoutImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(workout);

                }
            });


        }
    }

    /**
     * Implemented by the screen that hosts the list, which decides what happens when a plan card
     * is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(Workout workout);
    }



}
