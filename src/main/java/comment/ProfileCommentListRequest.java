/*
 * Fetches the comments that belong to one package, passing its id as a query parameter and parsing
 * the reply as ProfileCommentModel.
 */
package comment;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.comment.ProfileCommentModel;

/**
 * 评价详情
 * @desc 个人页评论列表
 */
public class ProfileCommentListRequest extends BaseWzpCommonRequestTask {
    public ProfileCommentListRequest(long packageId) {
        // The long id is sent as its decimal string, e.g. 123 becomes "123".
        mQueryParamsMap.put("packageId", String.valueOf(packageId));
    }

    @Override
    public String getApi() {
        return "/xhr/comment/listByPackage.json";
    }

    @Override
    public Class getModelClass() {
        return ProfileCommentModel.class;
    }
}
