/*
 * Fetches a page of the user's collected items of one type, paging by the last ID seen and a
 * count. All are sent as query strings, and the reply is parsed into CollectVO.
 */
package app.api.usercollect;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.collect.CollectVO;

public class CollectListRequest extends BaseWzpRequestTask {
    public CollectListRequest(int type, long lastId, int count) {
        queryParams.put("type", String.valueOf(type));
        queryParams.put("lastId", String.valueOf(lastId));
        queryParams.put("count", String.valueOf(count));
    }

    @Override
    public Class getModelClass() {
        return CollectVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/collect/itemList.json";
    }
}
