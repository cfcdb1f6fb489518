/*
 * Runs the "notify me when this item is back" flow for one goods id at a time. requestNotice is
 * the entry point: a logged-out user is sent to the login screen with a listener that re-enters
 * requestNotice after login succeeds. A logged-in user's phone number is looked up, then a dialog
 * prefilled with the masked number is shown. Confirming the dialog validates the number and sends
 * a remind request. The dialog is built once and reused, so later calls only refresh its masked
 * text. Both requests report back to this object, and the callbacks tell them apart by comparing
 * the tag with each request's class name.
 */
package app.notice2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.account.UserSession;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.httptask.AddRemindRequest;
import app.httptask.MobileQueryRequest;
import app.network.ErrorHandler;
import app.text2.StringUtils2;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import account.login.LoginCallback;
import login.callback.LoginCallbackManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PersonMobileModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;

public class ArrivalNoticeHandler implements HttpCallback {
    /**
     * Created on the first showDialog and kept; while it is non-null, requestNotice skips the
     * phone lookup and reuses it.
     */
    public AlertDialog dialog;
    public long goodsId;
    /**
     * Full, unmasked number: the looked-up one, or the last number that passed validation and was
     * submitted. It is the fallback when the input field is left empty.
     */
    public String phone;
    public Activity activity;
    /**
     * The HTTP callbacks pass this field to showDialog, but no method here assigns it, so it stays
     * 0 unless it is set from outside.
     */
    public int mode = 0;

    public ArrivalNoticeHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode parameter only reaches the click listener created on the first call, which captures
     * it; later calls reuse that dialog and its captured mode.
     */
    public final void showDialog(String phone, int mode) {
        this.phone = phone;
        if (dialog == null) {
            dialog = DialogUtil.createMultiButtonDialog(activity,
                    ResourceUtil.getString2(R.string.gda_commodity_arrival_notice_title),
                    ResourceUtil.getString2(R.string.gda_commodity_arrival_notice_phone_hint),
                    StringUtils2.maskLastFourChars(phone),
                    ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm),
                    ResourceUtil.getString2(com.chinaums.pppay.R.string.cancel),
                    new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which,
                                int buttonClick) {
                            // Reads the input through the stored dialog field; trimming makes a
                            // whitespace-only entry count as empty.
                            String phone = ((EditText) ArrivalNoticeHandler.this.dialog.findViewById(R.id.edt_alert_content)).getText().toString().trim();
                            // An empty field means the stored full number is used, for example the
                            // number returned by the lookup when the user types nothing.
                            if (TextUtils.isEmpty(phone)) {
                                phone = ArrivalNoticeHandler.this.phone;
                            }
                            // An invalid number shows an error toast and returns false without
                            // sending any request.
                            if (!StringUtils2.isPhoneNumber(phone)) {
                                ToastUtils.showToast(R.string.gda_commodity_arrival_notice_phone_error);
                                return false;
                            }
                            // The loading indicator stays up until either AddRemindRequest
                            // callback dismisses it.
                            LoadingDialogHelper.showLoading(activity, true);
                            new AddRemindRequest(goodsId, phone, mode).query(ArrivalNoticeHandler.this);
                            // Stored before the response arrives, so the next reuse of the dialog
                            // shows this submitted number masked.
                            ArrivalNoticeHandler.this.phone = phone;
                            return true;
                        }
                    }, null);
        } else {
            DialogUtil.setAlertContent(dialog, StringUtils2.maskLastFourChars(phone));
        }
        dialog.show();
    }

    /**
     * goodsId is stored before the login check because the click listener reads this field when it
     * builds the request.
     */
    public void requestNotice(long goodsId) {
        this.goodsId = goodsId;
        if (UserSession.isLogin()) {
            if (dialog == null) {
                // The lookup's success opens the dialog with the returned mobile; its failure
                // opens it with an empty number.
                new MobileQueryRequest().query(this);
            } else {
                DialogUtil.setAlertContent(dialog, StringUtils2.maskLastFourChars(phone));
                dialog.show();
            }
        } else {
            // A new listener is added on every logged-out call. Success retries with the same
            // goods id, and failure does nothing.
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginFailed() {
                }

                @Override
                public void onLoginSuccess() {
                    requestNotice(goodsId);
                }
            });
            LoginActivity.start(this.activity);
        }
    }

    @Override
    public void onHttpErrorResponse(int i, String tag, int resultCode, String msg) {
        if (TextUtils.equals(tag, AddRemindRequest.class.getName())) {
            // Only when handlePhoneError returns false does this method pick a toast. Code 612
            // shows the goods-arrived string, and every other code shows the generic failure
            // string.
            if (!ErrorHandler.handlePhoneError(resultCode, msg)) {
                if (resultCode == 612) {
                    ToastUtils.showToast(R.string.gda_set_commodity_arrival_notice_goods_arrived);
                } else {
                    ToastUtils.showToast(R.string.gda_set_commodity_arrival_notice_phone_fail);
                }
            }
            // Loading is dismissed only for the remind request, because the lookup never shows it.
            LoadingDialogHelper.dismissLoading(activity);
        } else if (TextUtils.equals(tag, MobileQueryRequest.class.getName())) {
            // A failed lookup still opens the dialog so a number can be typed by hand.
            showDialog("", mode);
        }
    }

    @Override
    public void onHttpSuccessResponse(int i, String tag, Object o) {
        if (TextUtils.equals(tag, MobileQueryRequest.class.getName())) {
            // A response of any other type shows nothing.
            if (o instanceof PersonMobileModel) {
                showDialog(((PersonMobileModel) o).getMobile(), mode);
            }
        } else if (TextUtils.equals(tag, AddRemindRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(activity);
            // The null check covers a response that arrives with no dialog built; the dialog is
            // closed only on success.
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showToast(R.string.gda_set_commodity_arrival_notice_phone_success);
        }
    }
}
