/*
 * Builds a paged request to the message-center list endpoint for one message type.
 */
package app.api.messagecenter;

import com.netease.talnolor.httptask.messages.MessageListVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取消息列表
 */

public class MessageListRequest extends BaseWzpRequestTask {

    /**
     * The page is keyed by the id and timestamp of the last message already held, plus a page
     * size; numbers go through String.valueOf, so a size of 20 becomes "20".
     */
    public MessageListRequest(int type, String lastMessageId, long lastMessageTimestamp, int size) {
        queryParams.put("type", String.valueOf(type));
        queryParams.put("lastMessageId", lastMessageId);
        queryParams.put("lastMessageTimestamp", String.valueOf(lastMessageTimestamp));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public Class getModelClass() {
        return MessageListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/messageCenter/getList.json";
    }
}
