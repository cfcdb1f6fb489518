/*
 * Fetches the user's most recently used payment method with no parameters, marking the request as
 * UTF-8 JSON and parsing the reply as GetLastPayMethodVO.
 */
package orderpay.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.GetLastPayMethodVO;

/**
 * 用户最近使用的支付方式
 */
public class LatestPayMethodTask extends BaseWzpRequestTask {

    public LatestPayMethodTask() {
        headers.put("Content-Type", "application/json; charset=utf-8");
    }

    @Override
    public Class getModelClass() {
        return GetLastPayMethodVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/latestPayMethod.json";
    }

}
