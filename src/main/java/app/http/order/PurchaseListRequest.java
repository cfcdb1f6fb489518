/*
 * Fetches the purchase list into PurchaseListModel without any parameters; getModelClass is typed
 * to that exact class rather than a wildcard.
 */
package app.http.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.PurchaseListModel;

/**
 * 获取购买列表
 */
@StabilityInferred(parameters = 0)
public final class PurchaseListRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/order/purchaseList.json";
    }

    @Override
    public Class<PurchaseListModel> getModelClass() {
        return PurchaseListModel.class;
    }

}
