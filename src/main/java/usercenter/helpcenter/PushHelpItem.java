/*
 * Help-center entry for push help: getType builds the push-help request and getUrl returns the
 * model's pushHelpUrl field.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class PushHelpItem extends BaseHelpCenterItem {

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createPushHelp();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.pushHelpUrl;
    }
}
