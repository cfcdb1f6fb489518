/*
 * Request task for binding a preemption code, with an optional sku id; both constructors target
 * the same bind endpoint and BindPreemptionVO model.
 */
package app.preemption;

import com.netease.talnolor.httptask.preemption.BindPreemptionVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 优先购绑定
 */
public class BindPreemption extends BaseWzpRequestTask {
    //活动编码
    public BindPreemption(String preemptionCode, String  skuId) {
        queryParams.put("preemptionCode", preemptionCode);
        queryParams.put("skuId", skuId);

    }
    @Override
    public Class getModelClass() {
        return BindPreemptionVO.class;
    }
    //活动编码
    public BindPreemption(String preemptionCode) {
        // This constructor leaves the skuId key out of queryParams entirely rather than sending it
        // empty.
        queryParams.put("preemptionCode", preemptionCode);
    }
    @Override
    public String buildUrl() {
        return "/xhr/preemption/bind.json";
    }
}
