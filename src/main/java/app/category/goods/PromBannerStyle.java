/*
 * Describes how one promotion banner title is drawn, as a mutable holder of the banner data,
 * colors, size, typeface and text. Its starting values come from BannerStyleDefaults and
 * BannerStyles. The nested SaleStyles classes group fixed constants for sale notice banners and
 * sale release banners, and each class reads its values from resources when it is first loaded.
 */
package app.category.goods;

import android.graphics.Typeface;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.BigPromBannerVO;

import app.util3.ResourceUtil;

public final class PromBannerStyle {

    public BigPromBannerVO bannerVo;
    @ColorInt
    public int titleColor = BannerStyleDefaults.whiteColor;
    public int defaultSize;
    /**
     * Both fields start at the same spacing value, so defaultSize still holds that starting value
     * if size is changed later.
     */
    public int size = defaultSize = BannerStyleDefaults.titleSpacing;
    @ColorInt
    public int noticeTitleBgColor = BannerStyleDefaults.normalTitleColor;
    @ColorInt
    public int noticeBannerBgColor = BannerStyleDefaults.normalBannerBgColor;
    public Typeface typeface = BannerStyles.normalNoticeTypeface;
    public String text = "";

    public static class SaleStyles {
        @ColorInt
        public static final int saleTitleColor = ResourceUtil.getColor3(2131100232);

        public static class SaleNoticeStyles {
            @ColorInt
            public static final int saleNoticeTitleBg = ResourceUtil.getColor3(R.color.list_banner_sale_notice_title_bg);
            @ColorInt
            public static final int saleNoticeBannerBg = ResourceUtil.getColor3(R.color.list_banner_sale_notice_banner_bg);
            public static final Typeface saleNoticeTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            public static final int saleNoticeSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp);

            static {
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);
            }
        }

        public static class SaleReleaseStyles {
            @ColorInt
            public static final int saleReleaseTitleBg = ResourceUtil.getColor3(R.color.list_banner_sale_release_title_bg);
            @ColorInt
            public static final int saleReleaseBannerBg = ResourceUtil.getColor3(R.color.list_banner_sale_release_banner_bg);
            /**
             * Release banners use bold text at 10dp, while notice banners use normal text at 9dp.
             */
            public static final Typeface saleReleaseTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            public static final int saleReleaseSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        }
    }
}
