/*
 * When the order needs a pay password for gift cards, the handler loads the user's phone info and
 * shows a gift-card dialog. Confirming that dialog requests security info, and the result picks
 * the next step: the mobile association screen, a dialog to confirm the login mobile as the user's
 * phone, or pay-password verification. Both requests report to this same callback, so
 * onHttpSuccessResponse tells them apart by response type. handleError must run first, because it
 * sets the activity that every later callback and listener uses. The dialog and the phone info are
 * kept in fields between the two responses.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.account.UserPrefs;
import app.accountsecurity.SecurityInfoRequest;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.network.ErrorHandler;
import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.userpage.myphone.UpdateConfirmRequest;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;
import com.netease.yanxuan.module.userpage.security.presenter.AccountSecurityPresenter;

import text.StringUtils2;
import toast.Toaster;

/**
 * 使用礼品卡时的支付密码处理
 */
public class GiftCardPayPwdHandler extends OrderErrorHandler implements HttpCallback {
    /**
     * Set by handleError and null until then; used later to hide loading, build dialogs and start
     * screens.
     */
    public Activity activity;
    /**
     * Built on the first phone-info response and reused after that. Its click listener returns
     * false, so it stays open while security info loads; it is dismissed only when that response
     * arrives.
     */
    public AlertDialog dialog;
    /**
     * Holds the last phone info that was not marked degraded. A degraded response leaves the
     * earlier value, or null, in place.
     */
    public MyPhoneInfoModel phoneInfoModel;

    public GiftCardPayPwdHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        this.activity = activity;
        // The result comes back to this handler's onHttpSuccessResponse as a MyPhoneInfoModel.
        new MyPhoneInfoStatusRequest().query(this);
    }

    @Override
    public void onHttpErrorResponse(int reqId, String message, int status, String raw) {
        // Failures from the phone-info request and the security request both land here. Loading is
        // hidden and the error is shown, but the gift-card dialog is left open.
        LoadingDialogHelper.hideLoading(activity);
        ErrorHandler.showError(null, status, raw, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int reqId, String message, Object target) {
        LoadingDialogHelper.hideLoading(activity);
        // The security-info response arrives only after the user confirms the gift-card dialog.
        if (target instanceof SecurityModel) {
            SecurityModel securityModel = (SecurityModel) target;
            AccountSecurityPresenter.saveSecurityModel(securityModel);
            // The dialog is closed only here, because its own listener keeps it open.
            if (dialog != null) {
                dialog.dismiss();
            }
            // Routing depends on the phone info stored earlier. Type 1 opens the association
            // screen and type 2 asks for confirmation. A null model or any other type goes to
            // pay-password verification.
            if (null != phoneInfoModel && phoneInfoModel.getType() == 1) {
                //关联场景
                AssociateMobileActivity.start(activity, 9);
            } else if (null != phoneInfoModel && phoneInfoModel.getType() == 2) {
                // The single %s is filled with the mobile number as formatted by formatMobile.
                String content = String.format("\u5c06\u767b\u9646\u624b\u673a\u53f7%s\u8bbe\u7f6e\u4e3a\u6211\u7684\u624b\u673a\u53f7\uff0c\u4f7f\u8be5\u624b\u673a\u53f7\u65e2\u53ef\u4ee5\u7528\u4e8e\u767b\u9646\u4e25\u9009\uff0c\u53c8\u53ef\u4ee5\u6536\u53d6\u63a8\u9001\u77ed\u4fe1",
                        StringUtils2.formatMobile(phoneInfoModel.getMobile()));
                ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(activity)
                        .setTitle("\u542f\u7528\u524d\uff0c\u8bf7\u5148\u8bbe\u7f6e\u624b\u673a\u53f7")
                        .setContent(content)
                        .setCancelText("\u6682\u4e0d\u8bbe\u7f6e"))
                        .setConfirmText("\u786e\u8ba4\u8bbe\u7f6e")
                        .setConfirmListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int eventType, int buttonID) {
                        // Both inner callbacks hide this loading indicator.
                        LoadingDialogHelper.showLoading(activity, true);
                        // A separate anonymous callback handles this request, so its result does
                        // not go through the outer type dispatch.
                        new UpdateConfirmRequest().query(
                                new HttpCallback() {
                                    @Override
                                    public void onHttpErrorResponse(int statusCode, String message, int errorCode, String errorMessage) {
                                        LoadingDialogHelper.hideLoading(activity);
                                        ToastUtils.showRes(R.string.setting_false);
                                    }

                                    @Override
                                    public void onHttpSuccessResponse(int statusCode, String message, Object response) {
                                        LoadingDialogHelper.hideLoading(activity);
                                        // Only the in-memory model is updated; it is not saved
                                        // again through PhoneBindUtils here.
                                        phoneInfoModel.setUcMobile(phoneInfoModel.getMobile());
                                        Toaster.showResId(R.string.setting_success);
                                    }
                                });
                        return true;
                    }
                }).buildAndShow();
            } else {
                // Verification starts with mode 3 when no user mobile is stored in prefs, and with
                // mode 2 otherwise.
                if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                    PayPwdVerifyActivity.start(activity, 3, false, null);
                } else {
                    PayPwdVerifyActivity.start(activity, 2, false, null);
                }
            }
        } else if (target instanceof MyPhoneInfoModel) {
            MyPhoneInfoModel infoModel = (MyPhoneInfoModel) target;
            // A degraded response is neither stored nor saved. The next security response then
            // routes on whatever phone info was kept before.
            if (!infoModel.getMobileBindV2Degrade()) {
                this.phoneInfoModel = infoModel;
                PhoneBindUtils.saveMyPhoneInfo(phoneInfoModel);
            }

            // The dialog is created only once per handler. Later calls show the same instance with
            // the tip text from the first build.
            if (dialog == null) {
                dialog = app.ui.dialog2.DialogUtil.showGiftCardDialog(activity,
                        ResourceUtil.getString(R.string.gift_cards_use_pay_pwd_tip),
                        new DialogUtils.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int eventType, int buttonID) {
                                // Nothing is requested if the activity is gone or finishing at
                                // click time.
                                if (activity != null && !activity.isFinishing()) {
                                    LoadingDialogHelper.showLoading(activity, true);
                                    // The response is routed back into this handler's
                                    // SecurityModel branch.
                                    new SecurityInfoRequest().query(GiftCardPayPwdHandler.this);
                                }
                                //不进行dialog弹框的消失
                                return false;
                            }
                        });
            }
            // This runs for both a new dialog and a reused one.
            DialogUtils.showDialogSafely(dialog);
        } else {
            // Any other response type is only reported and nothing is shown. Loading was already
            // hidden above.
            FeedbackLog.reportCrash("can't get SecurityModel in use gift card");
        }
    }
}
