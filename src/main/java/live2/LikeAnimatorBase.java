/*
 * Supplies the shared pieces for floating like animations: a fixed pool size, one random source,
 * and a cubic Bezier evaluator. The evaluator places a point on the curve running from an
 * animator's start value to its end value, pulled by two stored control points, and subclasses
 * obtain evaluators through createEvaluator.
 */
package live2;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class LikeAnimatorBase {

    /**
     * Number of distinct curves a subclass builds before it starts reusing the ones it already
     * has.
     */
    public final int count = 10;

    public Random random = new Random();

    /**
     * 根据两个控制点创建贝塞尔曲线估值器
     */
    protected BezierEvaluator createEvaluator(PointF pointF1, PointF pointF2) {
        return new BezierEvaluator(pointF1, pointF2);
    }

    /**
     * 根据滑动百分比获取对应点的坐标信息
     * Bezier曲线 B(t) = P0*(1-t)^3 + 3*P1*t*(1-t)^2 + 3*P2*t^2*(1-t) + P3 *t^3 , t ∈ [0,1]
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;
        private PointF pointF2;

        BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue,
                               PointF endValue) {
            // At fraction 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125, which sum to 1,
            // so the result is a weighted average of start, both control points and end.
            float leftFraction = 1 - fraction;
            PointF point = new PointF();
            point.x = (float) Math.pow(leftFraction, 3) * startValue.x
                    + (float) Math.pow(leftFraction, 2) * 3 * fraction * pointF1.x
                    + (float) Math.pow(fraction, 2) * (3 * leftFraction) * pointF2.x
                    + (float) Math.pow(fraction, 3) * endValue.x;

            // Same cubic weights as for x; the third term is written out as multiplications
            // instead of Math.pow, with the same value.
            point.y = (float) Math.pow(leftFraction, 3) * startValue.y
                    + (float) Math.pow(leftFraction, 2) * 3 * fraction * pointF1.y
                    + 3 * leftFraction * fraction * fraction * pointF2.y
                    + (float) Math.pow(fraction, 3) * endValue.y;
            return point;
        }
    }
}
