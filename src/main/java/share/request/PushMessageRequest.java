/*
 * Sends touser, templateId and code as query parameters to the push message endpoint.
 * getModelClass returns null, so no reply model class is given to the base task.
 */
package share.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class PushMessageRequest extends BaseWzpCommonRequestTask {

    public PushMessageRequest(String touser, String templateId, String code) {
        mQueryParamsMap.put("touser", touser);
        mQueryParamsMap.put("templateId", templateId);
        mQueryParamsMap.put("code", code);
    }

    @Override
    public String getApi() {
        return "/xhr/weChat/pushMessage";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
