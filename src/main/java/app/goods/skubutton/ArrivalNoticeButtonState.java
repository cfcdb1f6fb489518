/*
 * Sets up the two cart buttons for a sold-out item that offers arrival notices: a red left button
 * carrying the arrival-notice label, and a grey right button carrying the sold-out label. Both
 * buttons are shown with white text.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.chinaums.pppay.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

public class ArrivalNoticeButtonState implements CartButtonStyle {

    /**
     * dataModel and sku are not read. The white text color comes from a different resource class
     * than the drawables and strings.
     */
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO sku, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        leftButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_red);
        leftButton.setText(com.netease.yanxuan.R.string.gda_commodity_arrival_notice);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        rightButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_gray);
        rightButton.setText(com.netease.yanxuan.R.string.sku_sale_out);
    }
}
