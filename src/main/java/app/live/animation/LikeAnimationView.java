/*
 * Floats each added view from the bottom centre of its container to the top along a random cubic
 * Bezier curve, fades and shrinks it in the second half, then removes it from its parent.
 * setContainerSize and setItemSize must be called before addLikeView, since the start, end and
 * control points all derive from those sizes. The first ten views each get a new evaluator cached
 * under keys 1 to 10, and later views reuse a random cached one.
 */
package app.live.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

/**
 * @description  发射爱心的动画
 */

public class LikeAnimationView extends BezierPathAnimator {

    public static final int likeViewWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.live_like_view_width);

    public static final int likeViewHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.live_like_view_height);

    public int itemWidth;
    public int itemHeight;

    public int containerWidth;
    public int containerHeight;

    /**
     * Counts every addLikeView call and is never reset. Once it passes 10, all cache keys have
     * been filled.
     */
    public int likeCount;

    public SparseArray<BezierEvaluator> evaluatorCache = new SparseArray<>();

    public int duration;

    public LikeAnimationView(int distance, int duration) {
        this.duration = duration;
    }

    public final ValueAnimator createFloatAnimator(final BezierEvaluator evaluator, final View view) {
        // Start puts the view's top-left at the bottom, horizontally centred. End is the same x
        // shifted by up to 99 px either way, at y = 0. A 400 x 800 container with a 60 x 60 item
        // gives start (170, 740).
        PointF start = new PointF((containerWidth - itemWidth) / 2f, containerHeight - itemHeight);
        PointF end = new PointF((containerWidth - itemWidth) / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100), 0);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, start, end);
        valueAnimator.addUpdateListener(new AlphaScaleUpdateListener(view));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    public final int clampRange(int distance, boolean isWidth) {
        // A non-positive range falls back to the like view's dimension minus 100. The result is
        // kept at least 1 because Random.nextInt throws on a bound of 0 or less.
        if (distance <= 0) {
            distance = (isWidth ? likeViewWidth : likeViewHeight) - 100;
        }
        return Math.max(distance, 1);
    }

    public final PointF randomPoint(int defaultKey) {
        PointF point = new PointF();
        point.x = random.nextInt(clampRange(containerWidth - 100, true));
        point.y = (float) random.nextInt(clampRange(containerHeight - 100, false));
        // Dividing y by the key confines the second control point to the upper half of the range.
        // With container height 800, y stays below 700 for key 1 and below 350 for key 2.
        point.y = point.y / defaultKey;
        return point;
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    public void addLikeView(final View likeView, final ViewGroup parent, RelativeLayout.LayoutParams params) {
        parent.addView(likeView, params);
        BezierEvaluator evaluator;
        likeCount += 1;
        if (likeCount > 10) {
            // Math.abs of a value from -9 to 9, plus 1, gives keys 1 to 10, all of which the first
            // ten calls filled.
            int key = Math.abs(random.nextInt() % 10) + 1;
            evaluator = evaluatorCache.get(key);
        } else {
            PointF controlPointOne = randomPoint(1);
            PointF controlPointTwo = randomPoint(2);
            evaluator = createEvaluator(controlPointOne, controlPointTwo);
            evaluatorCache.put(likeCount, evaluator);
        }
        ValueAnimator valueAnimator = createFloatAnimator(evaluator, likeView);
        valueAnimator.addListener(new RemoveOnEndListener(likeView, parent));
        valueAnimator.start();
    }

    public static class RemoveOnEndListener extends AnimatorListenerAdapter {

        public View view;
        public ViewGroup parentGroup;

        public RemoveOnEndListener(View view, ViewGroup parent) {
            this.view = view;
            this.parentGroup = parent;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Android also calls onAnimationEnd after cancel, so a cancelled view is removed too.
            parentGroup.removeView(view);
        }
    }

    public static class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public View view;

        public AlphaScaleUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            view.setX(point.x);
            view.setY(point.y);
            //alphaAnim
            float progress = animation.getAnimatedFraction();
            float alpha = 1f - progress;
            // Alpha and scale stay at 1 for the first half. After that, progress 0.75 gives alpha
            // 0.5 and scale 0.9, falling to alpha 0 and scale 0.8 at the end.
            view.setAlpha(alpha > 0.5 ? 1 : alpha * 2);
            float scale = alpha > 0.5 ? 1 : 0.8f + 0.4f * alpha;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

}
