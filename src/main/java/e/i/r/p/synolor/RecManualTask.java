/*
 * Parameterless request to a fixed manual-recommendation path, with the reply mapped to
 * RecManualVO.
 */
package e.i.r.p.synolor;

import com.netease.talnolor.httptask.synolor.RecManualVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RecManualTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return RecManualVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/recManual.json";
    }

}
