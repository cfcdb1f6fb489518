/*
 * Sends one integer type as a query parameter to the pay-after-use endpoint and parses the reply,
 * an order list, into OpenWXPayAfterOrdersVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.OpenWXPayAfterOrdersVO;

/**
 * 先用后付 打开微信 订单列表
 */

public class PayAfterUseRequest extends BaseWzpCommonRequestTask {

    public PayAfterUseRequest(int type) {
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    @Override
    public String getApi() {
        return "/xhr/open/wechat/payAfterUse.json";
    }

    @Override
    public Class<OpenWXPayAfterOrdersVO> getModelClass() {
        return OpenWXPayAfterOrdersVO.class;
    }
}
