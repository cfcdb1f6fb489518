/*
 * Animates only additions. animateAdd hides each new item at alpha 0 and queues it, and
 * runPendingAnimations hands the queue to the subclass's animateAddImpl. Removals, moves and
 * changes report finished at once and return false. isRunning checks both the queued list and the
 * running list, so the all-finished event comes only once both are empty.
 */
package com.netease.yanxuan.common.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose add animation a subclass supplies in animateAddImpl. Added items are queued
 * by animateAdd and started together in runPendingAnimations; removals, moves and changes finish
 * at once.
 */
public abstract class RecycleViewItemAnimator extends SimpleItemAnimator {

    public List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    public List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ends any earlier animation on this holder first, so a rebound holder is never queued
        // twice.
        endAnimation(holder);
        ViewCompat.setAlpha(holder.itemView, 0);
        mPendingAdditions.add(holder);
        // Returning true makes RecyclerView call runPendingAnimations.
        return true;
    }

    /**
     * Starts the add animation of one holder; it must call dispatchAddStarting, and at its end
     * dispatchAddFinished, remove the holder from mAddAnimations and call dispatchFinishedWhenDone.
     */
    public abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    @Override
    public void runPendingAnimations() {
        // Copying and clearing first matters because endAnimation removes holders from
        // mPendingAdditions, which would otherwise change the list during this loop.
        List<RecyclerView.ViewHolder> additions = new ArrayList<>(mPendingAdditions);
        mPendingAdditions.clear();
        for (RecyclerView.ViewHolder holder : additions) {
            animateAddImpl(holder);
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        // A distinct new holder gets its own finish event. The same holder reused for an in-place
        // change is reported only once.
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        // Only a still-queued holder gets its alpha back and an add-finished event here. A running
        // one only has its view animation cancelled above.
        if (mPendingAdditions.remove(holder)) {
            ViewCompat.setAlpha(holder.itemView, 1);
            dispatchAddFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Iterates over a copy because endAnimation removes each holder from mPendingAdditions.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdditions.isEmpty() || !mAddAnimations.isEmpty();
    }

    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * A no-op listener, so a subclass overrides only the callbacks it needs.
     */
    public static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
