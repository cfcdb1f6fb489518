/*
 * Request task that posts package, order, apply and sku data as a JSON body to doorPickInitV2 and
 * names AfterSaleSendBackInfoVO as its response model.
 */
package app.refund.apply;

import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackInfoVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 根据 packageId 获取取货信息
 */
public class DoorPickInit extends BaseWzpRequestTask {

    public DoorPickInit(String packageId,String orderId, boolean exchangeFlag, String applyId, String skuList) {
        // The JSON content type is set before the body parameters so this request's body is sent
        // as JSON.
        headers.put("Content-Type", "application/json;");
        bodyParams.put("packageId", packageId);
        bodyParams.put("orderId", orderId);
        // The boolean is turned into the text "true" or "false"; skuList is passed through as a
        // caller-built string.
        bodyParams.put("exchangeFlag", String.valueOf(exchangeFlag));
        bodyParams.put("applyId", applyId);
        bodyParams.put("skuList", skuList);
    }

    @Override
    public Class getModelClass() {
        return AfterSaleSendBackInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/doorPickInitV2.json";
    }
}
