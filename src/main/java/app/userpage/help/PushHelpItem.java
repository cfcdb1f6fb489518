/*
 * Help entry that pairs the push-help FeatureFlagTask with the push-help URL read from
 * HelpCenterModel.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 在线推送如何开启
 */
public class PushHelpItem extends HelpItemBase {

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createPushHelp();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getPushHelpUrl();
    }
}
