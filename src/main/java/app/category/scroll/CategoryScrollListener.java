/*
 * Tracks whether the attached list is scrolling and reports it to SaveMoneyHelper, and also to
 * NewCategoryActivity when the host is one. Vertical movement sets the state to true. Each scroll
 * event also schedules a short delayed animator whose start, through scrollEndListener, sets the
 * state back to false. Each new event cancels the previous set and starts a fresh one with a 100
 * ms delay, so the reset is pushed back while events keep coming. The constructor registers the
 * listener on the list itself, so callers only need to create it.
 */
package app.category.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.module.category.activity.NewCategoryActivity;

import app.festival.icon.FestivalIconHost;
import app.floaticon.savemoney.SaveMoneyHelper;

public class CategoryScrollListener implements HTBaseRecyclerView.OnScrollListener {
    /**
     * Host whose scroll state is switched, shared by onScrolled and the reset listener.
     */
    public FestivalIconHost host;
    /**
     * Pending reset timer, null until the first scroll event arrives.
     */
    public AnimatorSet scrollAnimator;
    // Clears the scrolling state when a timer's animator starts.
    private final AnimatorListenerAdapter scrollEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            SaveMoneyHelper.getInstance().setScrollAnimation(host, false);
            if (host instanceof NewCategoryActivity) {
                ((NewCategoryActivity) host).setScrollStateChange(false);
            }
        }
    };

    public CategoryScrollListener(HTRefreshRecyclerView recyclerView, FestivalIconHost host) {
        this.host = host;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only vertical movement marks scrolling. Horizontal-only events still restart the reset
        // timer below.
        if (dy != 0) {
            SaveMoneyHelper.getInstance().setScrollAnimation(host, true);
            if (host instanceof NewCategoryActivity) {
                ((NewCategoryActivity) host).setScrollStateChange(true);
            }
        }
        // Every animator, including the one created on the first event, reports the end of
        // scrolling.
        if (scrollAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            // The animator acts only as a timer: the reset runs in onAnimationStart after the 100
            // ms start delay, and the animated values are never read.
            animator.setDuration(10);
            animator.addListener(scrollEndListener);
            scrollAnimator = new AnimatorSet();
            scrollAnimator.playSequentially(animator);
            scrollAnimator.setStartDelay(100);
            scrollAnimator.start();
        } else {
            // The pending set is cancelled before a new one is built, so its reset cannot fire
            // while events are still arriving.
            scrollAnimator.cancel();
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setDuration(10);
            scrollAnimator = new AnimatorSet();
            scrollAnimator.playSequentially(animator);
            scrollAnimator.setStartDelay(100);
            scrollAnimator.start();
            animator.addListener(scrollEndListener);

        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
