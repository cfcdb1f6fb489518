/*
 * Precomputes pixel sizes for the guess-like feed as static constants, evaluated once when the
 * class first loads, from the screen width, the status bar height and dimension resources; the
 * scaled values truncate to int.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import com.netease.yanxuan.R;

public class GuessLikeDimens {
    /**
     * Half of the screen width left after subtracting m_space; for example, a 1080 px screen with
     * a 30 px space gives 525.
     */
    public static final int sideMargin = (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.m_space)) / 2);
    public static final int cellGap = (int) ResourceUtil.getDimensionPixelSize2(R.dimen.index_guess_like_divider_width);
    public static final int cellWidth = sideMargin;
    /**
     * The scaled sizes multiply cellWidth by fixed factors and truncate, so they track the screen
     * width.
     */
    public static final int cellHeight = (int) (cellWidth * 1.7246376F);
    public static final int cellPaddedWidth = cellWidth + (int) ResourceUtil.getDimensionPixelSize2(R.dimen.padding);
    public static final int imageWidth = (int) (cellWidth * 1.5257143F);
    /**
     * Adding one to an odd difference makes the halving on the next line exact: imageWidth 801
     * with a 20 px gap gives 781, so the width becomes 802 and imageHalfGap becomes 391.
     */
    public static final int imageWidthAligned = (imageWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.small_image_text_gap)) % 2 != 0 ? imageWidth + 1 : imageWidth; // 保证 (宽 - 间距) 为偶数
    public static final int imageHalfGap = (imageWidthAligned - ResourceUtil.getDimensionPixelSize2(R.dimen.small_image_text_gap)) / 2;
    public static final int imageSpacing = imageHalfGap;
    public static final int tabWidth = (int) (cellWidth * 0.7342857F);
    public static final int innerWidth = cellWidth - ((int) ResourceUtil.getDimensionPixelSize2(R.dimen.index_guess_like_divider_width)) * 2;
    public static final int bannerWidth = (int) (cellWidth * 1.6285714F);
    public static final int bannerHeight = (int) (cellWidth * 0.85142857F);
    /**
     * Integer arithmetic: a 525 px cell gives 6300 / 350 = 18 px.
     */
    public static final int cornerRadius = cellWidth * 12 / 350;
    public static final int dividerHeight = (int) ResourceUtil.getDimensionPixelSize2(R.dimen.guess_like_tab_info_m_space);
    public static final int topOffset = (int) ResourceUtil.getDimensionPixelSize2(R.dimen.index_filter_height) + ScreenUtils2.getStatusBarHeight();
    public static final int bottomOffset = (int) ResourceUtil.getDimensionPixelSize2(R.dimen.index_filter_height) + ScreenUtils2.getStatusBarHeight();
    public static final int offsetDiff = bottomOffset - topOffset;
    public static final int slideWidth = (int) (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.small_image_text_gap) * 2);
    /**
     * Integer division drops the remainder, so five steps can fall short of slideWidth by up to 4
     * px.
     */
    public static final int slideStep = slideWidth / 5;
    public static final int indicatorWidth = (int) (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.small_image_text_gap) * 2);
    public static final int indicatorStep = indicatorWidth / 5;
}
