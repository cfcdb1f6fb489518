/*
 * Help entry for the SPMC agreement. It stores the given Intent in the base field, while its page
 * type and URL are fixed.
 */
package app.userpage.help;

import android.content.Intent;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * SPMC协议
 */
public class SpmcAgreeHelpItem extends HelpItemBase {

    public SpmcAgreeHelpItem(Intent intent) {
        this.intent = intent;
    }

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createSpmcAgree();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getSpmcAgreeUrl();
    }
}
