/*
 * Describes an event report sent to a fixed path entirely as query parameters. The numeric type is
 * always sent. Data is optional and comes either as ready-made JSON text or as an object converted
 * to JSON. Replies map to EventReportModel.
 */
package e.i.r.p.event;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.all.EventReportModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class EventReportTask extends BaseWzpRequestTask {

    // 上报消息类型
    public EventReportTask(int messageType) {
        queryParams.put("type", String.valueOf(messageType));
    }

    // 上报消息类型与类型对应的JSON字符串数据
    public EventReportTask(int messageType, String data) {
        queryParams.put("type", String.valueOf(messageType));
        queryParams.put("data", data);
    }
    public EventReportTask(int messageType, Object data) {
        queryParams.put("type", String.valueOf(messageType));
        // The object is serialized with fastjson. Null data leaves out the data key, whereas the
        // String overload puts its argument without a null check.
        if(data != null) {
            queryParams.put("data", JSON.toJSONString(data));
        }
    }

    @Override
    public Class getModelClass() {
        return EventReportModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/event/report.json";
    }

}
