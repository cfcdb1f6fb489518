/*
 * Request that changes the SKU, count or extras of an existing cart item through updateSkuSpec.
 * The constructor writes each argument into a JSON body under server keys that differ from the
 * parameter names: skuId becomes newSkuId, operateType becomes type, amount becomes count, and
 * oldSelfSelectExtId becomes extId. The reply is modeled as CartVO.
 */
package cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceVO;

public class CartUpdateSkuSpecRequest extends BaseWzpCommonRequestTask {

    /**
     * @param amount       修改后数量
     */
    public CartUpdateSkuSpecRequest(long cartItemId, int operateType, int amount, long promotionId, long skuId, long oldSkuId, String oldSelfSelectExtId, SelectExtraServiceVO extraServiceVO) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("cartItemId", cartItemId);
        mBodyMap.put("type", operateType);
        mBodyMap.put("count", amount);
        mBodyMap.put("promId", promotionId);
        mBodyMap.put("newSkuId", skuId);
        mBodyMap.put("oldSkuId", oldSkuId);
        mBodyMap.put("extId", oldSelfSelectExtId);
        // extraServiceInfo is sent only when the object has non-empty extraServiceSkuIds, and then
        // as a fastjson string of the whole object inside the body.
        if (extraServiceVO != null && !TextUtils.isEmpty(extraServiceVO.extraServiceSkuIds)) {
            mBodyMap.put("extraServiceInfo", JSON.toJSONString(extraServiceVO));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/updateSkuSpec";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
