/*
 * Builds the request that changes one item's sku spec inside a promotion. It maps the item, type,
 * count, old and new sku ids, the extId and the cart context into query params, and adds
 * extra-service info only when it is present.
 */
package cart.promotion;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceVO;

/**
 * 更新一项Sku的规格
 */
public class UpdateSkuSpecRequest extends BaseWzpRequestTask {

    public UpdateSkuSpecRequest(long itemId, int type, int delta,
                                long promId, long newSkuId, long selectedSkuId, String extId,
                                SelectExtraServiceVO extraServiceInfo, CartItemParam cartItemParam) {
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("type", String.valueOf(type));
        // The delta argument is sent under the key count.
        queryParams.put("count", String.valueOf(delta));
        queryParams.put("promId", String.valueOf(promId));
        queryParams.put("newSkuId", String.valueOf(newSkuId));
        // selectedSkuId is the current sku and goes out as oldSkuId, next to newSkuId.
        queryParams.put("oldSkuId", String.valueOf(selectedSkuId));
        queryParams.put("extId", extId);
        queryParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
        // extraServiceInfo is added only when the object is non-null and its extraServiceSkuIds
        // string is non-empty. It is serialized with fastjson's JSON.toJSONString, while
        // cartsParam uses JsonUtil.toJsonWithBigInteger.
        if (extraServiceInfo != null && !TextUtils.isEmpty(extraServiceInfo.extraServiceSkuIds)) {
            queryParams.put("extraServiceInfo", JSON.toJSONString(extraServiceInfo));
        }
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/updateSkuSpec.json";
    }
}
