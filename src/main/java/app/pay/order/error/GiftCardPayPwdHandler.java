/*
 * Asks the user for the pay password before gift cards can be used. Tapping the dialog fetches the
 * account's security settings; on success the handler stores them, closes the dialog and opens the
 * password verification screen. The handler is its own HTTP callback, and the activity and dialog
 * fields carry state from handleError into the response methods.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.account.security.GetSecurityRequest;
import app.dialog.DialogHelper;
import app.feedback.log.FeedbackUtil;
import app.net.http.NetworkErrorHandler;
import app.prefs.accessors.UserPrefs;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.http.request.ResponseCallback;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;

public class GiftCardPayPwdHandler extends BaseOrderErrorHandler implements ResponseCallback {

    public GiftCardPayPwdHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    /**
     * Built on the first call and reused on every later call.
     */
    public AlertDialog dialog;
    /**
     * Kept for the response callbacks, which receive no activity. Each call to handleError
     * replaces it.
     */
    public Activity activity;

    @Override
    public void handleError(final Activity activity, final String errorMsg) {
        this.activity = activity;
        // The click listener is created only here, so it keeps the activity from the first call.
        if (dialog == null) {
            dialog = DialogUtil.showGiftCardDialog(
                    activity,
                    ResourceUtil.getString3(R.string.gift_cards_use_pay_pwd_tip),
                    new DialogHelper.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
                            // No request is sent if the activity is gone or finishing.
                            if (activity != null && !activity.isFinishing()) {
                                // The progress dialog is cancelable, and both response methods
                                // dismiss it.
                                ProgressDialogUtil.showProgressDialogCancelable(activity, true);
                                new GetSecurityRequest().query(GiftCardPayPwdHandler.this);
                            }
                            return false;
                        }
                    });
        }
        // Runs on every call, so a repeated error shows the same dialog again.
        DialogHelper.showSafely(dialog);
    }

    @Override
    public void onHttpErrorResponse(int action, String method, int errorCode, String desc) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        // Passes the error code and description to the shared network error handler with a null
        // view.
        NetworkErrorHandler.handleErrorWithView(null, errorCode, desc, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int action, String method, Object successResult) {
        // The progress dialog is dismissed first, on both result paths.
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (successResult instanceof SecurityModel) {
            UserPrefs.saveSecurityModel((SecurityModel) successResult);
            // The prompt is closed only after a valid security model arrives.
            if (dialog != null) {
                dialog.dismiss();
            }
            // With no mobile number stored, the verification screen opens in mode 3; otherwise it
            // opens in mode 2.
            if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                PayPwdVerifyActivity.start(activity, 3, false, null);
            } else {
                PayPwdVerifyActivity.start(activity, 2, false, null);
            }
        } else {
            // Any other result type is only logged, and the prompt dialog stays open.
            FeedbackUtil.logAndSave("can't get SecurityModel in use gift card");
        }
    }
}
