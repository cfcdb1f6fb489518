/*
 * Holds the default look of a normal notice banner as shared constants: title and banner
 * background colors, text color, a 9dp text size in pixels and a plain typeface. All values are
 * read from resources once, when the class is first loaded.
 */
package app.category.goods;

import android.graphics.Typeface;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

public class BannerStyles {

    @ColorInt
    public static final int normalNoticeTitleBgColor = ResourceUtil.getColor3(R.color.list_banner_normal_notice_title_bg);
    @ColorInt
    public static final int normalNoticeBannerBgColor = ResourceUtil.getColor3(R.color.list_banner_normal_notice_banner_bg);
    @ColorInt
    public static final int normalNoticeTextColor = ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33);
    public static final int normalNoticeTextSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp);
    public static final Typeface normalNoticeTypeface;

    static {
        ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);
        normalNoticeTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    }

}
