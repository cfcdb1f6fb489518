/*
 * Holds the release-style promotion banner look (title and banner background colors, text color,
 * text size, bold typeface), resolved once from resources at class load. CategoryGoodsHelper
 * applies it when a banner's timeType is 0, and uses textSize for free-tag text.
 */
package app.category.goods;

import android.graphics.Typeface;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

/**
 * banner默认样式
 */

public class BannerStyleDefaults {
    @ColorInt
    public static final int releaseTitleBgColor = ResourceUtil.getColor3(R.color.list_banner_normal_release_title_bg);
    @ColorInt
    public static final int releaseBannerBgColor = ResourceUtil.getColor3(R.color.list_banner_normal_release_banner_bg);
    @ColorInt public static final int textColor = ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white);
    public static final int textSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    public static final Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
}
