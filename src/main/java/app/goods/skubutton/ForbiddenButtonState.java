/*
 * Shows the SKU's own forbid description on a grey left button with white text, and hides the
 * right button.
 */
package app.goods.skubutton;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chinaums.pppay.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

public class ForbiddenButtonState implements CartButtonStyle {

    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO sku, LeftButton leftButton, RightButton rightButton) {
        // With no SKU or an empty description, both buttons keep whatever state an earlier style
        // left on them.
        if (sku == null || TextUtils.isEmpty(sku.versionForbidDesc)) {
            return;
        }
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        leftButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_gray);
        // The text is the server-supplied string itself, not a resource id.
        leftButton.setText(sku.versionForbidDesc);
        rightButton.setVisibility(View.GONE);

    }

}
