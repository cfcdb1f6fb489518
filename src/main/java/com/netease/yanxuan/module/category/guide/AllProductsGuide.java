/*
 * One-time guide overlay pointing at the "all products" entry. It dims the screen, clears a circle
 * around the target rectangle, draws an arrow image, a two-line hint and an outlined "got it"
 * button. show displays it only if guides are not suppressed, the stored flag
 * "key_all_products_guide" is false and the static isLoaded is false. A tap removes it through the
 * base click handler. remove frees both bitmaps and stores the flag, so later show calls return
 * early.
 */
package com.netease.yanxuan.module.category.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.db.GuideStateStore;

/**
 * 分类-全部商品浏览指引view
 */
public class AllProductsGuide extends BaseGuideLayout {
    /**
     * 为true时不再显示
     */
    public static boolean isLoaded = false;
    /**
     * 只绘制一次
     */
    public boolean drawn = false;

    /**
     * The arrow image is decoded in the constructor and recycled in remove.
     */
    private Bitmap bitmap;

    public AllProductsGuide(Context context, GuideItem currentStep) {
        super(context, currentStep);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_classify_arrows1, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first pass draws, and only when it has a non-empty target and a mask bitmap
        // that has not been recycled. drawn is set before drawing, so every later pass skips base
        // drawing entirely.
        if (!drawn && currentStep != null && !currentStep.isEmpty() && !maskBitmap.isRecycled()) {
            drawn = true;
            super.onDraw(canvas);
        }
    }

    /**
     * 绘制内容
     */
    @Override
    protected void drawContent(Canvas canvas) {
        //清除指定区域
        canvas.drawCircle(currentStep.getRect().centerX(), currentStep.getRect().centerY() - 10, getRadius(), clearPaint);

        //绘制箭头
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.white));
        // The arrow starts 16dp right of the target's left edge. Its top sits 5dp below the bottom
        // of the cleared circle (centerY - 10 + radius).
        float startX = currentStep.getRect().left + ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp);
        canvas.drawBitmap(bitmap, startX, currentStep.getRect().centerY()
                - 10 + getRadius() + ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp), paint);

        //绘制指导文字
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_14dp));
        // The prefix measured is 20 characters, the whole hint string, and its height feeds the
        // baseline below.
        Rect rect = new Rect();
        String text = "点击【全部商品】，可以浏览悦购所有商品。";
        paint.getTextBounds(text, 0, 20, rect);
        // The hint wraps at maxTextWidth. The second part is "" when the text fits on one line.
        Pair<String, String> splitTextByWidth = splitTextByWidth(maxTextWidth, text, paint);
        // First baseline = circle bottom + arrow height + text height - 10. The second line is
        // drawn lineSpacing lower, both just right of the arrow with a 10px gap.
        int baseLine = currentStep.getRect().centerY() - 10 + getRadius() + bitmap.getHeight() + rect.height() - 10;
        canvas.drawText(splitTextByWidth.first, startX + bitmap.getWidth() + 10, baseLine, paint);
        baseLine += lineSpacing;
        canvas.drawText(splitTextByWidth.second, startX + bitmap.getWidth() + 10, baseLine, paint);

        //绘制退出指引按钮
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.size_1dp));
        paint.setStyle(Paint.Style.STROKE);
        // The button is 200dp wide and centered horizontally. endY is its top edge and startY its
        // bottom edge, 40dp lower. Example at 3px per dp on a 1920px screen: top = 1920 - 120 -
        // 444 + 15 = 1371, bottom = 1491.
        float startX1 = (ScreenUtil.screenWidth - getResources().getDimensionPixelSize(R.dimen.size_200dp)) / 2f;
        float endY = ScreenUtil.screenHeight - getResources().getDimensionPixelSize(R.dimen.size_40dp)
                - getResources().getDimensionPixelSize(R.dimen.size_148dp)
                + getResources().getDimensionPixelSize(R.dimen.size_5dp);
        float endX = startX1 + getResources().getDimensionPixelSize(R.dimen.size_200dp);
        float startY = endY + getResources().getDimensionPixelSize(R.dimen.size_40dp);
        float rx = getResources().getDimensionPixelSize(R.dimen.size_50dp);
        float ry = getResources().getDimensionPixelSize(R.dimen.size_50dp);
        canvas.drawRoundRect(startX1, endY, endX, startY, rx, ry, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_16dp));
        // The label is centered horizontally by its measured width. Vertically it sits at top +
        // 20dp + half its height - 5.
        paint.getTextBounds("我知道了", 0, 4, rect);
        canvas.drawText("我知道了", (ScreenUtil.screenWidth - rect.width()) / 2,
                endY + getResources().getDimensionPixelSize(R.dimen.size_20dp)
                        + rect.height() / 2f - 5, paint);
    }

    @Override
    public void onClick(View view) {
        // Delegates to the base handler, which removes the overlay on any tap.
        super.onClick(view);
    }

    @Override
    public void show() {
        // When guides are suppressed, the guide is marked as seen without being shown, so it never
        // appears later either.
        if (isGuideSuppressed()) {
            GuideStateStore.putBoolean("guide_state", "key_all_products_guide", true);
        } else if (!GuideStateStore.getBoolean("guide_state", "key_all_products_guide", false) && !AllProductsGuide.isLoaded) {
            // Calls updateRect() once if the target rect is empty, and does not show while it
            // stays empty, since the drawing depends on it.
            if (currentStep.isEmpty()) {
                currentStep.updateRect();
                if (currentStep.isEmpty()) {
                    return;
                }
            }
            // Attaches the overlay to the window and then requests a draw.
            super.show();
            invalidate();
        }
    }

    @Override
    protected int getRadius() {
        // A 52dp radius, slightly larger than the base 50dp.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_52dp);
    }

    @Override
    protected void remove() {
        // The base call recycles the mask bitmap. This method then frees the arrow and persists
        // the flag that makes show skip from now on.
        super.remove();
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        GuideStateStore.putBoolean("guide_state", "key_all_products_guide", true);
    }

}
