/*
 * Requests one page of the preemption list, filtered by status, and parses it as
 * QueryPreemptionListModel.
 */
package http.preemption;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.preemption.QueryPreemptionListModel;

public class PreemptionListRequest extends BaseWzpCommonRequestTask {

    public PreemptionListRequest(int status, int lastId, int size) {
        // All three ints are sent as decimal strings. For example, status 1, lastId 0 and size 20
        // become "1", "0" and "20".
        mQueryParamsMap.put("status", String.valueOf(status));
        mQueryParamsMap.put("lastId", String.valueOf(lastId));
        mQueryParamsMap.put("size", String.valueOf(size));
    }

    @Override
    public String getApi() {
        return "/xhr/preemption/list.json";
    }

    @Override
    public Class getModelClass() {
        return QueryPreemptionListModel.class;
    }
}
