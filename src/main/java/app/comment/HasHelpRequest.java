/*
 * Marks whether a comment, or one reply under it, helped. All three numbers go into queryParams as
 * decimal strings, and no model class is named.
 */
package app.comment;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;

/**
 * 评论是否有用
 */
public class HasHelpRequest extends BaseWzpRequestTask {

    /**
     * hasHelp is an int, not a boolean, so its string is the number itself; 1 becomes "1".
     */
    public HasHelpRequest(final int hasHelp, final long commentId, final long replyId) {
        queryParams.put("hasHelp", String.valueOf(hasHelp));
        queryParams.put("commentId", String.valueOf(commentId));
        queryParams.put("replyId", String.valueOf(replyId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/hasHelp.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }
}
