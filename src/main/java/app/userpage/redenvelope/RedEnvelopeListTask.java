/*
 * Fetches one page of red envelopes of a given type from the list endpoint, with all three values
 * sent as query text.
 */
package app.userpage.redenvelope;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeModel;

public class RedEnvelopeListTask extends BaseWzpRequestTask {

    /**
     * Values are not checked here; type 0, page 2, size 10 are sent as "0", "2" and "10".
     */
    public RedEnvelopeListTask(int type, int page, int size) {
        queryParams.put("type", String.valueOf(type));
        queryParams.put("page", String.valueOf(page));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public Class getModelClass() {
        return RedEnvelopeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/redEnvelope.json";
    }

}
