/*
 * Common contract for the styles that set up the left and right cart buttons from the data model
 * and the selected SKU.
 */
package app.goods.skubutton;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

public interface CartButtonStyle {
    void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton);
}
