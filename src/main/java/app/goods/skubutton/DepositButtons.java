/*
 * A deposit presale style: a single red left button shows the deposit amount to pay, and the right
 * button is hidden.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import text.StringUtils2;
import app.util.ResourceUtil;

/**
 * 定金预售按钮样式
 */
public class DepositButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        // The deposit_pay_money string serves as a format pattern filled with the selected SKU's
        // depositPrice. Both selectedSkuVO and its depositDetailVO are dereferenced, so they must
        // be non-null.
        leftButton.setText(StringUtils2.format(ResourceUtil.getString2(R.string.deposit_pay_money), selectedSkuVO.depositDetailVO.depositPrice));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));

        rightButton.setVisibility(View.GONE);
    }
}
