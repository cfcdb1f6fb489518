/*
 * Fetches the initial data for the feedback form, with no parameters beyond the endpoint path, and
 * parses the reply into FeedbackModel.
 */
package app.api.feedback;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.feedback.FeedbackModel;

public class FeedbackInitRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return FeedbackModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/getFeedBackInitInfo.json";
    }
}
