/*
 * Help entry that pairs the after-sale FeatureFlagTask with the after-sale URL read from
 * HelpCenterModel.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 售后规则
 */
public class AfterSaleHelpItem extends HelpItemBase {

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createAfterSale();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getAfterSaleUrl();
    }
}
