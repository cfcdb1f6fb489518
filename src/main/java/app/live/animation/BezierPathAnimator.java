/*
 * Base for animations that move a point along a cubic Bezier curve. createEvaluator yields a
 * TypeEvaluator that ValueAnimator.ofObject calls each frame with fraction t. It maps t from 0 to
 * 1 onto the curve from the start to the end value, bent by two fixed control points, and
 * subclasses draw random points from the shared Random.
 */
package app.live.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

/**
 * 贝塞尔曲线动画
 */

public abstract class BezierPathAnimator {

    public Random random = new Random();

    public static class BezierEvaluator implements TypeEvaluator<PointF> {

        public PointF controlPoint1;
        public PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125, so start.x 0, control
            // x 100 and 100, and end.x 0 give x = 75.
            float oneMinusT = 1 - t;
            PointF point = new PointF();//结果
            // cubic Bezier: P0*(1-t)^3 + 3*P1*t*(1-t)^2 + 3*P2*t^2*(1-t) + P3*t^3
            point.x = startValue.x * (float) Math.pow(oneMinusT, 3)
                    + 3 * controlPoint1.x * t * (float) Math.pow(oneMinusT, 2)
                    + 3 * controlPoint2.x * (float) Math.pow(t, 2) * (oneMinusT)
                    + endValue.x * (float) Math.pow(t, 3);

            point.y = startValue.y * (float) Math.pow(oneMinusT, 3)
                    + 3 * controlPoint1.y * t * (float) Math.pow(oneMinusT, 2)
                    + 3 * controlPoint2.y * (float) Math.pow(t, 2) * (oneMinusT)
                    + endValue.y * (float) Math.pow(t, 3);
            return point;
        }
    }

    public BezierEvaluator createEvaluator(PointF controlPoint1, PointF controlPoint2) {
        return new BezierEvaluator(controlPoint1, controlPoint2);
    }

}
