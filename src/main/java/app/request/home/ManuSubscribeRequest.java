/*
 * Puts a tag id and a mobile string into queryParams for a fixed path. getModelClass returns null,
 * so no response model type is named.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ManuSubscribeRequest extends BaseWzpRequestTask {

    public ManuSubscribeRequest(long tagId, String mobile) {
        queryParams.put("tagId", String.valueOf(tagId));
        // String.valueOf turns a null mobile into the text "null" rather than leaving the entry
        // out.
        queryParams.put("mobile", String.valueOf(mobile));
    }

    @Override
    public String buildUrl() {
        return "/xhr/tag/manu/subscribe.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
