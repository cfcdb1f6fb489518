/*
 * Positions externally supplied child views as a two-by-two grid of scene cards, plus a cover view
 * at the top-left corner. Each card is an image with two stacked titles near its top-left and two
 * goods views side by side along its bottom edge. FrameLayout does the measuring, while onLayout
 * places every child by hand. coverView and the three arrays must be assigned before the first
 * layout, and setPadding only supplies the top offset used there.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/**
 * 场景视图的布局
 *
 */
public class HomeSceneGuideView extends FrameLayout {
    /**
     * Arrays are indexed by card: image i owns the titles and goods at 2i and 2i+1, so titleViews
     * and goodsViews need twice as many entries as imageViews.
     */
    public View coverView;
    public View[] imageViews;
    public View[] goodsViews;
    public View[] titleViews;

    /**
     * Computed once when the class loads, from the screen width at that moment.
     */
    public static final int halfWidth;
    public static final int goodsWidth;
    public static final int goodsSpacing;
    /**
     * Top offset added to every child except coverView; it is written only by setPadding.
     */
    public int paddingTop = 0;

    static {
        ScreenUtil.getScreenWidth();
        // Width of one card: the screen width minus both outer margins and the gap between the two
        // cards, halved. For example, (1080 - 2*30 - 20) / 2 = 500.
        halfWidth = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_manu_margin)) / 2;
        // Width of one of the two goods views inside a card after its side margins. With a 15 px
        // margin, (500 - 30) / 2 = 235.
        goodsWidth = (halfWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_scene_goods_margin) * 2) / 2;
        ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_scene_title_margin_left);

        // Also used as both the horizontal and the vertical gap between cards in onLayout.
        goodsSpacing = ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_manu_margin);
    }

    public HomeSceneGuideView(@NonNull Context context) {
        super(context);
    }

    public HomeSceneGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // t0 is the row top without padding. It is 0 for the first row and is moved to the second
        // row further down.
        int t0 = 0;
        int tp = paddingTop;
        int left = getResources().getDimensionPixelSize(R.dimen.yx_margin);
        int titleMarginLeft = getResources().getDimensionPixelSize(R.dimen.new_home_scene_title_margin_left);
        int titleMarginTop = getResources().getDimensionPixelSize(R.dimen.new_home_scene_title_margin_top);
        int goodsMarginH = getResources().getDimensionPixelSize(R.dimen.new_home_scene_goods_margin);
        int goodsMarginBottom = getResources().getDimensionPixelSize(R.dimen.new_home_scene_goods_margin_bottom);
        // 第一行
        for (int i = 0; i < imageViews.length / 2; i++) {
            // Covers the first half of the images, left to right; each step advances left by the
            // card's measured width plus goodsSpacing.
            View image = imageViews[i];
            image.layout(left, t0 + tp, left + imageViews[i].getMeasuredWidth(), t0 + tp + imageViews[i].getMeasuredHeight());
            View title0 = titleViews[i * 2];
            title0.layout(left + titleMarginLeft, t0 + tp + titleMarginTop, left + titleMarginLeft + title0.getMeasuredWidth(), t0 + tp + titleMarginTop + title0.getMeasuredHeight());
            View title1 = titleViews[i * 2 + 1];
            title1.layout(left + titleMarginLeft, t0 + tp + titleMarginTop + title0.getMeasuredHeight(), left + titleMarginLeft + title1.getMeasuredWidth(), t0 + tp + titleMarginTop + title0.getMeasuredHeight() + title1.getMeasuredHeight());
            View goods0 = goodsViews[i * 2];
            View goods1 = goodsViews[i * 2 + 1];

            // Goods are bottom-aligned goodsMarginBottom above the image's bottom edge. goods1
            // starts where goods0 ends, so the pair spans goodsMarginH plus both widths from the
            // card's left.
            int goodsBottom = t0 + tp + imageViews[i].getMeasuredHeight() - goodsMarginBottom;
            goods0.layout(left + goodsMarginH, goodsBottom - goods0.getMeasuredHeight(), left + goodsMarginH + goods0.getMeasuredWidth(), goodsBottom);
            goods1.layout(left + goodsMarginH + goods0.getMeasuredWidth(), goodsBottom - goods1.getMeasuredHeight(), left + goodsMarginH + goods0.getMeasuredWidth() + goods1.getMeasuredWidth(), goodsBottom);

            left += imageViews[i].getMeasuredWidth() + goodsSpacing;
        }

        // 第二行
        t0 = goodsSpacing + imageViews[0].getMeasuredHeight();
        // The second row starts back at the outer margin, one card height (taken from image 0)
        // plus goodsSpacing lower. Its loop starts at index 2, so with four images the rows hold
        // images 0-1 and 2-3.
        left = getResources().getDimensionPixelSize(R.dimen.yx_margin);
        for (int i = 2; i < imageViews.length; i++) {
            View image = imageViews[i];
            image.layout(left, t0 + tp, left + imageViews[i].getMeasuredWidth(), t0 + tp + imageViews[i].getMeasuredHeight());
            View title0 = titleViews[i * 2];
            title0.layout(left + titleMarginLeft, t0 + tp + titleMarginTop, left + titleMarginLeft + title0.getMeasuredWidth(), t0 + tp + titleMarginTop + title0.getMeasuredHeight());
            View title1 = titleViews[i * 2 + 1];
            title1.layout(left + titleMarginLeft, t0 + tp + titleMarginTop + title0.getMeasuredHeight(), left + titleMarginLeft + title1.getMeasuredWidth(), t0 + tp + titleMarginTop + title0.getMeasuredHeight() + title1.getMeasuredHeight());
            View goods0 = goodsViews[i * 2];
            View goods1 = goodsViews[i * 2 + 1];

            int goodsBottom = t0 + tp + imageViews[i].getMeasuredHeight() - goodsMarginBottom;
            goods0.layout(left + goodsMarginH, goodsBottom - goods0.getMeasuredHeight(), left + goodsMarginH + goods0.getMeasuredWidth(), goodsBottom);
            goods1.layout(left + goodsMarginH + goods0.getMeasuredWidth(), goodsBottom - goods1.getMeasuredHeight(), left + goodsMarginH + goods0.getMeasuredWidth() + goods1.getMeasuredWidth(), goodsBottom);

            left += imageViews[i].getMeasuredWidth() + goodsSpacing;
        }

        // coverView is placed last, at the view's origin with its own measured size, and ignores
        // paddingTop.
        coverView.layout(0, 0, coverView.getMeasuredWidth(), coverView.getMeasuredHeight());
    }

    // 只记录上边距，由 onLayout 使用
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Left, right and bottom are dropped and the base class padding is not changed, so
        // FrameLayout measurement sees no padding from this call.
        this.paddingTop = top;
    }
}
