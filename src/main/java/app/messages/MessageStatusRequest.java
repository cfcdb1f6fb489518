/*
 * A parameterless request for the message status endpoint; it defines only the path and
 * MessageStatusModel as the result class.
 */
package app.messages;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.messages.MessageStatusModel;

/**
 * 获取用户消息状态
 */
public class MessageStatusRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/messageCenter/getStatus.json";
    }

    @Override
    public Class getModelClass() {
        return MessageStatusModel.class;
    }
}
