/*
 * Sends a client event to the server at /xhr/event/report.json, with the event type and optional
 * data as query parameters.
 */
package http.request.misc;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.all.EventReportModel;

public class EventReportRequest extends BaseWzpCommonRequestTask {


    /**
     * Data is serialized to a JSON string with fastjson, and the "data" parameter is left out
     * entirely when data is null.
     */
    public EventReportRequest(int type, Object data) {
        mQueryParamsMap.put("type", String.valueOf(type));
        if (null != data) {
            mQueryParamsMap.put("data", JSON.toJSONString(data));
        }
    }

    public EventReportRequest(int type) {
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    /**
     * Unlike the Object form, the string is put into the parameters as given, with no JSON
     * conversion and no null check.
     */
    public EventReportRequest(int type, String data) {
        mQueryParamsMap.put("type", String.valueOf(type));
        mQueryParamsMap.put("data", data);
    }

    @Override
    public String getApi() {
        return "/xhr/event/report.json";
    }

    @Override
    public Class getModelClass() {
        return EventReportModel.class;
    }
}
