/*
 * A request for the syncRead endpoint built from the last message id, its timestamp and a message
 * type, with no model class.
 */
package app.messages;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 同步已读消息
 */
public class SyncReadMessageRequest extends BaseWzpCommonRequestTask {

    public SyncReadMessageRequest(String lastMessageId, long lastMessageTimestamp, int type) {
        mQueryParamsMap.put("lastMessageId", lastMessageId);
        // The long timestamp is stored as decimal text, so 1500 becomes "1500".
        mQueryParamsMap.put("lastMessageTimestamp", String.valueOf(lastMessageTimestamp));
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    @Override
    public String getApi() {
        return "/xhr/messageCenter/syncRead.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
