package com.netease.yanxuan.httptask.synolor;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * Sends no parameters of its own; the response maps to RecManualVO.
 */
public class RecManualRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/find/recManual.json";
    }

    @Override
    public Class getModelClass() {
        return RecManualVO.class;
    }
}
