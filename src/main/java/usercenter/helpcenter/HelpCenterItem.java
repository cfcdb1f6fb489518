/*
 * Contract for a help-center entry: its request type and its URL within a HelpCenterModel.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public interface HelpCenterItem {
    String getUrl(HelpCenterModel model);

    HelpCenterRequest getType();
}
