/*
 * Submits a comment as a JSON body: the CommentUpsertVO goes into bodyParams under the inherited
 * bodyKey, which defaults to "body".
 */
package app.comment;

import com.netease.talnolor.httptask.comment.CommentUpsertVO;
import com.netease.talnolor.httptask.comment.InsertCommodityCommentArrayModel;

/**
 * 提交评论
 */
public class InsertCommentRequest extends JsonBodyRequest {

    /**
     * With no argument, bodyParams stays empty and only the JSON header from JsonBodyRequest is
     * set.
     */
    public InsertCommentRequest() {
    }

    @Override
    public Class getModelClass() {
        return InsertCommodityCommentArrayModel.class;
    }

    public InsertCommentRequest(CommentUpsertVO commentUpsertVO) {
        bodyParams.put(bodyKey, commentUpsertVO);
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/insert.json";
    }
}
