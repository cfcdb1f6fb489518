/*
 * Builds goods-name-plus-price text that fits in at most two lines of a TextView and colors the
 * price red. It measures each candidate with StaticLayout, using the view's paint and a given
 * width. buildPriceAsync runs that measurement on BackgroundExecutor and hands the result to the
 * callback on the main thread through mainHandler. Separate helpers size a promotion logo view
 * from the logo's aspect ratio and load the image.
 */
package app.goods.price;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import text.StringUtils2;
import app.task.BackgroundExecutor;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;

public class PriceLabelHelper {
    /**
     * Resolved once, when the class is first loaded, and used to format the price before it is
     * measured.
     */
    public static final String priceFormat = ResourceUtil.getString2(R.string.gda_commodity_price_format);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Concatenates name, separator and price; buildPriceText passes the full or trimmed name with
     * "\n", "  " or "...  ".
     */
    public static SpannableString highlightSuffix(String name, String separator, String price) {
        SpannableString text = new SpannableString(name + separator + price);
        // Only the last price.length() characters are colored, so only the suffix (the price) turns
        // red.
        text.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.yx_red)), text.length() - price.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static SpannableString buildPriceText(TextView tvGoodsName, CategoryItemVO categoryItemVO, int width) {
        String price = StringUtils2.formatPrice(categoryItemVO.primaryRetailPrice);
        price = String.format(priceFormat, price);

        String goodsName = categoryItemVO.name;
        StaticLayout sl = new StaticLayout(goodsName, tvGoodsName.getPaint(),
                width, Layout.Alignment.ALIGN_NORMAL, 0,
                0, false);
        // A one-line name puts the price on its own second line, after a newline.
        if (sl.getLineCount() == 1) {
            return highlightSuffix(goodsName, "\n", price);
        }
        // For a two-line name, first try the price on the same line after two spaces. If that
        // spills onto a third line, drop name characters from the end, adding "...", until the
        // text fits in two lines.
        if (sl.getLineCount() == 2) {
            sl = new StaticLayout(goodsName + "  " + price, tvGoodsName.getPaint(),
                    width, Layout.Alignment.ALIGN_NORMAL, 0,
                    0, false);
            if (sl.getLineCount() == 2) {
                return highlightSuffix(goodsName, "  ", price);
            } else {
                for (int i = goodsName.length(); i > 0; i--) {
                    sl = new StaticLayout(goodsName.substring(0, i) + "...  " + price, tvGoodsName.getPaint(),
                            width, Layout.Alignment.ALIGN_NORMAL, 0,
                            0, false);
                    if (sl.getLineCount() == 2) {
                        return highlightSuffix(goodsName.substring(0, i), "...  ", price);
                    }
                }
            }
        } else {
            // Longer names start from the last character of the second line and shrink one at a
            // time: if line two ends at index 40, it tries 39 characters plus "...  " and the
            // price, then 38, and so on.
            int endIndex = sl.getLineEnd(1) - 1;
            while (endIndex > 0) {
                sl = new StaticLayout(goodsName.substring(0, endIndex) + "...  " + price, tvGoodsName.getPaint(),
                        width, Layout.Alignment.ALIGN_NORMAL, 0,
                        0, false);
                if (sl.getLineCount() == 2) {
                    return highlightSuffix(goodsName.substring(0, endIndex), "...  ", price);
                }
                endIndex--;
            }
        }
        // Reached only when no trimmed candidate fits in two lines.
        return null;
    }

    public static void loadLogo(SimpleDraweeView sdvLogo, BigPromLogoVO promLogo, int height) {
        // The width keeps the logo's aspect ratio at the target height, and 1f forces float math:
        // height 56 with a 100x50 logo gives 56 / 50 * 100 = 112.
        int logoWidth = ((int) (height * 1f / promLogo.height * promLogo.width));

        ViewGroup.LayoutParams params = sdvLogo.getLayoutParams();
        params.width = logoWidth;
        params.height = height;
        sdvLogo.setLayoutParams(params);
        ImageLoadHelper.loadWithDefaultQuality(sdvLogo, promLogo.logoUrl, logoWidth, height);
    }

    public static void loadDefaultLogo(SimpleDraweeView sdvLogo, BigPromLogoVO promLogo) {
        // The default height is a 28dp dimension resource converted to pixels.
        int height = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_28dp);
        loadLogo(sdvLogo, promLogo, height);
    }

    public static void loadLogoWithDimen(SimpleDraweeView sdvLogo, BigPromLogoVO promLogo, @DimenRes int id) {
        int logoHeight = ResourceUtil.getDimensionPixelSize2(id);
        loadLogo(sdvLogo, promLogo, logoHeight);
    }

    /**
     * A null callback returns without measuring, since nothing would receive the result.
     */
    public static void buildPriceAsync(final TextView tvGoodsName, final CategoryItemVO categoryItemVO, final int width, final PriceCallback callback) {
        if (callback == null) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SpannableString priceText = buildPriceText(tvGoodsName, categoryItemVO, width);
                notifyResult(callback, priceText);
            }
        });
    }

    public static void notifyResult(PriceCallback callback, SpannableString priceText) {
        postResult(callback, priceText);
    }

    public static void postResult(final PriceCallback callback, final SpannableString priceText) {
        // Posting to the main looper lets onLoaded touch views even though measurement ran on a
        // background thread; priceText may be null here.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(priceText);
            }
        });
    }

    public interface PriceCallback {
        void onLoaded(SpannableString priceText);
    }
}
