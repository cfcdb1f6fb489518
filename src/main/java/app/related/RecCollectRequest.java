/*
 * Builds the collect recommendation query. The last item id and size are sent as query strings,
 * and the overrides name RelatedRcmdModel and the collect path.
 */
package app.related;

import com.netease.talnolor.httptask.related.RelatedRcmdModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RecCollectRequest extends BaseWzpRequestTask {
    public RecCollectRequest(long lastItemId, int size) {
        queryParams.put("lastItemId", String.valueOf(lastItemId));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public Class<RelatedRcmdModel> getModelClass() {
        return RelatedRcmdModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/collect.json";
    }

}
