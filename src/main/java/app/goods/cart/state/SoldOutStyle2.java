/*
 * Renders the sold-out look for a cart row. The state label shows the arrival-notice text in white
 * on a red rounded background. The buy button stays visible but is shown gray with the sold-out
 * text. Neither dataModel nor skuVO is read, so every call gives the same result.
 */
package app.goods.cart.state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;

/**
 * 通用商品缺货到货提醒
 */
public class SoldOutStyle2 implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO skuVO, TextView stateText, RightButton buyButton) {
        stateText.setVisibility(View.VISIBLE);
        // The white text color comes from the imported qiyukf R class, while the drawables and
        // strings are taken from the yanxuan R class by their full names.
        stateText.setTextColor(ResourceUtil.getColor(R.color.white));
        stateText.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_red);
        stateText.setText(com.netease.yanxuan.R.string.gda_commodity_arrival_notice);

        buyButton.setVisibility(View.VISIBLE);
        buyButton.setTextColor(ResourceUtil.getColor(R.color.white));
        buyButton.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_gray);
        buyButton.setText(com.netease.yanxuan.R.string.sku_sale_out);
    }
}
