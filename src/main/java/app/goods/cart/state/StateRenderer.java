/*
 * Defines the single render hook that each button style implements to set up the two bottom views.
 */
package app.goods.cart.state;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

public interface StateRenderer {
    void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton);
}
