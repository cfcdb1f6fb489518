/*
 * Help-center entry for agreements that picks the ordinary or the non-mainland agreement request
 * from an intent extra. The URL comes from agreementUrl whichever request is chosen.
 */
package usercenter.helpcenter;

import android.content.Intent;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

import intent.IntentUtils;

public class AgreementHelpItem extends BaseHelpCenterItem {

    public AgreementHelpItem(Intent intent) {
        this.intent = intent;
    }

    public final HelpCenterRequest resolveAgreementType() {
        // A null intent or a missing "agreementtype" extra both yield 0; any non-zero value, such
        // as 1, selects the non-mainland request.
        int type = 0;
        if (intent != null) {
            type = IntentUtils.getIntExtra(intent, "agreementtype", 0);
        }
        if (type == 0) {
            //普通协议
            return HelpCenterRequest.createAgree();
        } else {
            return HelpCenterRequest.createNoMainLandAgree();
        }
    }

    @Override
    public HelpCenterRequest getType() {
        return resolveAgreementType();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.agreementUrl;
    }
}
