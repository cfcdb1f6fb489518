/*
 * Requests the message-center index endpoint with no parameters, and names MessageCenterListVO as
 * the class for the response.
 */
package app.api.messagecenter;

import com.netease.talnolor.httptask.messages.MessageCenterListVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 消息中心列表
 */

public class MessageCenterListRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return MessageCenterListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/messageCenter/index.json";
    }
}
