/*
 * Clips a FrameLayout's own drawing to a rounded rectangle whose corner radii come from XML
 * attributes of the RoundImageView styleable. The constructor reads the radii once into an
 * eight-entry array, onSizeChanged keeps the bounding rectangle equal to the view's size, and
 * onDraw builds a path from both and clips to it. Radii are fixed after construction, since no
 * setter changes them.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

@Deprecated
public class RoundCornerView extends FrameLayout {
    /**
     * @param cornerRadius  是否设置所有圆角
     * @param srcRadii      设置圆角数组大小为8
     * @param srcRectF      图片显示的区域范围
     * @param path          路径
     * @param cornerTopLeftRadius       左上角
     * @param cornerTopRightRadius      右上角
     * @param cornerBottomLeftRadius    左下角
     * @param cornerBottomRightRadius   右下角
     */
    private int cornerRadius;
    private float[] srcRadii;
    private RectF srcRectF;
    private Path path;
    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;

    public RoundCornerView(Context context) {
        this(context, null);
    }

    public RoundCornerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0);
        // indices into the RoundImageView styleable
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            // Only attributes present in the XML are visited; the rest keep their field's zero
            // value.
            if (index == 2) {
                cornerRadius = typedArray.getDimensionPixelSize(index, cornerRadius);
            } else if (index == 3) {
                cornerTopLeftRadius = typedArray.getDimensionPixelSize(index, cornerTopLeftRadius);
            } else if (index == 4) {
                cornerTopRightRadius = typedArray.getDimensionPixelSize(index, cornerTopRightRadius);
            } else if (index == 0) {
                cornerBottomLeftRadius = typedArray.getDimensionPixelSize(index, cornerBottomLeftRadius);
            } else if (index == 1) {
                cornerBottomRightRadius = typedArray.getDimensionPixelSize(index, cornerBottomRightRadius);
            }
        }
        typedArray.recycle();
        srcRadii = new float[8];
        srcRectF = new RectF();
        path = new Path();
        // A positive uniform radius overrides every corner: cornerRadius 12 gives all eight
        // entries 12, even if cornerTopLeftRadius is set.
        if (cornerRadius > 0) {
            for (int i = 0; i < 8; i++) {
                srcRadii[i] = cornerRadius;
            }
        } else {
            srcRadii[0] = srcRadii[1] = cornerTopLeftRadius; //左上角Y ，x
            srcRadii[2] = srcRadii[3] = cornerTopRightRadius; //右上角y ,x
            srcRadii[4] = srcRadii[5] = cornerBottomRightRadius; //右下角y ,x
            srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius; //左下角y ,x
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer covers srcRectF, which is empty until onSizeChanged first runs.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        // reset is needed because addRoundRect appends; without it each frame would add another
        // contour to the same path.
        path.reset();
        path.addRoundRect(srcRectF, srcRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
        // restore pops the saved layer and its clip, so later drawing on this canvas is not
        // clipped.
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        srcRectF.set(0, 0, w, h);
    }

    private int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
