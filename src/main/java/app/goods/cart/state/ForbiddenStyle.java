/*
 * Shows a gray, single left button whose text is the item's versionForbidDesc, and hides the
 * RightButton.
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

public class ForbiddenStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setVisibility(View.VISIBLE);
        buttonState.setTextColor(ResourceUtil.getColor3(R.color.white));
        // The drawable comes from the other R class, because the imported R here is the one used
        // for the white color.
        buttonState.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_gray);
        // The label is taken straight from the detail model, not from a string resource.
        buttonState.setText(dataModel.getDetailModel().versionForbidDesc);
        rightButton.setVisibility(View.GONE);

    }
}
