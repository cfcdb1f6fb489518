/*
 * Lists the comments tied to one package, sending packageId as a decimal query string and naming
 * ProfileCommentModel as the model class.
 */
package app.comment;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.comment.ProfileCommentModel;

public class ProfileCommentListRequest extends BaseWzpRequestTask {

    public ProfileCommentListRequest(long packageId) {
        queryParams.put("packageId", String.valueOf(packageId));
    }

    @Override
    public Class getModelClass() {
        return ProfileCommentModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/comment/listByPackage.json";
    }
}
