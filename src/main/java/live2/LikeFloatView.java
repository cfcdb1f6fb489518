/*
 * Spawns a like icon inside a parent layout, moves it up along a randomized Bezier curve while it
 * fades and shrinks, then removes it. addLike adds the child, picks a curve evaluator, builds a
 * linear ValueAnimator from a bottom-center start to a jittered top end, and starts it. On each
 * frame an update listener positions, fades and scales the view, and an end listener detaches it.
 * The start point, end point and random control points all derive from the stored left, top, width
 * and height, so setOrigin and setSize must be called before addLike. The first count likes each
 * create and cache an evaluator, and later likes reuse cached ones.
 */
package live2;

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

import app.util.ResourceUtil;

public class LikeFloatView extends LikeAnimatorBase {

    private final static int viewWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.live_like_view_width);
    private final static int viewHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.live_like_view_height);

    private int likeCount;
    private SparseArray<BezierEvaluator> evaluators = new SparseArray<>();
    private int widthHint;
    private int duration;
    private int left;
    private int top;
    private int width;
    private int height;

    public LikeFloatView(int params, int dur) {
        widthHint = params;
        duration = dur;
    }

    /**
     * Makes a range usable by Random.nextInt, which needs a positive bound: a size of 0 or less
     * falls back to the dimension resource minus 100, and the result is never below 1. Example:
     * width 80 gives -20 from randomPoint, so the resource width minus 100 is used instead.
     */
    private int clampSize(int size, boolean isWidth) {
        if (size <= 0) {
            int len = (isWidth ? viewWidth : viewHeight);
            size = len - 100;
        }

        return Math.max(size, 1);
    }


    /**
     * 创建属性动画
     */
    private ValueAnimator createAnimator(BezierEvaluator evaluator, View view) {
        // The start sits at x = (width - left) / 2 and y = height - top. The end sits at y 0, with
        // x shifted from that center by 0 to 99 pixels either way. Example: width 400, left 0,
        // height 600, top 0 gives start (200, 600) and an end x between 101 and 299.
        PointF startPoint = new PointF((width - left) / 2.0f, height - top);
        float ctrl = (float) ((width - left) / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100));
        PointF endPoint = new PointF(ctrl, 0);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        valueAnimator.addUpdateListener(new FadeScaleUpdateListener(view));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    private PointF randomPoint(int rangeControl) {
        PointF result = new PointF();
        // Control point x lies in [0, width - 100). Its y lies in [0, height - 100) divided by
        // rangeControl, so a rangeControl of 2 keeps the point in the upper half of that range.
        result.x = random.nextInt(clampSize(width - 100, true));
        result.y = ((float) random.nextInt(clampSize(height - 100, false))) / rangeControl;
        return result;
    }

    public void setOrigin(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addLike(View child, ViewGroup parentView, RelativeLayout.LayoutParams layoutParams) {
        parentView.addView(child, layoutParams);

        ++likeCount;
        BezierEvaluator evaluator;
        // After count likes, no new evaluators are created; an existing curve is picked at random.
        if (likeCount > count) {//复用贝塞尔曲线资源
            // 生成count以内的随机数
            int randomWithCount = Math.abs(random.nextInt() % count) + 1;
            evaluator = evaluators.get(randomWithCount);
        } else {
            // 当前心形在父布局中所占的范围（避免心形溢出父布局）
            PointF center = randomPoint(1);
            PointF tail = randomPoint(2);
            evaluator = createEvaluator(center, tail);
            // Keyed by likeCount, so the first ten likes fill keys 1 through 10, which the reuse
            // branch draws from.
            evaluators.put(likeCount, evaluator);
        }
        ValueAnimator animator = createAnimator(evaluator, child);
        // Detaches the child when the animation ends, so each like view lives only for one run of
        // duration milliseconds.
        animator.addListener(new ViewRemoveListener(child, parentView));
        animator.start();
    }


    //移除view的监听器
    private static class ViewRemoveListener extends AnimatorListenerAdapter {

        private View view;
        private ViewGroup parent;

        public ViewRemoveListener(View view, ViewGroup parent) {
            this.view = view;
            this.parent = parent;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            parent.removeView(view);
        }
    }


    // 监听每个点属性动画的实时变化
    private static class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View view;

        public FadeScaleUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
            float fraction = animation.getAnimatedFraction();
            // For the first half of the animation the view stays opaque at full size. In the
            // second half, alpha falls linearly to 0 and scale to 0.8. Example: fraction 0.75
            // gives alpha 0.5 and scale 0.9.
            float alpha = (1 - fraction) > 0.5 ? 1 : (1 - fraction) * 2;
            float scale = (1 - fraction) > 0.5 ? 1 : (1 - fraction) * 0.4f + 0.8f;

            view.setAlpha(alpha);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
