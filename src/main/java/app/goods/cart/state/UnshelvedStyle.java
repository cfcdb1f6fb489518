/*
 * Renders an unshelved SKU. The state label shows the unshelved text in white on a gray rounded
 * background, and the buy button is removed from the layout. The model and the SKU are not read.
 */
package app.goods.cart.state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util3.ResourceUtil;

/**
 * 下架sku展示样式
 */
public class UnshelvedStyle implements StateRenderer {

    @Override
    public void render(@NonNull DataModel dataModel, SkuVO skuVO, TextView stateText, RightButton buyButton) {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(R.string.sku_unshelved);
        stateText.setBackgroundResource(R.drawable.selector_bg_btn_round_gray);
        stateText.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.white));

        // GONE rather than INVISIBLE, so the hidden button takes no space and the state label can
        // use the row.
        buyButton.setVisibility(View.GONE);
    }
}
