/*
 * Animates a photo pager between a thumbnail's on-screen rectangle and the full preview container,
 * moving and scaling the pager around its top-left corner. calculateStartBounds must run first. It
 * fills locationRect with the thumbnail bounds, or with a centered square of grid-cell size when
 * no location is used, and fills containerRect with the container bounds. Both are shifted into
 * container-relative coordinates. animateIn then widens locationRect to the container's aspect
 * ratio, animates from there to full size, and keeps the start scale. animateOut shrinks back to
 * that scale, fades the background, and finishes the activity once the animation ends normally.
 */
package app.photo.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;

import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;
import com.netease.yanxuan.module.image.preview.successivepreview.SuccessivePhotoStructure;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

public class SuccessivePhotoAnimator {
    /**
     * Animation in flight, or null. The listeners clear it on end or cancel, so a later call only
     * cancels live work.
     */
    public Animator animator;
    /**
     * Start scale saved by animateIn. animateOut shrinks back to it, so it is still 0 if animateIn
     * never ran.
     */
    public float scale;
    public BaseActivity activity;

    public SuccessivePhotoAnimator(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Thumbnail bounds relative to the container. animateIn widens this rect in place to the
     * container's aspect ratio.
     */
    public Rect locationRect = new Rect();
    // Hold on to the surrounding container's dimensions and position on screen
    public Rect containerRect = new Rect();
    /**
     * Global offset of the container's top-left, filled by getGlobalVisibleRect and subtracted
     * from both rects.
     */
    public Point containerOffset = new Point();
    /**
     * Side of one thumbnail cell: screen width minus two outer margins and three gaps, split over
     * four columns. For example, width 1080, margin 30 and gap 10 give (1080 - 60 - 30) / 4 = 247
     * by integer division.
     */
    public static final int imageSize;

    static {
        imageSize = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.cca_comment_image_list_margin_left_right)
                - 3 * ResourceUtil.getDimensionPixelSize2(R.dimen.cca_comment_image_list_item_spacing)) / 4;
    }


    /**
     * Without needWarp or a location, a centered imageSize square is used. For example, on a
     * 1080x1920 screen with size 247 the rect is left 416, top 836, right 663, bottom 1083.
     */
    public void calculateStartBounds(boolean needWarp, SuccessivePhotoStructure photoStructure, long itemId, String name, String picUrl) {
        if (needWarp && photoStructure != null && photoStructure.location != null) {
            locationRect.left = photoStructure.location.getLocationX();
            locationRect.top = photoStructure.location.getLocationY();
            locationRect.right = locationRect.left + photoStructure.location.getWidth();
            locationRect.bottom = locationRect.top + photoStructure.location.getHeight();
        } else {
            // A requested location that is absent is logged only when itemId is positive, together
            // with the name and picture URL.
            if (needWarp && itemId > 0) {
                LogUtil.writeDailyLogAsync("SuccessivePreviewPhoto exception；itemId = " + itemId + " Name = " + name + "picUrl = " + picUrl);
            }
            locationRect.left = (ScreenUtils2.getScreenWidth() - imageSize) / 2;
            locationRect.top = (ScreenUtils2.getScreenHeight() - imageSize) / 2;
            locationRect.right = (ScreenUtils2.getScreenWidth() + imageSize) / 2;
            locationRect.bottom = (ScreenUtils2.getScreenHeight() + imageSize) / 2;
        }
        // Subtracting the container's global offset makes both rects container-relative. A fully
        // visible container then starts at 0,0.
        activity.findViewById(com.qiyukf.unicorn.R.id.preview_container).getGlobalVisibleRect(containerRect, containerOffset);
        locationRect.offset(-containerOffset.x, -containerOffset.y);
        containerRect.offset(-containerOffset.x, -containerOffset.y);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateIn(final PhotoViewViewPager viewPager) {
        // Cancelling first keeps two animations from driving the same view properties at once.
        if (animator != null) {
            animator.cancel();
        }
        // Calculate the scaling ratio when animating the photo view
        float startScale;
        // When the container is wider in aspect than the thumbnail, heights are matched and the
        // start rect is padded sideways; otherwise widths are matched and it is padded vertically.
        // For example, 1080x1920 against a 247 square takes the else branch: scale ≈ 0.229, start
        // height ≈ 439, so top and bottom each move out by ≈ 96.
        if ((float) containerRect.width() / containerRect.height()
                > (float) locationRect.width() / locationRect.height()) {
            // Extend start bounds horizontally
            startScale = (float) locationRect.height() / containerRect.height();
            float startWidth = startScale * containerRect.width();
            float deltaWidth = (startWidth - locationRect.width()) / 2;
            // The compound assignment truncates the float delta to the rect's int edges.
            locationRect.left -= deltaWidth;
            locationRect.right += deltaWidth;
        } else {
            // Extend start bounds vertically
            startScale = (float) locationRect.width() / containerRect.width();
            float startHeight = startScale * containerRect.height();
            float deltaHeight = (startHeight - locationRect.height()) / 2;
            locationRect.top -= deltaHeight;
            locationRect.bottom += deltaHeight;
        }

        viewPager.setVisibility(View.VISIBLE);
        // A pivot at the top-left keeps the X/Y corner fixed while scaling, so X/Y alone place the
        // scaled view on the start rect.
        viewPager.setPivotX(0);
        viewPager.setPivotY(0);
        // The corner moves from the widened start rect to the container origin while the scale
        // goes from startScale to 1, all running together.
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(viewPager,
                        View.X, locationRect.left, containerRect.left))
                .with(ObjectAnimator.ofFloat(viewPager,
                        View.Y, locationRect.top, containerRect.top))
                .with(ObjectAnimator.ofFloat(viewPager,
                        View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(viewPager,
                        View.SCALE_Y, startScale, 1f));

        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field on end and on cancel leaves the next animate call nothing
                // stale to cancel.
                animator = null;
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animator = null;
            }
        });
        set.start();
        animator = set;
        // Saved so that animateOut can shrink the pager to the same size it started from.
        scale = startScale;
    }

    /**
     * Only end values are given, so each property animates from its current value. The pager
     * shrinks from wherever it now sits to (startX, startY) at the saved scale, while bgView fades
     * out.
     */
    public void animateOut(View viewPager, int startX, int startY, View bgView) {
        if (animator != null) {
            animator.cancel();
        }
        viewPager.setVisibility(View.VISIBLE);
        // Animate image back to thumbnail size/location
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(viewPager,
                View.X, startX))
                .with(ObjectAnimator.ofFloat(viewPager,
                        View.Y, startY))
                .with(ObjectAnimator.ofFloat(viewPager,
                        View.SCALE_X, scale))
                .with(ObjectAnimator.ofFloat(viewPager,
                        View.SCALE_Y, scale))
                .with(ObjectAnimator.ofFloat(bgView,
                        View.ALPHA, 0));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                // The activity finishes only on a normal end; a cancelled exit leaves it open.
                activity.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animator = null;
            }
        });
        set.start();
        animator = set;
    }
}
