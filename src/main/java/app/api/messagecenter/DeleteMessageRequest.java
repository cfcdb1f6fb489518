/*
 * Builds a request to the message-center delete endpoint, sending the message id with its primary
 * type and subtype as query parameters.
 */
package app.api.messagecenter;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 删除消息
 */

public class DeleteMessageRequest extends BaseWzpRequestTask {

    public DeleteMessageRequest(String id, int primaryType, int subType) {
        queryParams.put("id", id);
        queryParams.put("primaryType", String.valueOf(primaryType));
        queryParams.put("subType", String.valueOf(subType));
    }

    @Override
    public Class getModelClass() {
        // Returns null, so no response model class is named for this call.
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/messageCenter/delete.json";
    }
}
