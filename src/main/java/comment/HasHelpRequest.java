/*
 * Sends whether a comment or reply was helpful as three query parameters; getModelClass returns
 * null, so no response model class is named.
 */
package comment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 设置评论是否有用
 */
public class HasHelpRequest extends BaseWzpCommonRequestTask {
    public HasHelpRequest(int hasHelp, long commentId, long replyId) {
        // hasHelp is sent as its decimal string, e.g. 1 becomes "1".
        mQueryParamsMap.put("hasHelp", String.valueOf(hasHelp));
        mQueryParamsMap.put("commentId", String.valueOf(commentId));
        mQueryParamsMap.put("replyId", String.valueOf(replyId));
    }

    @Override
    public String getApi() {
        return "/xhr/comment/hasHelp.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }
}
