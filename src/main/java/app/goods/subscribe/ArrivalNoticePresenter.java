/*
 * Lets a logged-in user ask for an arrival notice for one goods item by confirming a phone number.
 * subscribe records the goods id and, if the user is logged out, sends them to log in and runs
 * again afterwards. The first time, it fetches the account's mobile, and either response to that
 * fetch opens the phone dialog. Confirming a valid number sends an AddRemindRequest, and this
 * presenter, as the callback for both requests, tells them apart by class name. The dialog and the
 * last used phone are kept in fields and reused for later subscriptions.
 */
package app.goods.subscribe;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PersonMobileModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import app.dialog.DialogHelper;
import app.http.request.ResponseCallback;
import app.login.task.QueryExecutor;
import app.net.http.NetworkErrorHandler;
import app.prefs.accessors.UserSession2;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.util3.text.StringUtils2;
import request.goods.AddRemindRequest;
import request.goods.PersonMobileRequest;

public class ArrivalNoticePresenter implements ResponseCallback {

    public Activity activity;
    /**
     * Built once by showPhoneDialog and then reused; while it is null, subscribe fetches the
     * account mobile before showing anything.
     */
    public AlertDialog phoneDialog;
    /**
     * Number pre-filled in the dialog and used when the input is left empty; replaced by each
     * number that is sent.
     */
    public String phone;
    public long goodsId;
    /**
     * Starts at 0 and is passed as the notify type by every showPhoneDialog call made from the
     * response handlers.
     */
    public int notifyType = 0;

    public ArrivalNoticePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and its click listener are created only on the first call, so the listener keeps
     * the notifyType given then; later calls only refresh the formatted, pre-filled number before
     * showing.
     */
    public final void showPhoneDialog(String phone, final int notifyType) {
        this.phone = phone;
        if (phoneDialog == null) {
            phoneDialog = DialogUtil.showTwoFieldDialog(activity,
                    ResourceUtil.getString3(R.string.gda_commodity_arrival_notice_title),
                    ResourceUtil.getString3(R.string.gda_commodity_arrival_notice_phone_hint),
                    StringUtils2.formatPhone(phone),
                    ResourceUtil.getString3(R.string.confirm),
                    ResourceUtil.getString3(R.string.cancel),
                    new DialogHelper.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int WHICH, int dialogID) {
                            EditText editText = phoneDialog.findViewById(R.id.edt_alert_content);
                            String content = editText.getText().toString().trim();
                            // an empty input keeps the phone number that was last shown
                            if (StringUtils2.isEmpty(content)) {
                                content = ArrivalNoticePresenter.this.phone;
                            }
                            // The phone field is read at click time, so after a failed mobile
                            // lookup it is empty and an empty input has no stored number to fall
                            // back on.
                            if (StringUtils2.isValidPhone(content)) {
                                // The progress dialog opened here is closed by whichever handler
                                // receives the AddRemindRequest result.
                                ProgressDialogUtil.showProgressDialogCancelable(activity, true);
                                new AddRemindRequest(goodsId, content, notifyType).query(ArrivalNoticePresenter.this);
                                // Stored after the request is sent, so the next subscribe that
                                // finds the dialog already built pre-fills the number last
                                // submitted, even if this request fails.
                                ArrivalNoticePresenter.this.phone = content;
                                return true;
                            } else {
                                ToastUtil2.showShort(R.string.gda_commodity_arrival_notice_phone_error);
                                return false;
                            }
                        }
                    }, null);
        } else {
            DialogUtil.setAlertContent(phoneDialog, StringUtils2.formatPhone(phone));
        }
        phoneDialog.show();
    }


    /**
     * goodsId is set before any branch because the dialog listener reads the field when clicked,
     * so it submits for the latest item.
     */
    public void subscribe(final long id) {
        goodsId = id;
        boolean isLogin = UserSession2.isLoggedIn();
        if (isLogin) {
            if (phoneDialog == null) {
                // No dialog yet: both the success and the error response of this request end in
                // showPhoneDialog.
                new PersonMobileRequest().query(this);
            } else {
                DialogUtil.setAlertContent(phoneDialog, StringUtils2.formatPhone(phone));
                phoneDialog.show();
            }
        } else {
            // retry once the user has logged in
            LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                @Override
                public void execute() {
                    // Runs again with the same id, now taking the logged-in branch.
                    subscribe(id);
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
        if (TextUtils.equals(className, AddRemindRequest.class.getName())) {
            // The phone-specific handler gets the first chance; the toasts below show only when it
            // reports the error as unhandled.
            boolean isCheckedError = NetworkErrorHandler.handlePhoneError(errorCode, errorMessage);
            if (!isCheckedError) {
                // 612: the goods are already back in stock
                if (errorCode == 612) {
                    ToastUtil2.showShort(R.string.gda_set_commodity_arrival_notice_goods_arrived);
                } else {
                    ToastUtil2.showShort(R.string.gda_set_commodity_arrival_notice_phone_fail);
                }
            }
            // Runs for every AddRemindRequest error, handled or not, closing the progress opened
            // on confirm.
            ProgressDialogUtil.dismissProgressDialog(activity);
        } else if (TextUtils.equals(className, PersonMobileRequest.class.getName())) {
            // A failed mobile lookup still opens the dialog, with an empty pre-filled number for
            // the user to type.
            showPhoneDialog("", notifyType);
        }

    }

    @Override
    public void onHttpSuccessResponse(int taskId, String className, Object result) {
        if (TextUtils.equals(className, PersonMobileRequest.class.getName())) {
            // A result of any other type is ignored, and no dialog is shown.
            if (result instanceof PersonMobileModel) {
                PersonMobileModel model = (PersonMobileModel) result;
                showPhoneDialog(model.getMobile(), notifyType);
            }
        } else if (TextUtils.equals(className, AddRemindRequest.class.getName())) {
            ProgressDialogUtil.dismissProgressDialog(activity);
            if (phoneDialog != null) {
                phoneDialog.dismiss();
            }
            ToastUtil2.showShort(R.string.gda_set_commodity_arrival_notice_phone_success);
        }

    }
}
