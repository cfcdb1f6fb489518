/*
 * Animates a title layout between a resting state and a shifted state. In the shifted state the
 * layout is translated up by TITLE_ANIM_DISTANCE and two views fade out. animateTitle builds a 400
 * ms AnimatorSet of translation, two alpha fades and a height change, and forwards its start and
 * end to an optional external listener. parentHeight is captured lazily on the first animateTitle
 * call. After that, a global layout listener keeps the layout height in line with the current
 * state whenever the parent's measured height changes.
 */
package e.i.r.q.discovery;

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

import app.util3.ResourceUtil;

public class DiscoveryTopTitleAnimator {
    /**
     * Resolved from a dimension resource once, when the class is initialized.
     */
    public static final int TITLE_ANIM_DISTANCE = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_top_title_anim_distance);

    public LinearLayout titleLayout;
    public View firstFadeView;
    public View secondFadeView;

    public Animator translationAnimator;
    public Animator firstAlphaAnimator;
    public Animator secondAlphaAnimator;
    public ValueAnimator heightAnimator;

    public AnimatorSet animatorSet;
    public int parentHeight;
    public AnimatorListenerAdapter animatorListener;

    public DiscoveryTopTitleAnimator(LinearLayout layout, View viewFirst, View viewSecond) {
        titleLayout = layout;
        firstFadeView = viewFirst;
        secondFadeView = viewSecond;
        titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Does nothing until parentHeight has been recorded, and then acts only when the
                // parent's measured height differs from it. The new value replaces parentHeight,
                // and the layout height is reset to parentHeight plus the distance when shifted,
                // or to parentHeight otherwise. Layout params are set only on a mismatch, so an
                // unchanged pass does not request another layout.
                if (parentHeight > 0 && parentHeight != ((ViewGroup) layout.getParent()).getMeasuredHeight()) {
                    parentHeight = ((ViewGroup) layout.getParent()).getMeasuredHeight();
                    if (isTitleShifted()) {
                        ViewGroup.LayoutParams lp = layout.getLayoutParams();
                        if (lp.height != parentHeight + TITLE_ANIM_DISTANCE) {
                            lp.height = parentHeight + TITLE_ANIM_DISTANCE;
                            layout.setLayoutParams(lp);
                        }
                    } else {
                        ViewGroup.LayoutParams lp = layout.getLayoutParams();
                        if (lp.height != parentHeight) {
                            lp.height = parentHeight;
                            layout.setLayoutParams(lp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Records the title layout's own measured height on the first call that sees a nonzero value.
     * A 0 measurement leaves parentHeight at 0, so a later call tries again.
     */
    public void updateParentHeight() {
        //防止重复计算
        if (parentHeight > 0) {
            return;
        }
        parentHeight = titleLayout.getMeasuredHeight();
    }

    /**
     * 判断标题已经偏移
     */
    public final boolean isTitleShifted() {
        return titleLayout.getTranslationY() < 0;
    }

    public void setAnimatorListener(AnimatorListenerAdapter animatorListener) {
        this.animatorListener = animatorListener;
    }

    /**
     * dy == 1 shifts the title up and any other value brings it back. The call is ignored while a
     * previous set is running, or when the title is already in the requested state.
     */
    public void animateTitle(int dy) {
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        updateParentHeight();

        if (dy == 1) {
            if (isTitleShifted()) {
                return;
            }
            // Translating up by the distance while the height grows by the same amount keeps the
            // bottom edge in place. With parentHeight 150 and distance 50, height goes from 150 to
            // 200 and translationY from 0 to -50, so the bottom stays at 150.
            translationAnimator = ObjectAnimator.ofFloat(titleLayout, View.TRANSLATION_Y, titleLayout.getTranslationY(), -TITLE_ANIM_DISTANCE);
            firstAlphaAnimator = ObjectAnimator.ofFloat(firstFadeView, View.ALPHA, 1, 0);
            secondAlphaAnimator = ObjectAnimator.ofFloat(secondFadeView, View.ALPHA, 1, 0);

            heightAnimator = ValueAnimator.ofInt(parentHeight, parentHeight + TITLE_ANIM_DISTANCE);

        } else {
            if (!isTitleShifted()) {
                return;
            }
            translationAnimator = ObjectAnimator.ofFloat(titleLayout, View.TRANSLATION_Y, titleLayout.getTranslationY(), 0);
            firstAlphaAnimator = ObjectAnimator.ofFloat(firstFadeView, View.ALPHA, 0, 1);
            secondAlphaAnimator = ObjectAnimator.ofFloat(secondFadeView, View.ALPHA, 0, 1);

            heightAnimator = ValueAnimator.ofInt(parentHeight + TITLE_ANIM_DISTANCE, parentHeight);
        }
        animatorSet = new AnimatorSet();
        if (animatorSet.isRunning()) {
            return;
        }

        animatorSet.playTogether(translationAnimator, firstAlphaAnimator, secondAlphaAnimator, heightAnimator);
        animatorSet.setDuration(400);
        // The wrapper reads animatorListener when each callback fires, so a listener set after the
        // animation starts still receives onAnimationEnd.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationStart(animation);
                }
            }
        });
        // The animated height is written through layout params on every frame, so the title is
        // re-laid out as it grows or shrinks.
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = titleLayout.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                titleLayout.setLayoutParams(lp);
            }
        });
        animatorSet.start();
    }

}
