/*
 * Asks for like data on a list of comment ids, sends them in a JSON body, and parses the reply as
 * CommentLikeVOModel.
 */
package comment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.comment.CommentLikeVOModel;

import app.util.JsonUtil;

import java.util.List;

/**
 * 评论点赞信息列表
 */
public class CommentLikeListRequest extends BaseWzpCommonRequestTask {

    public CommentLikeListRequest(List<Long> commentIdList) {
        mHeaderMap.put("Content-Type", "application/json;");
        // The list goes through JsonUtil.toJsonSafe first, so the body entry holds its serialized
        // form rather than the List itself.
        mBodyMap.put("commentIdList", JsonUtil.toJsonSafe(commentIdList));
    }

    @Override
    public String getApi() {
        return "/xhr/comment/getCommentLike.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return CommentLikeVOModel.class;
    }
}
