/*
 * Flies an image from a source view's rectangle up to a square as wide as the info's maximum size,
 * ending at the image view's untranslated layout position. The constructor adds a touch-eating
 * mask and the image view to content_view, then sets the image to its starting scale and offset.
 * start animates scale back to 1 and translation back to 0 together, linearly, for the given
 * duration. Start and end events are passed to the callback, and the caller removes the added
 * views through removeViews.
 */
package app.goods.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.netease.yanxuan.module.goods.animation.model.GoodsAnimInfo;
import com.qiyukf.unicorn.R;

import app.image.fresco.FrescoUtil;
import app.image.fresco.bitmap.BitmapUtil;

public class ImageFlyAnimator implements Animator.AnimatorListener {
    public ViewGroup contentView;
    public ImageView imageView;
    public View maskView;
    public GoodsAnimInfo info;
    public AnimatorSet animatorSet;

    public int duration;
    public AnimationCallback callback;
    public boolean started = false;

    /**
     * The mask keeps blocking touches until this runs, since the end event only reaches the
     * callback.
     */
    public void removeViews() {
        contentView.removeView(imageView);
        contentView.removeView(maskView);
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public ImageFlyAnimator(Activity activity, GoodsAnimInfo info, int duration) {
        this.info = info;
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (info.getImageUrl() != null) {
            // Only a bitmap already held in a Fresco cache is used; if none is cached or it is not
            // valid, the image view stays empty.
            Bitmap bitmap = FrescoUtil.getBitmapFromAnyCache(Uri.parse(info.getImageUrl()));
            if (BitmapUtil.isValid(bitmap)) {
                imageView.setImageBitmap(bitmap);
            }
        }
        // The activity layout must contain a ViewGroup with id content_view, because both views
        // are added to it.
        contentView = activity.findViewById(R.id.content_view);

        maskView = new View(activity);
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // consume all touches while the animation runs
                return true;
            }
        });
        contentView.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the mask so it draws above it; the view is a maxSize square that scale
        // shrinks to the source size.
        contentView.addView(imageView, new ViewGroup.LayoutParams(info.getMaxSize(), info.getMaxSize()));
        applyInitialState();
        this.duration = duration;
    }

    public final int computeTranslateX(int left, int width, int maxSize) {
        // Scaling pivots on the view centre, so this offset puts the scaled image's left edge at
        // left: with maxSize 1080, width 300 and left 100 it gives 100 - (540 - 150) = -290, and
        // the centre at -290 + 540 = 250 minus half of 300 lands on 100.
        return left - (maxSize / 2 - width / 2);
    }

    public final int computeTranslateY(int top, int height, int maxSize) {
        return top - (maxSize / 2 - height / 2);
    }

    public void applyInitialState() {
        imageView.setScaleX(info.getWidth() * 1.0f / info.getMaxSize());
        imageView.setScaleY(info.getHeight() * 1.0f / info.getMaxSize());
        imageView.setTranslationX(computeTranslateX(info.getLeft(), info.getWidth(), info.getMaxSize()));
        imageView.setTranslationY(computeTranslateY(info.getTop(), info.getHeight(), info.getMaxSize()));
    }

    public void start() {
        // A second call does nothing, so one instance cannot replay the animation.
        if (started) {
            return;
        }
        started = true;
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", info.getWidth() * 1.0f / info.getMaxSize(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", info.getHeight() * 1.0f / info.getMaxSize(), 1f);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(imageView, "translationX", computeTranslateX(info.getLeft(), info.getWidth(), info.getMaxSize()), 0f);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(imageView, "translationY", computeTranslateY(info.getTop(), info.getHeight(), info.getMaxSize()), 0f);
        animatorSet.addListener(this);
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (callback != null) {
            callback.onAnimationStart(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (callback != null) {
            callback.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public interface AnimationCallback {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);
    }
}
