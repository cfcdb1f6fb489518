/*
 * Submits a comment by placing the CommentUpsertVO in the JSON body under the key inherited from
 * CommentRequest, and parses the reply as InsertCommodityCommentArrayModel.
 */
package comment;

import com.netease.talnolor.httptask.comment.CommentUpsertVO;
import com.netease.talnolor.httptask.comment.InsertCommodityCommentArrayModel;

/**
 * 提交评论
 */
public class InsertCommentRequest extends CommentRequest {
    public InsertCommentRequest(CommentUpsertVO commentUpsert) {
        mBodyMap.put(bodyKey, commentUpsert);
    }

    @Override
    public String getApi() {
        return "/xhr/comment/insert.json";
    }

    @Override
    public Class getModelClass() {
        return InsertCommodityCommentArrayModel.class;
    }
}
