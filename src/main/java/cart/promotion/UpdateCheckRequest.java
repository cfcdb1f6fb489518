/*
 * Builds the request that updates the checked state of selected promotion-cart items. It posts the
 * selection and the cart context as a JSON body and names the path and model class.
 */
package cart.promotion;

import androidx.annotation.NonNull;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaSelectVO;

/**
 * 更新选取状态
 */
public class UpdateCheckRequest extends BaseWzpRequestTask {

    public UpdateCheckRequest(@NonNull PelbeViaSelectVO pelbeViaSelectVO, CartItemParam cartItemParam) {
        headers.put("Content-Type", "application/json;");
        // Unlike DeletePelbeViaRequest, this has no guard for a null or empty selection; it is put
        // in the body exactly as passed.
        bodyParams.put("selectedSku", pelbeViaSelectVO);
        bodyParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/updateCheck.json";
    }
}
