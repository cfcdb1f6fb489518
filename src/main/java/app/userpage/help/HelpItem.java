/*
 * Contract for a help entry: which FeatureFlagTask identifies its page, and which HelpCenterModel
 * URL it opens.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

public interface HelpItem {

    FeatureFlagTask getPageType();

    String getUrl(HelpCenterModel model);
}
