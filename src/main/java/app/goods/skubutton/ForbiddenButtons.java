/*
 * A version-ban style: the left button turns gray with white text and shows the detail model's
 * versionForbidDesc, and the right button is hidden.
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

/**
 * 版本封禁按钮样式
 */
public class ForbiddenButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        // The imported R supplies only the white color; the gray drawable is referenced through a
        // fully qualified R.
        leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        leftButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_gray);
        leftButton.setText(dataModel.getDetailModel().versionForbidDesc);

        rightButton.setVisibility(View.GONE);
    }
}
