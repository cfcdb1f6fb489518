/*
 * Requests related recommendations with lastItemId and size as query parameters, each sent as a
 * decimal string, and parses the reply as RelatedRcmdModel.
 */
package recommend;

import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class RelatedRcmdRequest extends BaseWzpCommonRequestTask {

    public RelatedRcmdRequest(long lastItemId, int size) {
        mQueryParamsMap.put("lastItemId", String.valueOf(lastItemId));
        mQueryParamsMap.put("size", String.valueOf(size));
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/collect.json";
    }

    @Override
    public Class getModelClass() {
        return RelatedRcmdModel.class;
    }

}
