/*
 * Turns a list of Exercise objects into cards in a RecyclerView, each showing a title, subtitle,
 * thumbnail and a lock or play icon. The icon depends on the exercise's premium flag and on the
 * plan string in the "isPremiumPref" preferences, which is read again at every bind. Taps are
 * passed unchanged to the listener given at construction.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private ArrayList<Exercise> exerciseArrayList;
    private OnItemClickListener listener;
    private SharedPreferences isPremiumPref;
    private String userPlan;

    /**
     * The list is kept by reference, not copied, so the caller's changes to it appear whenever the
     * list is rebound.
     */
    public ExerciseAdapter(Context context, ArrayList<Exercise> exerciseArrayList,
                           OnItemClickListener listener) {

        this.mContext = context;
        this.exerciseArrayList = exerciseArrayList;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Exercise exercise);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the card's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_card, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(exerciseArrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return exerciseArrayList.size();
    }

    /**
     * The class is non-static so it can use the adapter's context and preference fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView exerciseTitle;
        private TextView exerciseInfo;
        private ImageView exerciseIcon;
        private ImageView exerciseImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            exerciseTitle = itemView.findViewById(R.id.exercise_title);
            exerciseInfo = itemView.findViewById(R.id.exercise_info);
            exerciseIcon = itemView.findViewById(R.id.exercise_icon);
            exerciseImage = itemView.findViewById(R.id.exercise_image);
        }

        public void bind(final Exercise exercise, final OnItemClickListener listener) {

            String title = exercise.getTitle();
            String info = exercise.getSubtitle();
            int thumbId = exercise.getImageResourceId();

            exerciseTitle.setText(title);
            exerciseInfo.setText(info);
            // A resource ID of 0 means no thumbnail. Clearing the view stops a recycled card from
            // still showing the previous exercise's image.
            if (thumbId != 0)
                Glide.with(mContext)
                        .load(mContext.getDrawable(thumbId))
                        .into(exerciseImage);
            else
                Glide.with(mContext).clear(exerciseImage);

            // The plan is read on every bind, so a plan stored elsewhere appears once the list is
            // rebound. A missing key yields "", which counts as not premium.
            isPremiumPref = mContext.getSharedPreferences("isPremiumPref",Context.MODE_PRIVATE);
            userPlan = isPremiumPref.getString("isPremiumPref", "");
            // The lock appears only when the exercise is premium and the stored plan is not
            // exactly "Premium". For example, a stored "Free" or "" locks it, while non-premium
            // exercises always get the play icon.
            if (exercise.getPremium() && !userPlan.equals("Premium")) {
                Glide.with(mContext)
                        .load(mContext.getDrawable(R.drawable.lock))
                        .into(exerciseIcon);
            } else {
                Glide.with(mContext)
                        .load(mContext.getDrawable(R.drawable.play_border))
                        .into(exerciseIcon);

            }

            // The listener is set on every bind because holders are recycled. The new listener
            // captures the exercise now shown, so a tap reports the right item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(exercise);
                }
            });
        }
    }
}
