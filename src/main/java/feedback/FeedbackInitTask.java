/*
 * Request task for the "/xhr/user/getFeedBackInitInfo.json" API, naming FeedbackModel as the class
 * its response maps to.
 */
package feedback;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.feedback.FeedbackModel;

public class FeedbackInitTask extends BaseWzpCommonRequestTask {

    @Override
    public Class getModelClass() {
        return FeedbackModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/user/getFeedBackInitInfo.json";
    }
}
