/*
 * Builds a request for one page of the red envelope list. The type, page number and page size go
 * into query parameters, and the reply maps to RedEnvelopeModel.
 */
package app.http.redenvelope;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeModel;

public class RedEnvelopeListRequest extends BaseWzpCommonRequestTask {
    public RedEnvelopeListRequest(int type, int page, int pageSize) {
        this.mQueryParamsMap.put("type", String.valueOf(type));
        this.mQueryParamsMap.put("page", String.valueOf(page));
        // The page size is sent under the key "size", not "pageSize".
        this.mQueryParamsMap.put("size", String.valueOf(pageSize));
    }

    @Override
    public String getApi() {
        return "/xhr/list/redEnvelope.json";
    }

    @Override
    public Class getModelClass() {
        return RedEnvelopeModel.class;
    }
}
