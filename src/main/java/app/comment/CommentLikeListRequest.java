/*
 * Builds a like-status query for a list of comment ids, with a JSON content type, and names
 * CommentLikeVOModel as the model class.
 */
package app.comment;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.comment.CommentLikeVOModel;

import app.util3.JsonUtil;

import java.util.List;

/**
 * 评论点赞状态, 查询评论点赞状态
 */
public class CommentLikeListRequest extends BaseWzpRequestTask {

    public CommentLikeListRequest(List<Long> commentIds) {
        headers.put("Content-Type", "application/json;");
        // The ids are stored as a JSON string made by JsonUtil.toJsonWithBigInteger, not as the
        // list itself, unlike requests that put raw lists into bodyParams.
        bodyParams.put("commentIdList", JsonUtil.toJsonWithBigInteger(commentIds));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return CommentLikeVOModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/getCommentLike.json";
    }
}
