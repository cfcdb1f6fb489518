/*
 * Runs the exit animation of the roof screen. The constructor looks up and prepares the views from
 * the activity, hands the two wrappers the static views held on RoofActivity, and reads a vertical
 * offset from the intent. showBigRoof and showSmallRoof load images after the current UI work.
 * playExitAnimation slides the big roof down into place while pushing the top wrapper, header and
 * bottom wrapper down and fading the hint. When the main set ends, it clears the static views,
 * reveals the close button, resets the animating flag and notifies the optional listener.
 */
package app.roof.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.refreshviewholder.RoofRefreshViewHolder;
import com.netease.yanxuan.module.roof.RoofActivity;
import com.netease.yanxuan.module.roof.WrapperView;

import intent.IntentUtils;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;

/**
 * RoofActivity动画管理
 */

public class RoofAnimationController {

    public Activity activity;
    public SimpleDraweeView bigRoof;
    public SimpleDraweeView smallRoof;
    public WrapperView topWrapper;
    public WrapperView bottomWrapper;
    public View divider;
    public View headerView;
    public TextView hintText;
    public View closeButton;

    /**
     * Read from the intent extra "top", default 0. It shifts the start and end positions in
     * playExitAnimation.
     */
    public int topOffset;

    public Animator.AnimatorListener animationListener;

    /**
     * True from the end of playExitAnimation until the main animator set ends. Read through
     * isAnimating.
     */
    public boolean animating = false;

    public RoofAnimationController(RoofActivity activity) {
        this.activity = activity;
        topOffset = IntentUtils.getInt(activity.getIntent(), "top", 0);
        bigRoof = (SimpleDraweeView) activity.findView(R.id.sdv_big_roof);
        smallRoof = (SimpleDraweeView) activity.findView(R.id.sdv_small_roof);
        topWrapper = (WrapperView) activity.findView(R.id.wrapper_top);
        bottomWrapper = (WrapperView) activity.findView(R.id.wrapper_bottom);
        // These statics are nulled at the end of playExitAnimation, so a controller built after
        // that passes null to the wrappers.
        topWrapper.setOutterView(RoofActivity.sTopView);
        bottomWrapper.setOutterView(RoofActivity.sBottomView);
        divider = (View) activity.findView(R.id.view_divider);
        headerView = (View) activity.findView(R.id.fl_header);
        hintText = (TextView) activity.findView(R.id.tv_hint);
        hintText.setShadowLayer(ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), 0,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp), ResourceUtil.getColor3(R.color.black_alpha10));
        closeButton = activity.findView(R.id.ib_close);
        closeButton.setVisibility(View.INVISIBLE);

        // Heights are set on the existing params objects and no setLayoutParams call follows, so
        // they apply when the views are next laid out.
        ViewGroup.LayoutParams smallRoofParams = smallRoof.getLayoutParams();
        smallRoofParams.height = RoofRefreshViewHolder.ROOF_INDEX_HEIGHT;
        ViewGroup.LayoutParams headerViewLayoutParams = headerView.getLayoutParams();
        headerViewLayoutParams.height = RoofRefreshViewHolder.ROOF_INDEX_HEIGHT;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimationListener(Animator.AnimatorListener animationListener) {
        this.animationListener = animationListener;
    }

    public void showBigRoof(final String url) {
        // Deferred with post, so the load runs on the view's UI queue after the current work.
        bigRoof.post(new Runnable() {
            @Override
            public void run() {
                // Caps the decoded height at the real screen height, the same distance the roof
                // travels in playExitAnimation.
                int maxHeight = ScreenUtil.getRealScreenHeight();
                ImageLoader.loadLowQuality(bigRoof, url, 0, maxHeight, 0,
                        ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
            }
        });
    }

    public void setHintText(String hint) {
        hintText.setText(ResourceUtil.getFormattedString(R.string.roof_index_text_prefix_release, hint));
    }

    public void showSmallRoof(final String url) {
        smallRoof.post(new Runnable() {
            @Override
            public void run() {
                // Capped at ROOF_INDEX_HEIGHT, the height the constructor gives this view.
                int maxHeight = RoofRefreshViewHolder.ROOF_INDEX_HEIGHT;
                ImageLoader.loadLowQuality(smallRoof, url, 0, maxHeight, 0,
                        ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
            }
        });
    }

    public void playExitAnimation() {
        topWrapper.invalidate();
        AnimatorSet set = new AnimatorSet();
        int height = ScreenUtil.getRealScreenHeight();
        // With screen height 2000 and topOffset 200, the roof moves from -1800 to 0 while the top
        // wrapper moves from 0 to 1800, so both travel the same distance together.
        ObjectAnimator roofAnimator = ObjectAnimator.ofFloat(bigRoof, View.TRANSLATION_Y, -height + topOffset, 0);
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topWrapper, View.TRANSLATION_Y, 0, height - topOffset);

        // The header starts at topOffset and ends one full screen height down.
        ObjectAnimator headViewAnimator = ObjectAnimator.ofFloat(headerView, View.TRANSLATION_Y, topOffset, height);

        ObjectAnimator chipHintAnimator = ObjectAnimator.ofFloat(hintText, View.ALPHA, 1f, 0);
        // This 166 ms fade runs on its own, outside the set's 666 ms.
        chipHintAnimator.setDuration(166);

        // Measured heights are read now, so the views must already be laid out. The divider and
        // bottom wrapper slide down together by their combined height.
        ValueAnimator bottomAnimator = ValueAnimator.ofFloat(0, bottomWrapper.getMeasuredHeight() + divider.getMeasuredHeight());
        bottomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                divider.setTranslationY(progress);
                bottomWrapper.setTranslationY(progress);
            }
        });
        // Starts 300 ms in and lasts 200 ms, so it finishes at 500 ms, before the 666 ms set ends.
        bottomAnimator.setStartDelay(300);
        bottomAnimator.setDuration(200);
        bottomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        set.playTogether(roofAnimator, topAnimator, headViewAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Ensures these views are shown for the length of the animation.
                bigRoof.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
                bottomWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the static view references that the constructor read.
                RoofActivity.sTopView = null;
                RoofActivity.sBottomView = null;
                closeButton.setVisibility(View.VISIBLE);
                animating = false;
                if (animationListener != null) {
                    // The listener receives null instead of the finished animator.
                    animationListener.onAnimationEnd(null);
                }
            }
        });
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(666);
        set.start();
        // Started separately from the set, so the set's duration and its end callback do not cover
        // this animator or the hint fade.
        bottomAnimator.start();
        chipHintAnimator.start();

        // Set after start(). onAnimationEnd later resets it to false.
        animating = true;
    }
}
