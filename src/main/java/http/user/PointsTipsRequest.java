/*
 * Fetches points tips, parsed as PointsTipsVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;

public class PointsTipsRequest extends BaseWzpCommonRequestTask {

    /**
     * Returns this so the call can be chained after the constructor. If it is never called,
     * needPop is not sent at all.
     */
    public PointsTipsRequest withNeedPop(boolean isNeedPop) {
        mQueryParamsMap.put("needPop", isNeedPop ? "true" : "false");
        return this;
    }

    @Override
    public String getApi() {
        return "/xhr/points/tips.json";
    }

    @Override
    public Class getModelClass() {
        return PointsTipsVO.class;
    }
}
