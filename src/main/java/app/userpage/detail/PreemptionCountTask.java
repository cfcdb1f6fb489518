/*
 * Fetches the unused preemption count with no parameters, pairing the fixed countUnused path with
 * PreemptionUnusedCountVO.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.PreemptionUnusedCountVO;

/**
 * @comment:我的抢占次数的task
 */
public class PreemptionCountTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return PreemptionUnusedCountVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/preemption/countUnused.json";
    }
}
