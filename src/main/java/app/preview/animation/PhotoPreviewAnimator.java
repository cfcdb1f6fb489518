/*
 * Animates a full-screen photo pager between a thumbnail's on-screen rectangle and the preview
 * container, and then back again before finishing the activity. computeItemRect must run first. It
 * fills itemRect with the thumbnail bounds and containerRect with the container bounds, both
 * shifted into the container's coordinate space. animateIn then widens itemRect to the container's
 * aspect ratio, stores the resulting scale, and moves and scales the pager up to full size.
 * animateOut later shrinks the pager to that stored scale at a position the caller gives, while
 * fading another view. Both share runningAnimator, so starting a new animation cancels the one in
 * flight.
 */
package app.preview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;

import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.comment.successivepreview.SuccessivePhotoStructure;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;

import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/**
 * 缩略图动画
 *
 */
public class PhotoPreviewAnimator {
    /**
     * Width of one cell in a four-column grid: the screen width, minus the left and right margins,
     * minus three gaps between items, split four ways. It is evaluated once when the class loads.
     */
    public static final int thumbSize = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.cca_comment_image_list_margin_left_right) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.cca_comment_image_list_item_spacing) * 3) / 4;
    /**
     * Thumbnail start bounds in container coordinates. animateIn enlarges it in place to the
     * container's aspect ratio.
     */
    public Rect itemRect = new Rect();
    /**
     * Container's visible bounds, shifted by containerOffset so they are relative to the
     * container's own origin.
     */
    public Rect containerRect = new Rect();
    /**
     * Screen position of the container's origin, as filled in by getGlobalVisibleRect.
     */
    public Point containerOffset = new Point();
    /**
     * The one animation in flight, or null. Both listeners clear it on cancel or end.
     */
    public Animator runningAnimator;
    public BaseActivity activity;
    /**
     * Start scale from the last animateIn, reused as the end scale of animateOut. It stays 0 if
     * animateIn never ran.
     */
    public float scale;

    public PhotoPreviewAnimator(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the recorded thumbnail position and size when animation is wanted and a location
     * exists. Otherwise it falls back to a thumbSize square centred on the screen, and logs if
     * animation was requested for an item with a positive id. The activity must contain a
     * preview_container view.
     */
    public void computeItemRect(boolean isNeedPictureAnimator, SuccessivePhotoStructure dataStructure, long itemId, String name, String picUrl) {
        if (isNeedPictureAnimator && dataStructure != null && dataStructure.location != null) {
            itemRect.left = dataStructure.location.getLocationX();
            itemRect.top = dataStructure.location.getLocationY();
            itemRect.right = itemRect.left + dataStructure.location.getWidth();
            itemRect.bottom = itemRect.top + dataStructure.location.getHeight();
        } else {
            if (isNeedPictureAnimator && itemId > 0) {
                LogUtils2.logWithCaller("SuccessivePreviewPhoto exception；itemId = " + itemId + " Name = " + name + "picUrl = " + picUrl);
            }
            itemRect.left = (ScreenUtil.getScreenWidth() - thumbSize) / 2;
            itemRect.top = (ScreenUtil.getScreenHeight() - thumbSize) / 2;
            itemRect.right = (ScreenUtil.getScreenWidth() + thumbSize) / 2;
            itemRect.bottom = (ScreenUtil.getScreenHeight() + thumbSize) / 2;
        }

        // Subtracting the container's global offset moves both rectangles from screen coordinates
        // into the container's coordinates, so they share one origin.
        activity.findViewById(R.id.preview_container).getGlobalVisibleRect(containerRect, containerOffset);
        itemRect.offset(-containerOffset.x, -containerOffset.y);
        containerRect.offset(-containerOffset.x, -containerOffset.y);
    }


    /**
     * itemRect is first grown along one axis to match the container's aspect ratio, so the scaled
     * pager exactly covers it. Example: a 1080x1920 container and a 270x270 item take the vertical
     * branch. That gives startScale 270/1080 = 0.25, startHeight 480 and deltaHeight 105, so the
     * item grows to 270x480, centred on the original square. Compound assignment of the float
     * deltas into the int rect fields truncates them.
     */
    @RequiresApi(api = 11)
    public void animateIn(final PhotoViewViewPager contentView) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        float startScale;
        if ((float) containerRect.width() / containerRect.height()
                > (float) itemRect.width() / itemRect.height()) {
            // Extend horizontally
            startScale = (float) itemRect.height() / containerRect.height();
            // The container is relatively wider here, so heights are matched and the item rect is
            // widened equally on both sides.
            float startWidth = startScale * containerRect.width();
            float deltaWidth = (startWidth - itemRect.width()) / 2;
            itemRect.left -= deltaWidth;
            itemRect.right += deltaWidth;
        } else {
            // Extend vertically
            startScale = (float) itemRect.width() / containerRect.width();
            float startHeight = startScale * containerRect.height();
            float deltaHeight = (startHeight - itemRect.height()) / 2;
            itemRect.top -= deltaHeight;
            itemRect.bottom += deltaHeight;
        }

        contentView.setVisibility(View.VISIBLE);


        // A top-left pivot keeps the scaled view's corner at View.X/View.Y, so animating X/Y from
        // itemRect's corner lines the shrunken pager up with the widened rect.
        contentView.setPivotX(0);
        contentView.setPivotY(0);

        AnimatorSet set = new AnimatorSet();

        // X, Y and both scales run together, from the item rect at startScale to the container's
        // corner at full size.
        set.play(ObjectAnimator.ofFloat(contentView, View.X, itemRect.left, containerRect.left))
                .with(ObjectAnimator.ofFloat(contentView, View.Y, itemRect.top, containerRect.top))
                .with(ObjectAnimator.ofFloat(contentView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(contentView, View.SCALE_Y, startScale, 1f));

        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                runningAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimator = null;
                contentView.setVisibility(View.VISIBLE);
            }
        });
        set.start();
        runningAnimator = set;
        scale = startScale;
    }

    /**
     * Single-value ObjectAnimators start from each property's current value, so the exit continues
     * from wherever the pager is now. alphaView fades to fully transparent at the same time.
     */
    public void animateOut(View contentView, int targetLeft, int targetTop, View alphaView) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        contentView.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(contentView, View.X, targetLeft))
                .with(ObjectAnimator.ofFloat(contentView, View.Y, targetTop))
                .with(ObjectAnimator.ofFloat(contentView, View.SCALE_X, scale))
                .with(ObjectAnimator.ofFloat(contentView, View.SCALE_Y, scale))
                .with(ObjectAnimator.ofFloat(alphaView, View.ALPHA, 0));

        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                runningAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimator = null;
                // Per the Animator contract, a cancelled set also reports onAnimationEnd, so
                // cancelling this exit animation still finishes the activity.
                activity.finish();
            }
        });
        set.start();
        runningAnimator = set;
    }
}
