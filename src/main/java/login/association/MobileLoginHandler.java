/*
 * Decides, after a login result is obtained, whether the account still has to be linked to a
 * mobile number. startAssociation stores the login state, shows a progress dialog and sends a
 * MobileRelateCheckRequest carrying the login cookies, with this handler as its callback. Each
 * response dismisses the dialog. An error is shown as a toast or passed to NetworkErrorHandler. A
 * success either completes the login at once or opens AssociateMobileActivity. The success path
 * reads the stored fields, so startAssociation must run before any response arrives.
 */
package login.association;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.login.association.AssociationStateModel;

import app.http.request.ResponseCallback;
import app.login.auth.LoginManager;
import app.login.auth.ThirdPartyAuth;
import app.net.http.NetworkErrorHandler;
import app.prefs.accessors.UserSession2;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ToastUtil2;

public class MobileLoginHandler implements ResponseCallback {

    /**
     * Set by startAssociation and read when the check succeeds, either to complete the login or to
     * pass it on to the association screen.
     */
    public LoginResultModel loginResult;
    public int loginType;

    public Activity activity;
    public String sourceTag;
    /**
     * Optional; when null, only LoginManager is told about a successful login.
     */
    public ThirdPartyAuth loginCallback;

    public MobileLoginHandler(Activity activity) {
        this.activity = activity;
    }

    public static MobileLoginHandler create(Activity activity) {
        return new MobileLoginHandler(activity);
    }

    public void startAssociation(@NonNull LoginResultModel loginResult, int loginType, String sourceTag, ThirdPartyAuth loginCallback) {

        this.loginResult = loginResult;
        this.loginType = loginType;
        this.sourceTag = sourceTag;
        this.loginCallback = loginCallback;
        ProgressDialogUtil.showDefaultProgressDialog(activity);
        // The check request carries the cookies from this login result, and its response comes
        // back to this instance.
        new MobileRelateCheckRequest(loginResult.getCookie()).query(MobileLoginHandler.this);
    }

    @Override
    public void onHttpErrorResponse(int errorCode, String tag, int statusCode, String errorMsg) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        // A server message wins: it is shown as a toast, and the status-code handling below is
        // skipped.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showShort(errorMsg);
            return;
        }
        int errorLogicCode = statusCode;
        // Status 413 is handled as 400; for example, a 413 reaches NetworkErrorHandler as 400, and
        // any other code passes through unchanged.
        if (errorLogicCode == 413) {
            errorLogicCode = 400;
        }
        NetworkErrorHandler.handleError(errorLogicCode, errorMsg);
    }

    @Override
    public void onHttpSuccessResponse(int code, String tag, Object data) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        // Only the check request's tag is acted on; any other tag just closes the dialog.
        if (tag.equals(MobileRelateCheckRequest.class.getName())) {
            //已关联则直接登录，没有则去关联
            AssociationStateModel stateModel = (AssociationStateModel) data;
            // When no binding is needed, the user name and alias are stored before the callback
            // and LoginManager run, so both see the completed session.
            if (stateModel.status == AssociationStateModel.STATUS_NO_NEED_BINDING) {
                loginResult.setLocalUserName(stateModel.userName);
                UserSession2.setAliasSsn(stateModel.aliasSsn);
                if (loginCallback != null) {
                    loginCallback.loginFinish(true, loginResult);
                }
                LoginManager.onLoginSucceeded(loginResult, loginType, sourceTag);
            } else {
                // Otherwise the state and login details go to the association screen, which takes
                // over the login flow.
                AssociateMobileActivity.start(activity, stateModel, loginResult, loginType, sourceTag, 1);
            }
        }
    }
}
