/*
 * Fetches the mini cart count from a fixed path with no parameters, and parses the reply into
 * MiniCartVO.
 */
package app.mainpage.task;

import com.netease.talnolor.httptask.goods.MiniCartVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 小购物车请求
 */
public class MiniCartTask extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return MiniCartVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getMiniCartNum.json";
    }
}
