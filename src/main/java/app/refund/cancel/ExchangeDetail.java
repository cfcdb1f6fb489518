/*
 * Request task that fetches exchange details for one application, keyed by applyId, naming
 * ExchangeVO as its response model.
 */
package app.refund.cancel;

import com.netease.talnolor.httptask.refund.detail.ExchangeVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 换货详情
 */
public class ExchangeDetail extends BaseWzpRequestTask {

    public ExchangeDetail(String applyId){
        queryParams.put("applyId", applyId);
    }

    @Override
    public Class getModelClass() {
        return ExchangeVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/exchange/detail.json";
    }
}
