/*
 * A style that hides the left button and shows the right button in red with the custom-now label.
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

public class CustomNowButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.GONE);
        rightButton.setText(ResourceUtil.getString2(R.string.custom_now));
        // Only the text, visibility and background are set here; the right button's text color is
        // not changed.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
    }
}
