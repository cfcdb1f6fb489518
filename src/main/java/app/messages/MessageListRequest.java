/*
 * A request for the message list endpoint that carries a type, the last message id and timestamp,
 * and a size, and names MessageListVO as the result class.
 */
package app.messages;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.messages.MessageListVO;

/**
 * 拉取用户分类消息列表
 */
public class MessageListRequest extends BaseWzpCommonRequestTask {

    public MessageListRequest(int type, String lastMessageId, long lastMessageTimestamp, int size) {
        // Numeric arguments go through String.valueOf, so a size of 20 becomes "20"; lastMessageId
        // is stored as passed.
        mQueryParamsMap.put("type", String.valueOf(type));
        mQueryParamsMap.put("lastMessageId", lastMessageId);
        mQueryParamsMap.put("lastMessageTimestamp", String.valueOf(lastMessageTimestamp));
        mQueryParamsMap.put("size", String.valueOf(size));
    }

    @Override
    public String getApi() {
        return "/xhr/messageCenter/getList.json";
    }

    @Override
    public Class getModelClass() {
        return MessageListVO.class;
    }
}
