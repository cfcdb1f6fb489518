/*
 * Wraps a price row view: it looks up the actual price and the struck-through original price text
 * views once, on construction, and writes formatted prices into them.
 */
package refund.aftersale.price;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

public class RefundPriceHolder {
    public View rootView;
    public TextView actualPriceView;
    public TextView originalPriceView;

    public RefundPriceHolder(View root) {
        rootView = root;
        initViews();
    }

    public final <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public final void initViews() {
        actualPriceView = findView(R.id.tv_actual_price_goods);
        originalPriceView = findView(R.id.tv_original_price_goods);
        // setFlags replaces every existing paint flag with strike-through plus anti-aliasing.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public final String formatPriceWithPrefix(double price) {
        return ResourceUtil.getFormattedString(R.string.esa_price_format_four_prefix, price);
    }

    /**
     * Without cents the price is cast to int, which drops the fraction, so 12.9 shows as 12.
     */
    public final String formatRefundPrice(double price, boolean containsCent) {
        return containsCent ? ResourceUtil.getFormattedString(R.string.chinese_money_formatter, price) :
                ResourceUtil.getFormattedString(R.string.refund_price_format_zero_decimal, (int) price);
    }

    /**
     * The bold flag only chooses the format string: the prefixed format when true and the cent
     * format otherwise. No typeface is changed here.
     */
    public void setActualPrice(double price, boolean bold) {
        if (bold) {
            actualPriceView.setText(formatPriceWithPrefix(price));
        } else {
            actualPriceView.setText(formatRefundPrice(price, true));
        }
    }

    public void setOriginalPrice(double price) {
        originalPriceView.setText(formatRefundPrice(price, true));
    }

    public void setActualPriceText(String text) {
        actualPriceView.setText(text);
    }

    // 原价显示状态 input
    public void setOriginalPriceVisible(boolean visibility) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        originalPriceView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
