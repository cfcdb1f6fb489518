/*
 * Slides a title container up while fading two views out and growing its height by the same
 * distance, or reverses all three. Hidden state is read from a negative translationY.
 * collapsedHeight is measured on the first animation and then kept in step with the parent by a
 * layout listener. Calls made while a set is running are ignored.
 */
package app.autoplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class TopTitleAnimator {
    public AnimatorSet animatorSet;
    public Animator firstAlphaAnimator;
    public Animator secondAlphaAnimator;
    public Animator translateAnimator;
    public ValueAnimator heightAnimator;
    public AnimatorListenerAdapter animationListener;
    public LinearLayout container;
    public View firstView;
    public View secondView;
    /**
     * Height when shown; it stays 0 until measureCollapsedHeight runs, and the layout listener
     * does nothing while it is 0.
     */
    public int collapsedHeight;
    /**
     * Pixel size read once from a dimension resource, used both as the upward shift and as the
     * extra height.
     */
    public static final int titleAnimDistance = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_top_title_anim_distance);

    public TopTitleAnimator(final LinearLayout container, View firstView, View secondView) {
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        // On each layout pass, this copies the parent's measured height into collapsedHeight and
        // sizes the container to it, adding titleAnimDistance while hidden. For example, with a
        // distance of 40 and the parent remeasured from 100 to 120 while hidden, the height
        // becomes 160.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The container's parent must be a ViewGroup or this cast throws; an unchanged
                // parent height skips the resize.
                if (TopTitleAnimator.this.collapsedHeight <= 0 || TopTitleAnimator.this.collapsedHeight == ((ViewGroup) container.getParent()).getMeasuredHeight()) {
                    return;
                }
                TopTitleAnimator.this.collapsedHeight = ((ViewGroup) container.getParent()).getMeasuredHeight();
                if (TopTitleAnimator.this.isHidden()) {
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    if (params.height != TopTitleAnimator.this.collapsedHeight + TopTitleAnimator.titleAnimDistance) {
                        params.height = TopTitleAnimator.this.collapsedHeight + TopTitleAnimator.titleAnimDistance;
                        container.setLayoutParams(params);
                        return;
                    }
                    return;
                }
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params.height != TopTitleAnimator.this.collapsedHeight) {
                    params.height = TopTitleAnimator.this.collapsedHeight;
                    container.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Any negative translation, including part-way through a hide, counts as hidden.
     */
    public final boolean isHidden() {
        return this.container.getTranslationY() < 0.0f;
    }

    /**
     * If this runs before the container is laid out, the height read is 0 and the next call
     * measures again.
     */
    public void measureCollapsedHeight() {
        if (this.collapsedHeight > 0) {
            return;
        }
        this.collapsedHeight = this.container.getMeasuredHeight();
    }

    /**
     * expand == 1 hides the title and any other value shows it; a request matching the current
     * state is ignored. For example, with collapsedHeight 100 and distance 40, hiding animates the
     * height from 100 to 140 and translationY to -40 over 400 ms.
     */
    public void animateTitle(int expand) {
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            return;
        }
        measureCollapsedHeight();
        if (expand == 1) {
            if (isHidden()) {
                return;
            }
            this.translateAnimator = ObjectAnimator.ofFloat(this.container, View.TRANSLATION_Y, this.container.getTranslationY(), (float) (-titleAnimDistance));
            this.firstAlphaAnimator = ObjectAnimator.ofFloat(this.firstView, View.ALPHA, 1.0f, 0.0f);
            this.secondAlphaAnimator = ObjectAnimator.ofFloat(this.secondView, View.ALPHA, 1.0f, 0.0f);
            this.heightAnimator = ValueAnimator.ofInt(this.collapsedHeight, this.collapsedHeight + titleAnimDistance);
        } else if (!isHidden()) {
            return;
        } else {
            this.translateAnimator = ObjectAnimator.ofFloat(this.container, View.TRANSLATION_Y, this.container.getTranslationY(), 0.0f);
            this.firstAlphaAnimator = ObjectAnimator.ofFloat(this.firstView, View.ALPHA, 0.0f, 1.0f);
            this.secondAlphaAnimator = ObjectAnimator.ofFloat(this.secondView, View.ALPHA, 0.0f, 1.0f);
            this.heightAnimator = ValueAnimator.ofInt(this.collapsedHeight + titleAnimDistance, this.collapsedHeight);
        }
        this.animatorSet = new AnimatorSet();
        if (this.animatorSet.isRunning()) {
            return;
        }
        this.animatorSet.playTogether(this.translateAnimator, this.firstAlphaAnimator, this.secondAlphaAnimator, this.heightAnimator);
        this.animatorSet.setDuration(400L);
        // animationListener is read at callback time, so a listener set mid-animation still
        // receives onAnimationEnd.
        this.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (TopTitleAnimator.this.animationListener != null) {
                    TopTitleAnimator.this.animationListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (TopTitleAnimator.this.animationListener != null) {
                    TopTitleAnimator.this.animationListener.onAnimationStart(animation);
                }
            }
        });
        // Writes each animated height into the layout params, so the height changes frame by frame
        // with the slide.
        this.heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                params.height = ((Integer) animation.getAnimatedValue()).intValue();
                container.setLayoutParams(params);
            }
        });
        this.animatorSet.start();
    }

    public void setAnimatorListener(AnimatorListenerAdapter animatorListenerAdapter) {
        this.animationListener = animatorListenerAdapter;
    }
}
