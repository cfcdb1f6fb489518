/*
 * Abstract full-screen overlay that paints a translucent mask into an offscreen bitmap. Subclasses
 * cut holes and draw onto that bitmap in drawContent, and onDraw then copies it to the screen.
 * show attaches the view on top of the window's decor view, wrapping the decor view in a
 * FrameLayout if needed. remove undoes that and recycles the mask. A click anywhere calls remove.
 * paint and clearPaint are shared with subclasses, and splitTextByWidth wraps hint text into at
 * most two lines.
 */
package com.netease.yanxuan.module.category.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.util.List;

public abstract class BaseGuideLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Computed once at class load: a 20dp gap between hint lines and a 196dp wrap width.
     */
    public static final int lineSpacing;
    public static final int maxTextWidth;

    static {
        lineSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp);
        maxTextWidth = ResourceUtil.getDimensionPixelSize(R.dimen.size_196dp);
    }

    /**
     * Each constructor sets either stepList or currentStep, and the other field stays null.
     */
    protected List<GuideItem> stepList;
    private ViewGroup decorView;
    protected Canvas maskCanvas;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Bitmap maskBitmap;
    protected GuideItem currentStep;

    public BaseGuideLayout(@NonNull Context context, GuideItem currentStep) {
        super(context);
        init(context);
        this.currentStep = currentStep;
    }

    public BaseGuideLayout(@NonNull Context context, List<GuideItem> stepList) {
        super(context);
        init(context);
        this.stepList = stepList;
    }

    private void init(Context context) {
        // The context is cast to Activity, so any other context type fails here with a
        // ClassCastException.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // The ARGB_8888 mask is the size of the whole screen, at 4 bytes per pixel, about 8.3 MB
        // at 1080x1920.
        maskBitmap = Bitmap.createBitmap(ScreenUtil.screenWidth,
                ScreenUtil.screenHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        // Shapes drawn with clearPaint set pixels to fully transparent, which punches see-through
        // holes in the mask.
        clearPaint.setXfermode((new PorterDuffXfermode(PorterDuff.Mode.CLEAR)));
        // FrameLayout skips onDraw by default, and this turns it back on.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getResources() == null) {
            return;
        }
        //背景色
        paint.setColor(getResources().getColor(R.color.black_alpha70));
        // Refills the whole mask each pass, which also covers holes cut in earlier passes, before
        // drawContent cuts them again.
        maskCanvas.drawRect(0, 0, ScreenUtil.screenWidth, ScreenUtil.screenHeight, paint);
        drawContent(maskCanvas);
        // The shared paint's alpha, as left by drawContent, also applies to the bitmap copy.
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
    }

    /**
     * 绘制具体内容
     */
    protected abstract void drawContent(Canvas canvas);

    protected int getRadius() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
    }

    /**
     * 将指引层添加到decorView上；
     * decorView不是FrameLayout时，先在其位置插入一个FrameLayout并把decorView放入其中
     */
    public void show() {
        // A FrameLayout decor takes the overlay as its last child, so the overlay covers
        // everything. Otherwise a new FrameLayout takes the decor's place and holds both the decor
        // view and the overlay.
        if (decorView instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(this, decorView.getChildCount(), layoutParams);
        } else {
            FrameLayout frameLayout = new FrameLayout(getContext());
            ViewGroup frameLayout1 = (ViewGroup) decorView.getParent();
            frameLayout1.removeView(decorView);
            frameLayout1.addView(frameLayout, decorView.getLayoutParams());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(decorView, layoutParams);
            frameLayout.addView(this, layoutParams);
        }
    }

    /**
     * 移除view
     * parent为RelativeLayout或FrameLayout时直接移除；
     * 否则移除后将parent的第一个子view放回parent原来的位置
     * 最后回收蒙层位图
     */
    protected void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent instanceof RelativeLayout || parent instanceof FrameLayout) {
            parent.removeView(this);
        } else {
            parent.removeView(this);
            // In the wrapped case child 0 is the original decor view. It goes back into the
            // wrapper's slot with the wrapper's layout params.
            View realView = parent.getChildAt(0);
            ViewGroup frameLayout = (ViewGroup) parent.getParent();
            frameLayout.removeView(parent);
            frameLayout.addView(realView, parent.getLayoutParams());
        }
        // Subclass draws check isRecycled, since a recycled mask cannot be drawn.
        if (!maskBitmap.isRecycled()) {
            maskBitmap.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        remove();
    }

    protected boolean isGuideSuppressed() {
        return GlobalInfo.shouldSkipGuide();
    }

    /**
     * 根据最大宽度分割字符串
     */
    protected Pair<String, String> splitTextByWidth(int maxWidth, String text, Paint paint) {
        Rect rect = new Rect();
        int length = text.length();
        int hitIndex = 0;
        // Measures growing prefixes. Suppose the first prefix wider than maxWidth has i
        // characters: the first line keeps i - 1 characters, so at i = 15 it holds 14. The full
        // string is never measured, and when hitIndex stays 0 the whole text is returned with "".
        for (int i = 0; i < length; i++) {
            paint.getTextBounds(text, 0, i, rect);
            if (rect.width() > maxWidth) {
                hitIndex = i - 1;
                break;
            }
        }
        if (hitIndex > 0) {
            String first = text.substring(0, hitIndex);
            String sencond = text.substring(hitIndex, length);
            return new Pair<>(first, sencond);
        }
        return new Pair<>(text, "");
    }
}
