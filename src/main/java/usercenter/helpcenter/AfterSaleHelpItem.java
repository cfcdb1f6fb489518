/*
 * Help-center entry for after-sale: requests the after-sale help type and takes its URL from the
 * model's afterSaleUrl field.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class AfterSaleHelpItem extends BaseHelpCenterItem {

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createAfterSale();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.afterSaleUrl;
    }
}
