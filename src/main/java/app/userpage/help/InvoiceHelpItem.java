/*
 * Help entry that pairs the invoice FeatureFlagTask with the invoice URL read from
 * HelpCenterModel.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 发票相关
 */
public class InvoiceHelpItem extends HelpItemBase {

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createInvoice();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getInvoiceUrl();
    }
}
