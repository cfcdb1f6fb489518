/*
 * Help-center entry pairing the preemption request from HelpCenterRequest with preemptionUrl read
 * from the model; the model must be non-null.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class PreemptionHelpItem extends BaseHelpCenterItem {

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createPreemption();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.preemptionUrl;
    }
}
