/*
 * Requests the footprint list from an endpoint that lists across all kinds, narrowed by one query
 * flag.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabFootprintVO;

/**
 * Task for getting footprint list
 */
public class FootprintListTask extends BaseWzpRequestTask {

    /**
     * The flag becomes the text "true" or "false" under userCenterFlag, so passing true sends
     * userCenterFlag=true.
     */
    public FootprintListTask(boolean isUserCenter) {
        queryParams.put("userCenterFlag", String.valueOf(isUserCenter));
    }

    @Override
    public Class getModelClass() {
        return UserPageTabFootprintVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/footprint/getListByAll.json";
    }

}
