/*
 * Lets a logged-in user set a reminder for one goods item by confirming a phone number. loadMobile
 * makes sure the user is logged in, then requestMobile sends a ManuSubscribeTipsRequest whose
 * result supplies the suggested mobile and a valid-day value for the dialog. Confirming a valid
 * number calls submitMobile, which sends a ManuSubscribeRequest for the goodsId fixed at
 * construction. Both requests report to this presenter, which tells them apart by class name. Each
 * request opens a progress dialog that both response handlers close first.
 */
package app.goods.subscribe;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.ManuSubscribeModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import app.dialog.DialogHelper;
import app.http.request.ResponseCallback;
import app.login.task.QueryExecutor;
import app.prefs.accessors.UserSession2;
import app.request.home.ManuSubscribeRequest;
import app.request.home.ManuSubscribeTipsRequest;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.util3.text.StringUtils2;

public class ManuSubscribePresenter implements ResponseCallback {

    public Activity activity;
    /**
     * Replaced by a new dialog on each showMobileDialog call; the click listener reads this field
     * when clicked, so it works with the latest dialog.
     */
    public AlertDialog mobileDialog;
    /**
     * Number from the latest tips result, used when the input is left empty; submitMobile does not
     * update it.
     */
    public String mobile;
    public long goodsId;


    public ManuSubscribePresenter(Activity activity, long goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    /**
     * A new dialog is built for every tips result, pre-filled with the formatted mobile and
     * showing model.validDay.
     */
    public final void showMobileDialog(ManuSubscribeModel model) {
        mobile = model.mobile;
        mobileDialog = DialogUtil.showRecommendDialog(activity,
                ResourceUtil.getString3(R.string.manu_set_new_warn),
                ResourceUtil.getString3(R.string.manu_input_phone_num),
                StringUtils2.formatPhone(model.mobile),
                model.validDay,
                ResourceUtil.getString3(R.string.confirm),
                ResourceUtil.getString3(R.string.cancel),
                new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int WHICH, int dialogID) {
                        EditText editText = mobileDialog.findViewById(R.id.edt_alert_content);
                        String content = editText.getText().toString().trim();
                        // an empty input keeps the phone number from the server
                        if (StringUtils2.isEmpty(content)) {
                            content = mobile;
                        }
                        // With an empty input this checks and submits the server's number, so an
                        // empty or invalid model.mobile leads to the error toast instead.
                        if (StringUtils2.isValidPhone(content)) {
                            submitMobile(content);
                            return true;
                        } else {
                            ToastUtil2.showShort(R.string.manu_phone_num_error);
                            return false;
                        }
                    }
                }, null);
        mobileDialog.show();

    }

    /**
     * The progress dialog opened here is closed by onHttpSuccessResponse or onHttpErrorResponse,
     * whichever the request reaches.
     */
    public final void submitMobile(final String phone) {
        ProgressDialogUtil.showProgressDialogCancelable(activity, true);
        new ManuSubscribeRequest(goodsId, phone).query(this);
    }

    /**
     * Used both directly and after login; only a ManuSubscribeModel result from this request opens
     * the dialog.
     */
    public void requestMobile() {
        ProgressDialogUtil.showProgressDialogCancelable(activity, true);
        new ManuSubscribeTipsRequest().query(this);
    }


    public void loadMobile() {
        boolean isLogin = UserSession2.isLoggedIn();
        if (isLogin) {
            requestMobile();
        } else {
            // retry once the user has logged in
            LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                @Override
                public void execute() {
                    // Only the tips request is repeated, since goodsId was already fixed by the
                    // constructor.
                    requestMobile();
                }

                @Override
                public void notifyError() {

                }
            });
            LoginActivity.start(activity);
        }
    }

    @Override
    public void onHttpErrorResponse(int taskId, String className, int errorCode, String errorMessage) {
        // Closed before branching, so the progress also ends for an error from a request class not
        // matched below.
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (TextUtils.equals(className, ManuSubscribeTipsRequest.class.getName())) {
            ProgressDialogUtil.dismissProgressDialog(activity);
            // -100 and -900 mean the network is unavailable
            if (errorCode == -100 || errorCode == -900) {
                ToastUtil2.showShort(R.string.network_unavailable);
            } else {
                // Any other code shows the server's message as it is.
                ToastUtil2.showShort(errorMessage);
            }
        } else if (TextUtils.equals(className, ManuSubscribeRequest.class.getName())) {
            ProgressDialogUtil.dismissProgressDialog(activity);
            // Same mapping as for the tips request: the two network codes get the generic text,
            // others the server message.
            if (errorCode == -100 || errorCode == -900) {
                ToastUtil2.showShort(R.string.network_unavailable);
            } else {
                ToastUtil2.showShort(errorMessage);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int taskId, String className, Object result) {
        // Closed first for both requests, so the mobile dialog opens with no progress over it.
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (TextUtils.equals(className, ManuSubscribeTipsRequest.class.getName())) {
            // Any other result type is ignored, and no dialog appears.
            if (result instanceof ManuSubscribeModel) {
                showMobileDialog((ManuSubscribeModel) result);
            }
        } else if (TextUtils.equals(className, ManuSubscribeRequest.class.getName())) {
            if (mobileDialog != null) {
                mobileDialog.dismiss();
            }
            ToastUtil2.showShort(ResourceUtil.getString3(R.string.manu_new_warn_set_success));
        }
    }
}
