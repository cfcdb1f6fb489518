/*
 * A CartButtonStyle that shows a single red left button with white text and the buy-alert label,
 * and hides the right button; it reads nothing from the data model or the selected SKU.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

/**
 * 到货通知
 *
 */
public class BuyAlertButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(R.string.sku_buy_alert);
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        // GONE rather than INVISIBLE, so the hidden right button takes no space in the layout.
        rightButton.setVisibility(View.GONE);
    }
}
