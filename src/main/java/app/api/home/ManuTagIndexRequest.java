/*
 * Gives its request base the manuTagIndexList endpoint path and ManuTagGroupVO as model class,
 * with no added parameters.
 */
package app.api.home;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;

public class ManuTagIndexRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/list/manuTagIndexList.json";
    }

    @Override
    public Class getModelClass() {
        return ManuTagGroupVO.class;
    }
}
