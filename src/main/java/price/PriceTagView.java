package price;

import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import text.StringUtils2;

/**
 * The price of a goods row (view_gift_price_goods), from a number or from the server's display
 * text.
 */
public class PriceTagView {
    private final TextView priceView;

    public PriceTagView(View view) {
        priceView = view.findViewById(R.id.tv_actual_price_goods);
    }

    /**
     * Exchange rows pass the retail price as the price; the text is the same for both.
     */
    public void setPrice(double price, boolean exchange) {
        priceView.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, StringUtils2.formatPrice(price)));
    }

    public void setShowPrice(String showPrice) {
        priceView.setText(showPrice);
    }
}
