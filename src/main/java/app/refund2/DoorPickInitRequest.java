/*
 * Request task for the after-sale door-pickup init endpoint. It puts package, order, apply id and
 * SKU list into the body map, sets a JSON content-type header, and returns AfterSaleSendBackInfoVO
 * as its model class.
 */
package app.refund2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackInfoVO;

public class DoorPickInitRequest extends BaseWzpCommonRequestTask {


    public DoorPickInitRequest(String packageId, String orderId, boolean homePickup, String applyId, String skuList) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("packageId", packageId);
        mBodyMap.put("orderId", orderId);
        // The homePickup flag is sent as the string "true" or "false" under the key exchangeFlag.
        mBodyMap.put("exchangeFlag", String.valueOf(homePickup));
        mBodyMap.put("applyId", applyId);
        mBodyMap.put("skuList", skuList);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/doorPickInitV2.json";
    }

    @Override
    public Class getModelClass() {
        return AfterSaleSendBackInfoVO.class;
    }
}
