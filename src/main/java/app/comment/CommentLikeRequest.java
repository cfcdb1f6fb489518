/*
 * Likes one comment, carrying the comment id and its item id as decimal query strings.
 */
package app.comment;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;

/**
 * 评论点赞, 点赞评论
 */
public class CommentLikeRequest extends BaseWzpRequestTask {

    public CommentLikeRequest(long commentId, long itemId) {
        queryParams.put("commentId", String.valueOf(commentId));
        queryParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        // Returning null names no model class for this endpoint.
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/like.json";
    }
}
