/*
 * Subscribes the logged-in user to a reminder for the goods id fixed at construction, using a
 * phone number. subscribe is the entry point: once login is assured, fetchSubscribe requests a
 * tips model that supplies the mobile and validDay shown in a dialog. Confirming the dialog
 * validates the entered or fetched number and sends the subscribe request through submitMobile. A
 * loading indicator is shown before each request, and every callback dismisses it first. The two
 * requests report to this object and are told apart by tag.
 */
package app.notice2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import account.login.LoginCallback;
import app.account.UserSession;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.home.request.ManuSubscribeRequest;
import app.home.request.ManuSubscribeTipsRequest;
import app.text2.StringUtils2;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.ManuSubscribeModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import login.callback.LoginCallbackManager;
import toast.Toaster;

public class ManuSubscribeHandler implements HttpCallback {
    public Activity activity;
    public long goodsId;
    public AlertDialog dialog;
    /**
     * Full number from the tips response; it is used when the input field is left empty.
     */
    public String mobile;

    public ManuSubscribeHandler(Activity activity, long goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    /**
     * Every call builds a new dialog and overwrites the field, so the click handler and the
     * success dismiss only reach the newest one.
     */
    public final void showSubscribeDialog(ManuSubscribeModel model) {
        this.mobile = model.mobile;
        dialog = DialogUtil.createRecommendManuDialog(activity,
                ResourceUtil.getString2(R.string.manu_set_new_warn),
                ResourceUtil.getString2(R.string.manu_input_phone_num),
                StringUtils2.maskLastFourChars(model.mobile),
                model.validDay,
                ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm),
                ResourceUtil.getString2(com.chinaums.pppay.R.string.cancel),
                new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which,
                            int buttonClick) {
                        // Reads the input through the field, which means from the most recently
                        // built dialog; trimming makes a whitespace-only entry count as empty.
                        String phone = ((EditText) ManuSubscribeHandler.this.dialog.findViewById(R.id.edt_alert_content)).getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            phone = mobile;
                        }
                        // An invalid number shows a toast and returns false without sending a
                        // request.
                        if (!StringUtils2.isPhoneNumber(phone)) {
                            ToastUtils.showToast(com.qiyukf.unicorn.R.string.phone_number_error);
                            return false;
                        }
                        submitMobile(phone);
                        return true;
                    }
                }, null);
        dialog.show();
    }

    /**
     * Shows loading first; the result comes back in the callbacks under the ManuSubscribeRequest
     * tag.
     */
    public final void submitMobile(String mobile) {
        LoadingDialogHelper.showLoading(activity, true);
        ManuSubscribeRequest request = new ManuSubscribeRequest(goodsId, mobile);
        request.query(this);
    }

    /**
     * The tips response is what opens the dialog; on an error only a toast is shown.
     */
    public void fetchSubscribe() {
        LoadingDialogHelper.showLoading(activity, true);
        ManuSubscribeTipsRequest request = new ManuSubscribeTipsRequest();
        request.query(this);
    }

    public void subscribe() {
        if (UserSession.isLogin()) {
            fetchSubscribe();
        } else {
            // A new listener is added on every logged-out call. Login success fetches the tips,
            // and failure does nothing.
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginFailed() {
                }

                @Override
                public void onLoginSuccess() {
                    fetchSubscribe();
                }
            });
            LoginActivity.start(activity);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String tag, int resultCode,
                                    String msg) {
        // Dismissed for every tag before branching, so the dismiss calls inside the branches
        // repeat it.
        LoadingDialogHelper.dismissLoading(activity);
        if (TextUtils.equals(tag, ManuSubscribeTipsRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(activity);
            // Codes -100 and -900 show the network-unavailable string, and any other code shows
            // the server's message text. Both requests handle errors the same way.
            if (resultCode == -100
                    || resultCode == -900) {
                ToastUtils.showToast(com.qiyukf.unicorn.R.string.network_unavailable);
            } else {
                ToastUtils.showToastText(msg);
            }
        } else if (TextUtils.equals(tag, ManuSubscribeRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(activity);
            if (resultCode == -100
                    || resultCode == -900) {
                ToastUtils.showToast(com.qiyukf.unicorn.R.string.network_unavailable);
            } else {
                ToastUtils.showToastText(msg);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String tag, Object obj) {
        // Loading goes away for both requests before the result is used.
        LoadingDialogHelper.dismissLoading(activity);
        if (TextUtils.equals(tag, ManuSubscribeTipsRequest.class.getName())) {
            // A response of another type only clears the loading indicator.
            if (obj instanceof ManuSubscribeModel) {
                showSubscribeDialog((ManuSubscribeModel) obj);
            }
        } else if (TextUtils.equals(tag, ManuSubscribeRequest.class.getName())) {
            // The dialog exists only after a tips response, hence the null check.
            if (dialog != null) {
                dialog.dismiss();
            }
            Toaster.showText(ResourceUtil.getString2(R.string.manu_new_warn_set_success));
        }
    }
}
