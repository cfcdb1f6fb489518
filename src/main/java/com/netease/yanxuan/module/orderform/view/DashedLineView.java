/*
 * Draws one dashed stroke along the view's left or top edge, as straight dashes or as a row of
 * circular dots. The constructor reads the styled attributes first, because the paint's color and
 * the path effect are built from them. onDraw then rebuilds a one-segment path sized to the
 * current view on every draw.
 */
package com.netease.yanxuan.module.orderform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class DashedLineView extends View {

    /**
     * Built once in the constructor from dashLength, gapLength and phase, so changing those fields
     * later has no effect on drawing.
     */
    public PathEffect pathEffect;
    public Paint paint;
    public float dashLength;
    public float gapLength;
    public boolean phaseEnabled;
    public int lineColorRes;
    public int orientation;
    public int backgroundColorRes;
    public int shape;
    public Path path;

    public enum Shape {
        LINE,
        CIRCLE;

        public static Shape[] getValues() {
            return new Shape[]{LINE, CIRCLE};
        }
    }

    public enum Orientation {
        VERTICAL,
        HORIZONTAL;

        public static Orientation[] getValues() {
            return new Orientation[]{VERTICAL, HORIZONTAL};
        }
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);

        paint = new Paint();
        path = new Path();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ResourceUtil.getColor2(lineColorRes));

        // With phaseEnabled and a 4 px dash the phase is 2, so the pattern starts halfway through
        // the first dash.
        float phase = 0;
        if (phaseEnabled) {
            phase = dashLength / 2;
        }

        if (shape == Shape.LINE.ordinal()) {
            paint.setStrokeWidth(getWidth());
            pathEffect = new DashPathEffect(new float[]{dashLength, gapLength}, phase);
        } else {
            paint.setStrokeWidth(dashLength);
            Path p = new Path();
            // Each stamp is a circle of diameter dashLength inside its own box; with dash 4 and
            // gap 2 a circle is stamped every 6 px along the path.
            p.addCircle(dashLength / 2, dashLength / 2, dashLength / 2, Path.Direction.CCW);
            pathEffect = new PathDashPathEffect(p, dashLength + gapLength, phase,
                    PathDashPathEffect.Style.ROTATE);
        }
        paint.setPathEffect(pathEffect);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);

        try {
            // Indices are positions in the DashedLineView styleable array. When an attribute is
            // absent, dash and gap fall back to 1 px, orientation and shape to 0 (VERTICAL and
            // LINE by ordinal), and phase to off.
            dashLength = typedArray.getDimension(2, 1);
            gapLength = typedArray.getDimension(6, 1);
            lineColorRes = typedArray.getResourceId(1, R.color.yx_line);
            backgroundColorRes = typedArray.getResourceId(5, R.color.white);
            orientation = typedArray.getInt(3, 0);
            shape = typedArray.getInt(4, 0);
            phaseEnabled = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shape == Shape.LINE.ordinal()) {
            // Set again here because the width read during construction can differ from the width
            // after layout; the stroke spans the full view width.
            paint.setStrokeWidth(getWidth());
        }

        path.reset();
        path.moveTo(0, 0);
        if (orientation == Orientation.VERTICAL.ordinal()) {
            path.lineTo(0, getHeight());
        } else {
            path.lineTo(getWidth(), 0);
        }

        canvas.drawPath(path, paint);
    }
}
