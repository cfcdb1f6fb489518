/*
 * Asks for a lottery result for one comment and names CommentLotteryModel as the model class.
 */
package app.comment;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.comment.CommentLotteryModel;

public class CommentLotteryRequest extends BaseWzpRequestTask {

    public CommentLotteryRequest(String commentId) {
        // The id is passed through as the caller's string, unchanged.
        queryParams.put("commentId", commentId);
    }

    @Override
    public Class getModelClass() {
        return CommentLotteryModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/lottery.json";
    }
}
