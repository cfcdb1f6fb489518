/*
 * Helpers for home item cards: fitting a goods name and its price into at most two lines of a
 * TextView, sizing promotion logos by their aspect ratio, and small view and context utilities.
 * Price text is measured with StaticLayout against the TextView's paint and a given width.
 * loadPriceAsync runs that measuring on BackgroundExecutor and hands the result back through
 * mainHandler, so the callback runs on the main thread.
 */
package app.home.item.price;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import app.task.BackgroundExecutor;
import core.image.ImageLoader;
import app.util3.ResourceUtil;
import text.StringUtils2;

public class ItemPriceUtils {
    /**
     * Bound to the main looper so that posted callbacks run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Read once when the class loads; String.format fills it with the formatted price.
     */
    public static final String priceFormat = ResourceUtil.getString(R.string.gda_commodity_price_format);

    /* ------------------------------------------------------------------ */
    /*  Price / layout helpers                                            */
    /* ------------------------------------------------------------------ */
    public static void padParentMargin(View v) {
        // Overwrites the parent's whole padding: left and right become the card margin, and top
        // and bottom become zero. Nothing happens when the parent is not a ViewGroup.
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v.getParent();
            int m = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left);
            vg.setPadding(m, 0, m, 0);
        }
    }

    public static Activity unwrapActivity(Context ctx) {
        // Follows getBaseContext() through nested wrappers until it reaches an Activity, and
        // returns null if the chain ends without one.
        if (ctx instanceof Activity) return (Activity) ctx;
        if (ctx instanceof ContextWrapper) return unwrapActivity(((ContextWrapper) ctx).getBaseContext());
        return null;
    }

    /* --------------------------- price text --------------------------- */

    /** Build price SpannableString synchronously. */
    public static SpannableString buildPriceText(TextView tv, CategoryItemVO item, int widthPx) {
        int len = 0;

        String priceValue = StringUtils2.formatPrice(item.primaryRetailPrice);
        String priceText = String.format(priceFormat, priceValue);
        String goodsName = item.name;

        // single-line info
        StaticLayout one = new StaticLayout(goodsName, tv.getPaint(), widthPx, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
        // A name that fits on one line gets the price on its own second line.
        if (one.getLineCount() == 1) {
            return makeColoredSpan(goodsName, "\n", priceText);
        }
        if (one.getLineCount() == 2) {
            // try same line of text + price
            StaticLayout span = new StaticLayout(goodsName + "  " + priceText, tv.getPaint(), widthPx, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
            // If the name, two spaces and the price still fit in two lines, nothing is cut.
            if (span.getLineCount() == 2) return makeColoredSpan(goodsName, "  ", priceText);
            // truncate 2-line
            len = goodsName.length();
            // Drops one trailing character at a time and adds an ellipsis until the name, ellipsis
            // and price fit in two lines, so the first fit is the longest prefix that works.
            while (len > 0) {
                StaticLayout tmp = new StaticLayout(goodsName.substring(0,len) + "...  " + priceText, tv.getPaint(), widthPx, Layout.Alignment.ALIGN_NORMAL, 0f,0f,false);
                if (tmp.getLineCount()==2) return makeColoredSpan(goodsName.substring(0,len), "...  ", priceText);
                len--;
            }
        } else {
            // Longer names start the search just before the end of the second line, since nothing
            // past it can fit; for example, if line two ends at offset 30, the first try keeps 29
            // characters.
            len = one.getLineEnd(1) - 1; // start
            while (len > 0) {
                StaticLayout tmp = new StaticLayout(goodsName.substring(0,len) + "...  " + priceText, tv.getPaint(), widthPx, Layout.Alignment.ALIGN_NORMAL, 0f,0f,false);
                if (tmp.getLineCount()==2) return makeColoredSpan(goodsName.substring(0,len), "...  ", priceText);
                len--;
            }
        }
        // Reached when no prefix fits; callers get null, and loadPriceAsync passes that null on to
        // its callback.
        return null;
    }

    public static SpannableString makeColoredSpan(String front, String mid, String price) {
        SpannableString sp = new SpannableString(front + mid + price);
        // Only the last price.length() characters are colored, so the span covers just the price
        // whatever front and mid hold; for example, "Cup", two spaces and a four-character price
        // give a span from 5 to 9.
        sp.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red)), sp.length()-price.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public interface SpannableCallback { void onSpannable(SpannableString sp); }

    /** Asynchronously builds price text via {@link BackgroundExecutor}. */
    public static void loadPriceAsync(final TextView tv, final CategoryItemVO item, final int w, final SpannableCallback cb) {
        // Without a callback, no work is queued.
        if (cb==null) return;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SpannableString sp = buildPriceText(tv, item, w);
                deliverText(cb, sp);
            }
        });
    }

    private static void deliverText(final SpannableCallback cb, final SpannableString sp) {
        // Posting to mainHandler moves delivery from the background thread to the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.onSpannable(sp);
            }
        });
    }

    /* ----------------------------- logos ---------------------------- */

    public static void setLogo(SimpleDraweeView view, BigPromLogoVO logo) {
        setLogoSized(view, logo, ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp));
    }

    public static void setLogoSized(SimpleDraweeView view, BigPromLogoVO logo, int height) {
        // The width keeps the logo's aspect ratio at the requested height: a 200×50 logo shown 56
        // px high gets 56 / 50 × 200 = 224 px, and the int cast drops any fraction.
        int ratio = (int) (height * 1.0f / logo.height * logo.width);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ratio;
        lp.height = height;
        view.setLayoutParams(lp);
        // The loader gets the same pixel size, so the thumbnail matches the laid-out box.
        ImageLoader.loadThumbnail(view, logo.logoUrl, ratio, height);
    }

    public static void setLogoByRes(SimpleDraweeView view, BigPromLogoVO logo, @DimenRes int resId) {
        setLogoSized(view, logo, ResourceUtil.getDimensionPixelSize(resId));
    }
}
