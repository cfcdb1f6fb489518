/*
 * Help-center entry for red envelopes, pairing the red-envelope request type with redEnvelopeUrl
 * taken from a non-null HelpCenterModel.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class RedEnvelopeHelpItem extends BaseHelpCenterItem {

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createRedEnvelope();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.redEnvelopeUrl;
    }
}
