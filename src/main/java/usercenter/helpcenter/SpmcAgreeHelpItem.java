/*
 * Help-center entry pairing the createSpmcAgree request with spmcAgreeUrl from the model; its
 * constructor stores the given Intent, which may be null, in the inherited field.
 */
package usercenter.helpcenter;

import android.content.Intent;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class SpmcAgreeHelpItem extends BaseHelpCenterItem {

    public SpmcAgreeHelpItem(Intent intent) {
        this.intent = intent;
    }

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createSpmcAgree();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.spmcAgreeUrl;
    }
}
