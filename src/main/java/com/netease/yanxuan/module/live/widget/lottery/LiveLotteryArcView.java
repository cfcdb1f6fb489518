/*
 * An ImageView that clips its image to a shape whose bottom edge is a downward curve. Width and
 * height are taken only from exact measure specs and used in onDraw to build a closed path: from
 * the top-left corner down the left edge, a quadratic curve across to the right edge, then up to
 * the top-right. With the MATRIX scale type, updateImageMatrix scales a narrower drawable up
 * uniformly to fill the width. A software layer is set so the clip path is drawn by the software
 * renderer.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.netease.yanxuan.R;

/**
 * 直播口令抽奖底部view
 */
public class LiveLotteryArcView extends AppCompatImageView {

    private PaintFlagsDrawFilter drawFilter;

    private int arcHeight; // 弧高

    private int mWidth;
    private int mHeight;
    private Path mPath;
    private Paint mPaint;
    private Matrix mMatrix;

    public LiveLotteryArcView(Context context) {
        this(context, null);
    }

    public LiveLotteryArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLotteryArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveLotteryArcView);
        try {
            // Index 0 is the arc height in pixels; with the default of 0, both end points and the
            // control point share the bottom line, so the clip becomes a plain rectangle.
            arcHeight = typedArray.getDimensionPixelSize(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
            // The finally block runs even if reading fails, so paint, path, matrix and filter are
            // always created.
            mPaint = new Paint();
            mPath = new Path();
            mPaint.setAntiAlias(true);//抗锯齿

            //优化图片缩放质量
            mMatrix = new Matrix();
            drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
            //关闭硬件加速
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        //可以绘制一个贝塞尔曲线
        mPath.reset();
        // After reset the path starts at (0, 0). Example: height 200 and arc 20 put both ends at y
        // = 180 and the control point at y = 220, so the curve's midpoint reaches y = 200, the
        // bottom of the view.
        mPath.lineTo(0, mHeight - arcHeight);
        //高度减去弧高，即贝塞尔曲线开始消失的地方
        mPath.quadTo(mWidth / 2f, ((float) mHeight) + arcHeight, mWidth, mHeight - arcHeight);
        mPath.lineTo(mWidth, 0);
        mPath.close();//闭合路径

        //将画布裁剪为Path中绘制拟合的形状
        canvas.clipPath(mPath);
        //画出被拟合形状，超出部分无法显示
        super.onDraw(canvas);
    }

    /**
     * 对ImageView的wrapImage时，Matrix进行缩放
     */
    private void updateImageMatrix() {
        ImageView.ScaleType scaleType = getScaleType();

        if (scaleType == ScaleType.MATRIX) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Only scales up. Example: a 300 px wide drawable in a 600 px view gets scale 2.0 on
            // both axes; before width is known, mWidth is 0 and nothing is scaled.
            if (intrinsicWidth < mWidth) {
                float scale = mWidth * 1.0f / drawable.getIntrinsicWidth();
                mMatrix.setScale(scale, scale);
                setImageMatrix(mMatrix);
            }
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Rescales whenever a layout is requested, for instance after a new drawable, not only
        // when the size changes.
        updateImageMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Modes other than EXACTLY keep the previous value, 0 at first, and setMeasuredDimension
        // overrides the size the superclass measured, so wrap_content measures as 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
