/*
 * Sends a tag subscription with a mobile number as query parameters; getModelClass returns null,
 * so no reply model is named.
 */
package app.home.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class ManuSubscribeRequest extends BaseWzpCommonRequestTask {

    public ManuSubscribeRequest(long tagId, String mobile) {
        mQueryParamsMap.put("tagId", String.valueOf(tagId));
        // A null mobile is sent as the text "null".
        mQueryParamsMap.put("mobile", String.valueOf(mobile));
    }

    @Override
    public String getApi() {
        return "/xhr/tag/manu/subscribe.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
