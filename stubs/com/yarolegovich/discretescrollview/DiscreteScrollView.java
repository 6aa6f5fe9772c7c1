/*
 * Stand-in for the DiscreteScrollView library (not served by any registry here), with only the
 * members this app calls: a RecyclerView laying its items out in one horizontal row, snapping one
 * item to the centre, and telling its ScrollStateChangeListeners when a drag starts, while it
 * moves and which item stands centred when it settles.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<ScrollStateChangeListener<ViewHolder>> scrollStateChangeListeners = new ArrayList<>();
    private ViewHolder startHolder;
    private int startPosition = NO_POSITION;

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        // This stub lays out with a plain horizontal LinearLayoutManager and a LinearSnapHelper;
        // the library uses its own layout manager and rejects setLayoutManager.
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addScrollStateChangeListener(ScrollStateChangeListener<T> listener) {
        scrollStateChangeListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @Nullable
    private ViewHolder centredHolder() {
        View view = snapHelper.findSnapView(layoutManager);
        return view == null ? null : getChildViewHolder(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        ViewHolder holder = centredHolder();
        if (holder == null) {
            return;
        }
        if (state == SCROLL_STATE_DRAGGING && startPosition == NO_POSITION) {
            startHolder = holder;
            startPosition = holder.getAdapterPosition();
            for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
                listener.onScrollStart(holder, startPosition);
            }
        } else if (state == SCROLL_STATE_IDLE) {
            startHolder = null;
            startPosition = NO_POSITION;
            for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
                listener.onScrollEnd(holder, holder.getAdapterPosition());
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        ViewHolder holder = centredHolder();
        if (holder == null || startPosition == NO_POSITION) {
            return;
        }
        // How far the centred item stands from the middle, in item widths.
        View view = holder.itemView;
        float scrollPosition = (getWidth() / 2f - (view.getLeft() + view.getRight()) / 2f) / Math.max(1, view.getWidth());
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
            listener.onScroll(scrollPosition, startPosition, holder.getAdapterPosition(), startHolder, holder);
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrentHolder);
    }
}
