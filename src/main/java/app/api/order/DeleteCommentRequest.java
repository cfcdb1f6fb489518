/*
 * Builds a request to the comment delete endpoint with the comment id, and names no response model
 * class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 删除评论
 */

public class DeleteCommentRequest extends BaseWzpRequestTask {

    public DeleteCommentRequest(long commentId) {
        queryParams.put("commentId", String.valueOf(commentId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/delete.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
