/*
 * Request that checks or unchecks several cart entries at once. The non-null id list goes under
 * selectedCartIds and the flag under check in a JSON body; CartSelectAllRequest uses the key
 * checked instead. The reply is modeled as CartVO.
 */
package cart;

import androidx.annotation.NonNull;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

import java.util.List;

/**
 * 购物车 选择/取消选择商品
 */
public class CartUpdateCheckRequest extends BaseWzpCommonRequestTask {


    /**
     * @param selectedCartIds 选中的购物车中的sku列表
     * @param isChecked false 取消选择该商品   true 选择该商品
     */
    public CartUpdateCheckRequest(@NonNull List<Long> selectedCartIds, boolean isChecked) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("selectedCartIds", selectedCartIds);
        mBodyMap.put("check", isChecked);
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/updateCheck";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
