/*
 * Help entry for the user agreement. Its page type depends on an int extra in the Intent passed at
 * construction.
 */
package app.userpage.help;

import android.content.Intent;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import intent.IntentUtils;

/**
 * 用户协议
 */
public class AgreementHelpItem extends HelpItemBase {

    public AgreementHelpItem(Intent intent) {
        this.intent = intent;
    }

    @Override
    public FeatureFlagTask getPageType() {
        return getAgreementPageType();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getAgreementUrl();
    }

    public final FeatureFlagTask getAgreementPageType() {
        // A null intent or a missing extra counts as 0 and gives createAgree. Any other value,
        // such as 1, gives createNoMainLandAgree.
        return (intent != null ? IntentUtils.getIntExtra(intent, "agreementtype", 0) : 0) == 0 ? FeatureFlagTask.createAgree() : FeatureFlagTask.createNoMainLandAgree();
    }
}
