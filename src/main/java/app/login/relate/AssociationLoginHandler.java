/*
 * Checks, after a login, whether the account is linked to a mobile number and routes the user to
 * the next step. startCheck stores the login result, type, source and callback in fields, shows a
 * loading dialog, and sends RelateMobileCheckRequest with the login cookies, passing itself as the
 * HTTP callback. The response handlers read those fields, so startCheck must run before any
 * response arrives. On success, the returned state either completes the login or opens a screen to
 * link or set a phone. On error, the dialog is dismissed and the error code is shown.
 */
package app.login.relate;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.account.UserPrefs;
import app.account.UserSession;
import app.config.AppEnvironment;
import app.dialog.LoadingDialogHelper;
import app.login3.ThirdPartyAuthenticator;
import app.network.ErrorHandler;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.test.debug.DebugAccountHelper;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.login.association.AssociateSettingPhoneActivity;
import com.netease.yanxuan.module.login.association.AssociationStateModel;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;

public class AssociationLoginHandler implements HttpCallback{
    public Activity activity;
    public LoginResultModel loginResult;
    public int loginType;
    public String source;
    public ThirdPartyAuthenticator loginCallback;

    public static AssociationLoginHandler create(Activity activity) {
        return new AssociationLoginHandler(activity);
    }

    public AssociationLoginHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * loginResult must be non-null: its cookie feeds the request, and the success handler writes
     * the server's user name into it.
     */
    public void startCheck(@NonNull final LoginResultModel loginResult, int loginType, String source, ThirdPartyAuthenticator callback) {
        this.loginResult = loginResult;
        this.loginType = loginType;
        this.source = source;
        this.loginCallback = callback;

        if (this.activity != null) {
            LoadingDialogHelper.show(this.activity);
        }
        RelateMobileCheckRequest checkRequest = new RelateMobileCheckRequest(loginResult.getCookie());
        checkRequest.query(this);
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String url, int code, String msg) {
        LoadingDialogHelper.dismiss(activity);
        // A 413 from the server is shown to the user as a 400.
        if (413 == code) {
            code = 400;
        }
        ErrorHandler.showErrorCode(code, msg);
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String url, Object object) {
        LoadingDialogHelper.dismiss(activity);
        // The url argument is matched against the request's class name, so only the relate-mobile
        // check response is handled here.
        if (url.equals(RelateMobileCheckRequest.class.getName())) {
            AssociationStateModel associationStateModel = (AssociationStateModel) object;
            loginResult.setLocalUserName(associationStateModel.userName);
            if (associationStateModel.hasRegister) {
                // debug accounts always follow the existing account
                if (AppEnvironment.isDebugBuild()) {
                    // In debug builds only, a registered user whose name is one of the debug
                    // accounts is given status 0, so login finishes without a phone step.
                    for (String oneAccount : DebugAccountHelper.accounts) {
                        if (oneAccount.equals(associationStateModel.userName)) {
                            associationStateModel.status = 0;
                            break;
                        }
                    }
                }

                // Status 0 completes the login. Status 1 opens the link-mobile screen with mode 2,
                // and status 2 opens the phone-setting screen; for both, the user id is saved
                // first. Other values do nothing.
                switch (associationStateModel.status) {
                    case 0: {
                        // The alias session is stored and the callback is told before the shared
                        // success processing runs.
                        UserSession.setAliasSsn(associationStateModel.aliasSsn);
                        if (loginCallback != null) {
                            loginCallback.loginFinish(true, loginResult);
                        }
                        LoginResultProcessUtils.onLoginSuccess(loginResult, loginType, source);
                        break;
                    }
                    case 1: {
                        UserPrefs.setUserId(String.valueOf(associationStateModel.userId));
                        AssociateMobileActivity.start(activity,associationStateModel, loginResult,loginType,source,associationStateModel.force, 2);
                        break;
                    }
                    case 2: {
                        UserPrefs.setUserId(String.valueOf(associationStateModel.userId));
                        AssociateSettingPhoneActivity.start(activity,associationStateModel,loginResult,loginType,source,associationStateModel.force);
                        break;
                    }
                }
            } else  {
                // For an unregistered account, only statuses 0 and 1 are handled; status 1 opens
                // the link-mobile screen with mode 1 and saves no user id.
                switch (associationStateModel.status) {
                    case 0: {
                        UserSession.setAliasSsn(associationStateModel.aliasSsn);
                        if (loginCallback != null) {
                            loginCallback.loginFinish(true, loginResult);
                        }
                        LoginResultProcessUtils.onLoginSuccess(loginResult, loginType, source);
                        break;
                    }
                    case 1: {
                        AssociateMobileActivity.start(activity,associationStateModel, loginResult,loginType,source,associationStateModel.force, 1);
                        break;
                    }
                }
            }
        }


    }
}
