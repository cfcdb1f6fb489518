/*
 * Builds a request to the message-center sync-read endpoint for one message type, and names no
 * response model class.
 */
package app.api.messagecenter;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 消息同步已读未读状态
 */

public class MessageSyncReadRequest extends BaseWzpRequestTask {

    /**
     * The last message's id and timestamp mark the point to sync up to; the timestamp is sent as
     * its decimal text.
     */
    public MessageSyncReadRequest(String lastMessageId, long lastMessageTimestamp, int type) {
        queryParams.put("lastMessageId", lastMessageId);
        queryParams.put("lastMessageTimestamp", String.valueOf(lastMessageTimestamp));
        queryParams.put("type", String.valueOf(type));
    }

    @Override
    public String buildUrl() {
        return "/xhr/messageCenter/syncRead.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
