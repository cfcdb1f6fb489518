/*
 * Binds a preemption code, and optionally a SKU id, through query parameters, and parses the reply
 * as BindPreemptionVO.
 */
package http.preemption;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.preemption.BindPreemptionVO;

public class BindPreemptionRequest extends BaseWzpCommonRequestTask {

    public BindPreemptionRequest(String preemptionCode, String skuId) {
        mQueryParamsMap.put("preemptionCode", preemptionCode);
        mQueryParamsMap.put("skuId", skuId);
    }

    /**
     * With this overload the skuId parameter is left out entirely rather than sent empty.
     */
    public BindPreemptionRequest(String preemptionCode) {
        mQueryParamsMap.put("preemptionCode", preemptionCode);
    }

    @Override
    public String getApi() {
        return "/xhr/preemption/bind.json";
    }

    @Override
    public Class getModelClass() {
        return BindPreemptionVO.class;
    }
}
