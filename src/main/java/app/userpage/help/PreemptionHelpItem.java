/*
 * Help entry that pairs the preemption FeatureFlagTask with the preemption URL read from
 * HelpCenterModel.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 优先购买权
 */
public class PreemptionHelpItem extends HelpItemBase {

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createPreemption();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getPreemptionUrl();
    }
}
