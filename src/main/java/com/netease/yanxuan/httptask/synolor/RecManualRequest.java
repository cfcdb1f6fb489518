/*
 * Request task for manually set recommendations; it adds no parameters of its own and names
 * RecManualVO as its model class.
 */
package com.netease.yanxuan.httptask.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.synolor.RecManualVO;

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
