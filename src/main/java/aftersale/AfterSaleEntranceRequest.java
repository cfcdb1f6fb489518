/*
 * Builds the request for the after-sale entrance endpoint, sending order and package ids as query
 * parameters and parsing the reply as AfterSaleEntranceList.
 */
package aftersale;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceList;

/**
 * 申请售后入口
 */
public class AfterSaleEntranceRequest extends BaseWzpCommonRequestTask {
    public AfterSaleEntranceRequest(String orderId, String packageId) {
        // A null or empty id is sent as "0", so both parameters are always present.
        mQueryParamsMap.put("orderId", TextUtils.isEmpty(orderId) ? "0" : orderId);
        mQueryParamsMap.put("packageId", TextUtils.isEmpty(packageId) ? "0" : packageId);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/entrance.json";
    }

    @Override
    public Class getModelClass() {
        return AfterSaleEntranceList.class;
    }
}
