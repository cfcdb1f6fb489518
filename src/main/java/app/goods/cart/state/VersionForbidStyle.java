/*
 * Renders a SKU that is blocked for this app version. The gray state label shows the SKU's own
 * versionForbidDesc text in white, and the buy button is hidden. When there is no text to show,
 * the views are left untouched.
 */
package app.goods.cart.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;

public class VersionForbidStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO skuVO, TextView stateText, RightButton buyButton) {
        // A null SKU or an empty description returns before any view is changed, so both views
        // keep whatever visibility and text they had before.
        if (skuVO == null || TextUtils.isEmpty(skuVO.versionForbidDesc)) {
            return;
        }
        stateText.setVisibility(View.VISIBLE);
        stateText.setTextColor(ResourceUtil.getColor(R.color.white));
        stateText.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_gray);
        stateText.setText(skuVO.versionForbidDesc);
        buyButton.setVisibility(View.GONE);

    }
}
