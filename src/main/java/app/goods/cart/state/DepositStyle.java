/*
 * Shows one red left button labelled with the deposit amount of the selected SKU, and hides the
 * RightButton.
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
import text.StringUtils2;

public class DepositStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {
        buttonState.setVisibility(View.VISIBLE);
        // The string resource is formatted with selectSkuVO.depositDetailVO.depositPrice. Both
        // selectSkuVO and its depositDetailVO must therefore be non-null when this renderer is
        // used.
        buttonState.setText(StringUtils2.format(ResourceUtil.getString3(R.string.deposit_pay_money), selectSkuVO.depositDetailVO.depositPrice));
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        rightButton.setVisibility(View.GONE);
    }
}
