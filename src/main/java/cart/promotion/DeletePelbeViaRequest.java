/*
 * Builds the request that deletes a group of selected items from the promotion cart. The
 * constructor guards against an empty selection before it fills the JSON body, and the overrides
 * give the path and model class.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;
import util.collection.CollectionUtils2;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaSelectVO;

/**
 * 删除一组商品
 */
public class DeletePelbeViaRequest extends BaseWzpRequestTask {

    public DeletePelbeViaRequest(PelbeViaSelectVO pelbeViaSelectVO, CartItemParam cartItemParam) {
        // 防御
        if (null == pelbeViaSelectVO || CollectionUtils2.isCollectionEmpty(pelbeViaSelectVO.skuList)) {
            // With a null selection or an empty skuList, the constructor stops here. Neither the
            // JSON header nor any body param is set, so the request carries no selection and no
            // cart context.
            return;
        }

        headers.put("Content-Type", "application/json;");
        // The whole PelbeViaSelectVO is sent as selectedSku, not just its skuList.
        bodyParams.put("selectedSku", pelbeViaSelectVO);
        bodyParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/delete.json";
    }
}
