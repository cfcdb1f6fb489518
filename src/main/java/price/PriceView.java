package price;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import text.StringUtils2;

/**
 * The price block of a goods row (view_gift_price_goods): the price paid and, struck through, the
 * retail price.
 */
public class PriceView {
    private final TextView actualPrice;
    private final TextView retailPrice;

    public PriceView(View view) {
        actualPrice = view.findViewById(R.id.tv_actual_price_goods);
        retailPrice = view.findViewById(R.id.tv_original_price_goods);
        retailPrice.setPaintFlags(retailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Exchange rows pass the retail price as the price; the text is the same for both.
     */
    public void setPrice(double price, boolean exchange) {
        actualPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, StringUtils2.formatPrice(price)));
    }

    public void setShowPrice(String showPrice) {
        actualPrice.setText(showPrice);
    }

    public void setRetailPrice(double price) {
        retailPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, StringUtils2.formatPrice(price)));
    }

    public void setRetailVisible(boolean visible) {
        retailPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
