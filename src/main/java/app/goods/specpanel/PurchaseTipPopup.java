/*
 * A full-width popup, 36dp tall, that inflates the purchase-tip layout without a parent. Its text
 * is shown in the view of that layout whose id is the framework's android.R.id.content.
 */
package app.goods.specpanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.yanxuan.R;

public class PurchaseTipPopup extends PopupWindow {
    private final TextView tipView;

    public PurchaseTipPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.activity_goods_details_purchase_spmc_and_buy_tip, null), ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.size_36dp));
        // findViewById searches only the inflated tip layout, not the activity window.
        tipView = getContentView().findViewById(android.R.id.content);
    }

    public void setTipText(CharSequence tip) {
        tipView.setText(tip);
    }
}
