/*
 * Sends a like for one comment of an item as query parameters; getModelClass returns null, so no
 * response model class is named.
 */
package comment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 点赞评论
 */
public class LikeCommentRequest extends BaseWzpCommonRequestTask {
    public LikeCommentRequest(long id, long itemId) {
        // The constructor's id argument is sent under the name commentId.
        mQueryParamsMap.put("commentId", String.valueOf(id));
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/comment/like.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }
}
