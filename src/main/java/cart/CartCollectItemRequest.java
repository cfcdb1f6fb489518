/*
 * Request for the cart collectItem endpoint. The constructor's non-null id list is sent in a JSON
 * body under the key collectCartIds, and the reply is modeled as ToastCartVO.
 */
package cart;

import androidx.annotation.NonNull;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.ToastCartVO;

import java.util.List;

public class CartCollectItemRequest extends BaseWzpCommonRequestTask {


    public CartCollectItemRequest(@NonNull List<Long> deletedCartIds) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("collectCartIds", deletedCartIds);
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/collectItem";
    }

    @Override
    public Class getModelClass() {
        return ToastCartVO.class;
    }
}
