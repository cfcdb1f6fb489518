/*
 * Builds the paged request for the collected-items list: the three constructor arguments become
 * query parameters, and the reply is parsed into CollectVO.
 */
package app.collect;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.collect.CollectVO;

public class CollectListRequest extends BaseWzpCommonRequestTask {
    public CollectListRequest(int type, long pageStart, int pageSize) {
        mQueryParamsMap.put("type", String.valueOf(type));
        // The pageStart argument is sent as text under the key lastId.
        mQueryParamsMap.put("lastId", String.valueOf(pageStart));
        mQueryParamsMap.put("count", String.valueOf(pageSize));
    }

    @Override
    public String getApi() {
        return "/xhr/collect/itemList.json";
    }

    @Override
    public Class getModelClass() {
        return CollectVO.class;
    }


}
