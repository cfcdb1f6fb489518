/*
 * Requests the message-center status endpoint with no parameters, and names MessageStatusModel as
 * the response class.
 */
package app.api.messagecenter;

import com.netease.talnolor.httptask.messages.MessageStatusModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取消息中心状态
 */

public class MessageStatusRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return MessageStatusModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/messageCenter/getStatus.json";
    }
}
