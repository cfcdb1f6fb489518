/*
 * Sends a comment id to the comment lottery endpoint and parses the reply as CommentLotteryModel.
 */
package comment;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.comment.CommentLotteryModel;

public class LotteryRequest extends BaseWzpCommonRequestTask {

    public LotteryRequest(String commentId) {
        // The id string goes into the query exactly as passed in.
        mQueryParamsMap.put("commentId", commentId);
    }

    @Override
    public String getApi() {
        return "/xhr/comment/lottery.json";
    }

    @Override
    public Class getModelClass() {
        return CommentLotteryModel.class;
    }
}
