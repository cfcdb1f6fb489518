/*
 * Drives phone login by SMS code or password, and phone binding, on top of the URS SDK, turning
 * SDK results into listener calls, loading dialogs, toasts, dialogs and tracking events. The
 * constructor registers the presenter as both callback and progress listener of its
 * UrsLoginClient, so each request goes out through that client and its results come back to
 * onSuccess, onError, onProgress and onDone here. The request methods record mobileNumber first
 * because the error handlers read it later to highlight the number in their dialogs. Each error
 * handler maps a numeric SDK code to one reaction, and the same code can mean different things per
 * request type.
 */
package login;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.login2.LoginInputUtils;
import app.login2.MobileBindingCoordinator;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.eventbus.ChangeLoginModeEvent;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;
import login4.AccountLinkTracker;

public class MobileLoginPresenter implements URSAPICallback, Progress {
    /**
     * Last phone number passed to a request method; it stays null until one is called, and it is
     * what error dialogs, failure reports and mode-change events show.
     */
    public String mobileNumber = null;
    public Activity activity;
    /**
     * Created in the constructor with this presenter wired in as its callback and progress
     * listener; every SDK request goes through it.
     */
    public UrsLoginClient ursClient;
    /**
     * Optional receiver of success events; each call site checks for null, so with no listener
     * successes are ignored.
     */
    public MobileLoginListener listener;

    public MobileLoginPresenter(Activity activity) {
        this.activity = activity;
        ursClient = new UrsLoginClient(activity);
        // Without these two registrations, SDK results and progress would stop at the client and
        // never reach this presenter.
        ursClient.setProgressListener(this);
        ursClient.setCallback(this);
    }

    public void verifySmsCode(String mobile, String code) {
        // Stored before validation, so even a rejected number becomes the one later dialogs show.
        mobileNumber = mobile;
        // An invalid number only records a tracking event (false, 2, 1) and never reaches the SDK.
        if (!LoginInputUtils.isValidPhone(mobile)) {
            AccountLinkTracker.trackMobileLogin(false, 2, 1);
            return;
        }
        ursClient.verifySmsCode(mobile, code);
    }

    public void sendSmsCode(String mobile) {
        mobileNumber = mobile;
        // Unlike verifySmsCode, an invalid number here returns without any tracking or message.
        if (!LoginInputUtils.isValidPhone(mobile)) {
            return;
        }
        ursClient.sendSmsCode(mobile);
    }

    /**
     * Handles a finished binding: the number is stored only after it passes validation, a loading
     * dialog is shown, then the listener hears onMobileBindSuccess. An invalid number records a
     * tracking event with 1 as its second argument and stops.
     */
    public void onMobileBound(String mobileNumber, String bindingResult, int state) {
        if (!LoginInputUtils.isValidPhone(mobileNumber)) {
            AccountLinkTracker.trackMobileLogin(false, 1, 1);
            return;
        }
        this.mobileNumber = mobileNumber;
        LoadingDialogHelper.show(activity);
        if (listener != null) {
            listener.onMobileBindSuccess();
        }
    }

    public void setListener(MobileLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SMS methods, no phone validation happens here; the number and password go
     * straight to the client.
     */
    public void loginWithPassword(String mobile, String password) {
        this.mobileNumber = mobile;
        ursClient.requestLogin(mobile, password);
    }

    @Override
    public void onSuccess(URSAPI ursapi, Object data, Object extra) {
        FeedbackLog.reportCrash("URS onSuccess");
        MobileBindingCoordinator.Builder builder = new MobileBindingCoordinator.Builder(activity);
        // Routes each SDK request type to its matching listener callback, passing data and extra
        // through unchanged; other request types are ignored.
        switch (ursapi) {
            case AQUIRE_SMS_CODE: {
                if (listener != null) {
                    listener.onSmsQuerySuccess(ursapi, data, extra);
                }
                break;
            }
            case VERTIFY_SMS_CODE: {
                if (listener != null) {
                    listener.onSmsVerifySuccess(ursapi, data, extra);
                }
                break;
            }
            case MOBILE_LOGIN: {
                if (listener != null) {
                    listener.onPwdVerifySuccess(ursapi, data, extra);
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onError(URSAPI ursapi, int errorType, int code, String errorDescription, Object data, Object extra) {
        // Every failure is reported with the stored number and a text joining the request type,
        // error type, code and description, before any per-request handling.
        LoginResultProcessUtils.reportLoginFailure(mobileNumber, "ursapi" + ursapi + " errorType " + errorType + " code " + code + " errorDescription " + errorDescription);
        // Only password login, SMS request and SMS verification failures get a user-facing
        // reaction; other request types stop after the report.
        switch (ursapi) {
            case MOBILE_LOGIN:
                handlePwdLoginError(errorType, code, errorDescription, data);
                break;
            case AQUIRE_SMS_CODE: {
                handleSmsAcquireError(errorType, code, errorDescription, data);
                break;
            }
            case VERTIFY_SMS_CODE: {
                handleVerifyError(errorType, code, errorDescription, data);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onDone(boolean success) {
        // Dismisses the loading dialog on every completion, success or not.
        LoadingDialogHelper.dismiss(activity);
    }


    @Override
    public void onProgress() {
        LoadingDialogHelper.showProgress(activity, true);
    }

    /**
     * Reacts to a failed SMS code request by code. For example, code 4302 falls into the lock
     * group: it tracks (false, 2, 5) and shows the lock dialog with mobileNumber highlighted in
     * the unlock text. An unknown code such as 500 tracks (false, 2, 10) and shows a
     * network-failure toast. Here 413 leads to the too-many-attempts dialog, unlike in the other
     * two handlers.
     */
    public final void handleSmsAcquireError(final int errorType, int code, Object errorDescription, Object data) {
        LogUtil.reportError("processSmsAcquireError code: " + code + " errorType: " + errorType + " errorDescription " + errorDescription + " errorDescription" + errorDescription);
        switch (code) {
            case 422:
            case 4401:
            case 4301:
            case 4302: {
                AccountLinkTracker.trackMobileLogin(false, 2, 5);
                MobileDialogUtil.showLockDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.unlock_tips), mobileNumber));
                break;
            }
            case 412:
            case 415:
            case 413:
            case 414: {
                AccountLinkTracker.trackMobileLogin(false, 2, 6);
                MobileDialogUtil.showSmsVerifyTooMuchDialog(activity);
                break;
            }
            case 411: {
                // For code 411 the data argument must be an SmsUnlockCode, since the cast throws
                // ClassCastException for any other non-null type.
                SmsUnlockCode smsUnlockCode = (SmsUnlockCode) data;
                //过多暂时封禁,停止发送短信
                MobileDialogUtil.showSmsGetErrorDialog(activity, smsUnlockCode, new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                        AccountLinkTracker.trackLoginSms();
                        return true;
                    }
                });
                break;
            }
            case 401: {
                ToastUtils.show(com.qiyukf.unicorn.R.string.phone_number_error);
                break;
            }
            case 602: {
                AccountLinkTracker.trackMobileLogin(false, 2, 3);
                MobileDialogUtil.showFreezeDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.unfreeze_tips), mobileNumber));
                break;
            }
            case 416:
            case 417:
            case 418:
            case 419: {
                AccountLinkTracker.trackMobileLogin(false, 2, 9);
                ToastUtils.show(R.string.frequency_limit);
                break;
            }
            //账号被风控锁定
            case 635: {
                AccountLinkTracker.trackMobileLogin(false, 2, 4);
                MobileDialogUtil.showAccountInInspectDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.mobile_change_warning), mobileNumber));
                break;
            }
            default: {
                AccountLinkTracker.trackMobileLogin(false, 2, 10);
                ToastUtils.show(com.qiyukf.unicorn.R.string.network_load_fail);
                break;
            }
        }
    }

    /**
     * Reacts to a failed SMS code check by code. Here 413 shows the verify_code_not_right toast,
     * 412 and 415 show the too-many dialog, and the default shows only a network-failure toast
     * with no tracking event.
     */
    public final void handleVerifyError(int errorType, int code, Object errorDescription, Object data) {
        FeedbackLog.reportCrash("processVerifyError    code: " + code + " errorType: " + errorType);
        switch (code) {
            case 420:
                // Code 420 therefore records two tracking events, (false, 2, 2) and then (false,
                // 2, 6), before the dialog appears.
                AccountLinkTracker.trackMobileLogin(false, 2, 2);
                // 420 additionally shows the too-many-requests dialog below
            case 412:
            case 415: {
                AccountLinkTracker.trackMobileLogin(false, 2, 6);
                MobileDialogUtil.showSmsVerifyTooMuchDialog(activity);
                break;
            }
            case 401: {
                ToastUtils.show(com.qiyukf.unicorn.R.string.phone_number_error);
                break;
            }
            case 422:
            case 4401:
            case 4301:
            case 4302: {
                AccountLinkTracker.trackMobileLogin(false, 2, 5);
                MobileDialogUtil.showLockDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.unlock_tips), mobileNumber));
                break;
            }
            case 602: {
                AccountLinkTracker.trackMobileLogin(false, 2, 3);
                MobileDialogUtil.showFreezeDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.unfreeze_tips), mobileNumber));
                break;
            }
            case 635: {
                AccountLinkTracker.trackMobileLogin(false, 2, 4);
                MobileDialogUtil.showAccountInInspectDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.mobile_change_warning), mobileNumber));
                break;
            }
            case 413: {
                AccountLinkTracker.trackMobileLogin(false, 2, 7);
                ToastUtils.show(R.string.verify_code_not_right);
                break;
            }
            default: {
                ToastUtils.show(com.qiyukf.unicorn.R.string.network_load_fail);
                break;
            }
        }
    }

    /**
     * Reacts to a failed password login by code; the tracking calls here pass 1 as the second
     * argument, against 2 in the SMS handlers. For example, 644 and 602 both show the freeze
     * dialog and track (false, 1, 3), while 420 only tracks and shows nothing to the user.
     */
    public final void handlePwdLoginError(int errorType, int code, Object errorDescription, Object data) {
        FeedbackLog.reportCrash("processPwdLoginError    code: " + code + " errorType: " + errorType);
        switch (code) {
            case 4401:
            case 4301:
            case 4302:
            case 422: {
                AccountLinkTracker.trackMobileLogin(false, 1, 5);
                MobileDialogUtil.showLockDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.unlock_tips), mobileNumber));
                break;
            }
            case 644:
            case 602: {
                AccountLinkTracker.trackMobileLogin(false, 1, 3);
                MobileDialogUtil.showFreezeDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.unfreeze_tips), mobileNumber));
                break;
            }
            case 401: {
                ToastUtils.show(com.qiyukf.unicorn.R.string.phone_number_error);
                AccountLinkTracker.trackMobileLogin(false, 1, 1);
                break;
            }
            case 609: {
                // For 609 the dialog's click handler posts a login-mode change with action 2 and
                // an empty mail number, carrying the stored mobile number to subscribers.
                MobileDialogUtil.showForceSmsLoginDialog(activity,
                        MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.force_sms_login_tips), mobileNumber), new DialogUtils.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                                postChangeLoginMode(2, "");
                                return true;
                            }
                        });
                break;
            }
            case 420: {
                AccountLinkTracker.trackMobileLogin(false, 1, 2);
                break;
            }
            case 413: {
                ToastUtils.show(R.string.account_or_pwd_error);
                AccountLinkTracker.trackMobileLogin(false, 1, 8);
                break;
            }
            case 416:
            case 417:
            case 418:
            case 419: {
                ToastUtils.show(R.string.frequency_limit);
                AccountLinkTracker.trackMobileLogin(false, 1, 9);
                break;
            }
            case 414:
            // Codes 414 and 415 show the same frequency-limit toast as 416 to 419 but record no
            // tracking event.
            case 415: {
                ToastUtils.show(R.string.frequency_limit);
                break;
            }
            case 635: {
                AccountLinkTracker.trackMobileLogin(false, 1, 4);
                MobileDialogUtil.showAccountInInspectDialog(activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.mobile_change_warning), mobileNumber));
                break;
            }
            default: {
                AccountLinkTracker.trackMobileLogin(false, 1, 10);
                ToastUtils.show(com.qiyukf.unicorn.R.string.network_load_fail);
                break;
            }

        }
    }

    /**
     * Builds a ChangeLoginModeEvent from the stored mobileNumber plus the given mail number and
     * action, then posts it on the shared event bus instance; mobileNumber may still be null if no
     * request has run.
     */
    public void postChangeLoginMode(int actionId, String mailNumber) {
        ChangeLoginModeEvent event = new ChangeLoginModeEvent();
        event.mobileNumber = this.mobileNumber;
        event.mailNumber = mailNumber;
        event.action = actionId;
        com.netease.hearttouch.hteventbus.EventBusManager.getInstance().post(event);
    }
}
