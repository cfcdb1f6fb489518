/*
 * Request task that fetches the preemption list; status, lastId and size are all sent as decimal
 * strings, and QueryPreemptionListModel is the response model.
 */
package app.preemption;

import com.netease.talnolor.httptask.preemption.QueryPreemptionListModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 优先购列表
 */
public class PreemptionList extends BaseWzpRequestTask {

    public PreemptionList(int status, int lastId, int size) {
        queryParams.put("status", String.valueOf(status));
        queryParams.put("lastId", String.valueOf(lastId));
        queryParams.put("size", String.valueOf(size));

    }
    @Override
    public Class getModelClass() {
        return QueryPreemptionListModel.class;
    }
    @Override
    public String buildUrl() {
        return "/xhr/preemption/list.json";
    }
}
