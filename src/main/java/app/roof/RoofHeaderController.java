/*
 * Sets up the roof page header from the activity's views and launch intent, then plays the exit
 * transition. The constructor must run first: it reads the "top" offset, binds every view field,
 * and hands the static top and bottom views held by RoofActivity to the two wrappers.
 * playExitAnimation slides the images and header downward and fades the hint. When the main set
 * ends, it clears those static views, reveals the close button and notifies the listener given to
 * setAnimationEndListener, and isAnimating reports the flag in between.
 */
package app.roof;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.refreshviewholder.RoofRefreshViewHolder;
import com.netease.yanxuan.module.roof.RoofActivity;
import com.netease.yanxuan.module.roof.WrapperView;

import intent.IntentUtils;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import ui.image.ImageLoadHelper;

/**
 * Controls the header views of the roof page and plays their transition animation.
 */
public class RoofHeaderController {
    public Activity activity;

    public SimpleDraweeView bigRoofImage;
    public SimpleDraweeView smallRoofImage;
    public WrapperView topWrapper;
    public WrapperView bottomWrapper;
    public View dividerView;
    public View headerView;
    public TextView hintText;
    public View closeButton;
    /**
     * Read from the launch intent extra "top", 0 when absent; the exit animation uses it as the
     * start or end point of three of its translations.
     */
    public int topOffset;
    /**
     * Becomes true once playExitAnimation has started its animators and goes back to false in the
     * set's end callback; isAnimating returns it.
     */
    public boolean animating = false;
    /**
     * Optional; it is called with a null animator after the exit set ends.
     */
    public Animator.AnimatorListener animationEndListener;

    public RoofHeaderController(RoofActivity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        topOffset = IntentUtils.getIntExtra(intent, "top", 0);

        bigRoofImage = (SimpleDraweeView) activity.findView(R.id.sdv_big_roof);
        smallRoofImage = (SimpleDraweeView) activity.findView(R.id.sdv_small_roof);

        topWrapper = (WrapperView) activity.findView(R.id.wrapper_top);
        bottomWrapper = (WrapperView) activity.findView(R.id.wrapper_bottom);
        // The wrappers take whatever the static fields hold at construction; the exit animation
        // sets both fields to null when it ends.
        topWrapper.setOutterView(RoofActivity.sTopView);
        bottomWrapper.setOutterView(RoofActivity.sBottomView);

        dividerView = activity.findView(R.id.view_divider);
        headerView = activity.findView(R.id.fl_header);

        hintText = (TextView) activity.findView(R.id.tv_hint);
        hintText.setShadowLayer(
                ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_2dp), 0,
                ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_1dp),
                ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.black_alpha10));

        closeButton = activity.findView(R.id.ib_close);
        // Stays hidden until the exit animation's end callback makes it visible.
        closeButton.setVisibility(View.INVISIBLE);

        // The small image and the header get the same fixed height, which loadSmallRoofImage also
        // passes as the image height.
        smallRoofImage.getLayoutParams().height = RoofRefreshViewHolder.ROOF_INDEX_HEIGHT;
        headerView.getLayoutParams().height = RoofRefreshViewHolder.ROOF_INDEX_HEIGHT;
    }


    public void playExitAnimation() {
        topWrapper.invalidate();

        AnimatorSet animatorSet = new AnimatorSet();
        // With a screen height of 1920 and topOffset 300, the big image moves from -1620 to 0, the
        // top wrapper from 0 to 1620 and the header from 300 to 1920.
        int height = ScreenUtils2.getScreenHeight();

        ObjectAnimator bigRoofTranslateAnim = ObjectAnimator.ofFloat(bigRoofImage, View.TRANSLATION_Y,
                -height + topOffset, 0);

        ObjectAnimator topTranslateAnim = ObjectAnimator.ofFloat(topWrapper, View.TRANSLATION_Y, 0,
                height - topOffset);
        ObjectAnimator hintAlphaAnim = ObjectAnimator.ofFloat(hintText, View.ALPHA, 1, 0);
        hintAlphaAnim.setDuration(166);

        // Moves the divider and bottom wrapper together by their combined measured height; if the
        // views have not been measured yet, the distance is 0 and they do not move.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, bottomWrapper.getMeasuredHeight() +
                dividerView.getMeasuredHeight());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                dividerView.setTranslationY(value);
                bottomWrapper.setTranslationY(value);
            }
        });
        // This animator is not in the set, so its own 300 ms delay and 200 ms duration apply, and
        // it runs from 300 ms to 500 ms, inside the set's 666 ms.
        valueAnimator.setStartDelay(300);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator headerTranslateAnim = ObjectAnimator.ofFloat(headerView, View.TRANSLATION_Y, topOffset,
                height);

        // These three translations share the duration and interpolator given to the set below.
        animatorSet.playTogether(
                bigRoofTranslateAnim,
                topTranslateAnim,
                headerTranslateAnim
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Makes the moving views visible on the first frame so they show while they
                // travel.
                bigRoofImage.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
                bottomWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Releases the static top and bottom views so they are not held past the
                // transition.
                RoofActivity.sTopView = null;
                RoofActivity.sBottomView = null;
                closeButton.setVisibility(View.VISIBLE);
                animating = false;
                if (animationEndListener != null) {
                    // The listener receives null in place of the animator.
                    animationEndListener.onAnimationEnd(null);
                }
            }
        });
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(666);
        animatorSet.start();
        valueAnimator.start();
        hintAlphaAnim.start();
        animating = true;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimationEndListener(Animator.AnimatorListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void loadBigRoofImage(final String url) {
        // Posting defers the load to the view's message queue on the UI thread; the image is
        // requested with width 0 and screen height and stretched with FIT_XY.
        bigRoofImage.post(new Runnable() {
            @Override
            public void run() {
                int height = ScreenUtils2.getScreenHeight();
                ImageLoadHelper.loadWithOptions(bigRoofImage, url, 0, height,
                        ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
            }
        });
    }

    public void showReleaseHint(String title) {
        // Inserts the title into the release-prompt format string.
        hintText.setText(ResourceUtil.getFormattedString(R.string.roof_index_text_prefix_release, title));
    }

    public void loadSmallRoofImage(final String url) {
        // Same deferred load as the big image, but at the fixed roof index height.
        smallRoofImage.post(new Runnable() {
            @Override
            public void run() {
                ImageLoadHelper.loadWithOptions(smallRoofImage,
                        url, 0, RoofRefreshViewHolder.ROOF_INDEX_HEIGHT,
                        ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
            }
        });
    }
}
