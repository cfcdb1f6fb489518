/*
 * Masks the content this FrameLayout draws with a drawable read from XML. The children render into
 * an off-screen layer, and the mask is then composited over that layer in DST_OUT mode, which
 * erases the content where the mask is opaque and keeps it where the mask is transparent. The
 * constructor reads the drawable and its alignment, and initMask caches the paint, the blend mode
 * and the mask's intrinsic size. draw uses that size to decide whether to mask at all, and
 * drawMask scales the drawable to the container according to the alignment.
 */
package com.netease.yanxuan.tangram.templates.customviews.mainbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;

public class CommonMaskContainer extends FrameLayout {

    // available values for mAlignType
    protected static final int ALIGN_TOP = 0;
    protected static final int ALIGN_BOTTOM = 1;
    protected static final int ALIGN_LEFT = 2;
    protected static final int ALIGN_RIGHT = 3;
    protected static final int ALIGN_FULL = 4;

    protected Paint paint;           // 标准的画笔工具
    protected Xfermode xfermode;     // 核心混合模式
    protected int maskWidth;         // 遮罩的宽度
    protected int maskHeight;        // 遮罩的高度

    protected Drawable maskDrawable; // 遮罩的图片资源
    /**
     * Holds one of the ALIGN_ values. Any other value makes drawMask set no bounds.
     */
    protected int mAlignType;           // 图片对齐的方式

    public CommonMaskContainer(Context context) {
        this(context, null);
    }

    public CommonMaskContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMaskContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = null;
            try {
                ta = context.obtainStyledAttributes(attrs, R.styleable.CommonMaskContainer);
                // index 1: mask drawable, index 0: align type
                maskDrawable = ta.getDrawable(1);
                // When the attribute is absent this defaults to 0, which is ALIGN_TOP.
                mAlignType = ta.getInt(0, 0);
            } catch (Exception e) {
                // keep the defaults when the attributes cannot be read
            } finally {
                if (ta != null) {
                    // Recycled in finally, so the TypedArray is returned even when reading an
                    // attribute throws.
                    ta.recycle();
                }
            }
        }
        // Runs even when attrs is null, so paint and xfermode are set before any draw. In that
        // case maskDrawable stays null and draw falls back to plain drawing.
        initMask(context);
    }

    private void initMask(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(null);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        if (maskDrawable != null) {
            maskWidth = maskDrawable.getIntrinsicWidth();
            maskHeight = maskDrawable.getIntrinsicHeight();
            // Drawables without an intrinsic size report -1 here. The hook is notified, and draw
            // later skips masking because the sizes are not positive.
            if (maskHeight == -1 || maskWidth == -1) {
                onInvalidSize();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The positivity check also keeps the divisions by maskWidth and maskHeight in drawMask
        // from dividing by zero.
        if (maskDrawable == null || maskWidth <= 0 || maskHeight <= 0) {
            super.draw(canvas);
            return;
        }
        // 'hock' the original view up, use the off-screen buffer for the drawing
        paint.setXfermode(null);
        // The outer layer collects the normal rendering. The inner layer, saved with the DST_OUT
        // paint, is composited onto it by the inner restore, and the outer restore then writes the
        // result out. The two saves and restores must stay paired in this order.
        canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), paint, Canvas.ALL_SAVE_FLAG);

        // draw the original view
        super.draw(canvas);

        // Using PorterDuff Xfermodes
        paint.setXfermode(xfermode);

        // mask
        canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), paint, Canvas.ALL_SAVE_FLAG);
        drawMask(canvas);
        canvas.restore();

        // restore default setting
        canvas.restore();
    }

    protected void drawMask(Canvas canvas) {
        // maskDrawable draw
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        switch (mAlignType) {
            case ALIGN_TOP:
            case ALIGN_BOTTOM: {
                int width = containerWidth;
                // Keeps the mask's aspect ratio across the full width. For example, a 1080x600
                // container with a 360x60 mask gives 1080*60/360 = 180, so ALIGN_BOTTOM bounds are
                // (0, 420, 1080, 600). The integer division truncates.
                int height = width * maskHeight / maskWidth;
                maskDrawable.setBounds(0, mAlignType == ALIGN_TOP ? 0 : containerHeight - height, width, mAlignType == ALIGN_TOP ? height : containerHeight);
            }
            break;
            case ALIGN_LEFT:
            case ALIGN_RIGHT: {
                int height = containerHeight;
                // Same scaling along the height. A 1080x600 container with a 60x360 mask gives
                // 600*60/360 = 100, so ALIGN_RIGHT bounds are (980, 0, 1080, 600).
                int width = height * maskWidth / maskHeight;
                maskDrawable.setBounds(mAlignType == ALIGN_LEFT ? 0 : containerWidth - width, 0, mAlignType == ALIGN_LEFT ? width : containerWidth, height);
            }
            break;
            case ALIGN_FULL:
                maskDrawable.setBounds(0, 0, containerWidth, containerHeight);
                break;
        }
        // Draws even when no case matched, using whatever bounds the drawable already had.
        maskDrawable.draw(canvas);
    }

    /**
     * Called from initMask during construction when the intrinsic width or height is -1. It does
     * nothing by default.
     */
    protected void onInvalidSize() {

    }
}
