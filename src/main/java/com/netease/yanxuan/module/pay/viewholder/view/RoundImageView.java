/*
 * Image view that clips its image to a rounded rectangle, using either one radius or four
 * per-corner radii read from XML attributes. The constructor reads the attributes as pixel sizes
 * and builds the eight-value radii array once. onSizeChanged keeps the bounds rectangle at the
 * view size, and onDraw clips each frame to that shape.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.netease.yanxuan.R;

public class RoundImageView extends AppCompatImageView {

    private int cornerRadius;

    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;

    private float[] srcRadii;
    private RectF srcRectF;
    private Path path;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only the attributes that are actually set are visited, so any unset radius stays 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int idx = typedArray.getIndex(i);
            // indices within R.styleable.RoundImageView
            if (idx == 2) {
                cornerRadius = typedArray.getDimensionPixelSize(idx, cornerRadius);
            } else if (idx == 3) {
                cornerTopLeftRadius = typedArray.getDimensionPixelSize(idx, cornerTopLeftRadius);
            } else if (idx == 4) {
                cornerTopRightRadius = typedArray.getDimensionPixelSize(idx, cornerTopRightRadius);
            } else if (idx == 0) {
                cornerBottomLeftRadius = typedArray.getDimensionPixelSize(idx, cornerBottomLeftRadius);
            } else if (idx == 1) {
                cornerBottomRightRadius = typedArray.getDimensionPixelSize(idx, cornerBottomRightRadius);
            }
        }
        typedArray.recycle();

        srcRadii = new float[8];
        srcRectF = new RectF();
        path = new Path();

        // A positive cornerRadius overrides all four corners, so 8 fills all eight slots with 8;
        // otherwise each corner's x and y slots get its own radius, in the top-left, top-right,
        // bottom-right, bottom-left order that Path.addRoundRect expects.
        if (cornerRadius > 0) {
            for (int i = 0; i < srcRadii.length; i++) {
                srcRadii[i] = cornerRadius;
            }
        } else {
            srcRadii[0] = srcRadii[1] = cornerTopLeftRadius;
            srcRadii[2] = srcRadii[3] = cornerTopRightRadius;
            srcRadii[4] = srcRadii[5] = cornerBottomRightRadius;
            srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws into a layer bounded by srcRectF, which stays empty until the first onSizeChanged;
        // the clip and the image go into this layer, and restore composites it back.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        // Rebuilt on every draw from the current bounds.
        path.reset();
        path.addRoundRect(srcRectF, srcRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the clip bounds equal to the full view size.
        srcRectF.set(0, 0, w, h);
    }

    private int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
