/*
 * Help entry that pairs the red-envelope FeatureFlagTask with the red-envelope URL read from
 * HelpCenterModel.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 红包相关
 */
public class RedEnvelopeHelpItem extends HelpItemBase {

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createRedEnvelope();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getRedEnvelopeUrl();
    }
}
