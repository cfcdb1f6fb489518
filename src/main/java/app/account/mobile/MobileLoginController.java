/*
 * Drives mobile-number login for one Activity: a phone pre-check over the app's HTTP task, plus
 * SMS-code request, SMS-code verification and password login through UrsApiClient, which reports
 * back to this object as its URSAPICallback and Progress. Each entry point stores its number in
 * mobileNumber, which later error dialogs and mode-change events read. URS successes are routed by
 * request type to the MobileLoginCallback. URS failures go to one handler per request type, which
 * maps codes to tracking, toasts or dialogs. Success results are dropped while callback is null,
 * so setCallback must be called before requests complete.
 */
package app.account.mobile;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.ChangeLoginModeEvent;
import com.netease.talnolor.httptask.login.MobileLoginCheckModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

import app.dialog.DialogHelper;
import app.http.request.ResponseCallback;
import app.login2.LoginInputUtils;
import app.login2.MobileBindingCoordinator;
import login4.AccountLinkTracker;
import app.login.task.MobileCheckTask;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;

public class MobileLoginController implements ResponseCallback, URSAPICallback, Progress {
    public Activity activity;
    public UrsApiClient apiClient;
    public MobileLoginCallback callback;
    public String mobileNumber = null;
    /**
     * Task id of the latest phone check; HTTP responses whose tid differs are ignored, so only the
     * newest check closes the dialog or reaches the callback.
     */
    public int requestId;

    /**
     * Registers this controller with the new client as both progress listener and result callback,
     * so every URS request made through apiClient reports back here.
     */
    public MobileLoginController(Activity activity) {
        this.activity = activity;
        this.apiClient = new UrsApiClient(activity);
        apiClient.setProgressListener(this);
        apiClient.setCallback(this);
    }

    /**
     * An invalid number is only tracked with group 1, detail 1; nothing is stored, shown or sent.
     * Otherwise the number is stored, a progress dialog opens and a MobileCheckTask starts, whose
     * result arrives in onHttpSuccessResponse or onHttpErrorResponse.
     */
    public void checkMobile(String mobileNumber, String smsCode, int csrf) {
        if (!LoginInputUtils.isValidPhone(mobileNumber)) {
            AccountLinkTracker.trackMobileLogin(false, 1, 1);
            return;
        }
        this.mobileNumber = mobileNumber;
        ProgressDialogUtil.showDefaultProgressDialog(activity);
        MobileCheckTask task = new MobileCheckTask(mobileNumber);
        // Recorded before the query is sent so both response handlers can match the reply against
        // it.
        requestId = task.getTid();
        task.query(this);
    }

    /**
     * Posts a ChangeLoginModeEvent on the app event bus carrying the last stored mobileNumber, the
     * given mode and the mail account. Callers in the shown code pass 2 after the forced-SMS
     * dialog and 0 from the popup handler's mail dialogs.
     */
    public void sendLoginModeChange(int mode, String mailNumber) {
        ChangeLoginModeEvent event = new ChangeLoginModeEvent();
        event.mobileNumber = mobileNumber;
        event.mailNumber = mailNumber;
        event.action = mode;
        app.http.model.EventBus.getInstance().post(event);
    }

    /**
     * Unlike the SMS paths, there is no local phone check here; the outcome comes back through
     * onSuccess or onError with type MOBILE_LOGIN.
     */
    public void loginWithPassword(String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        apiClient.loginWithMobile(mobileNumber, password);
    }

    public void setCallback(MobileLoginCallback callback) {
        this.callback = callback;
    }

    public void sendSmsCode(String mobileNumber) {
        // Stored before validation, so even a rejected number replaces the one that error dialogs
        // will show.
        this.mobileNumber = mobileNumber;
        // 验证电话号码是否合法
        if (!LoginInputUtils.isValidPhone(mobileNumber)) {
            // Invalid numbers are dropped here without any tracking event.
            return;
        }
        apiClient.sendSmsCode(mobileNumber);
    }

    public void verifySmsCode(String mobileNumber, String smsCode) {
        this.mobileNumber = mobileNumber;
        // 验证电话号码是否合法
        if (!LoginInputUtils.isValidPhone(mobileNumber)) {
            // Tracks detail 1 under group 2, the group used by the SMS paths, and stops without
            // contacting the SDK.
            AccountLinkTracker.trackMobileLogin(false, 2, 1);
            return;
        }
        apiClient.verifySmsCode(mobileNumber, smsCode);
    }

    /**
     * Progress hooks forwarded by UrsApiClient: onProgress shows a cancelable dialog when a URS
     * request starts, and onDone closes it whether or not the request succeeded.
     */
    @Override
    public void onDone(boolean success) {
        ProgressDialogUtil.dismissProgressDialog(activity);
    }

    @Override
    public void onProgress() {
        ProgressDialogUtil.showProgressDialogCancelable(activity, true);
    }

    /**
     * The handlers switch on their second parameter, which receives the SDK's kind; the SDK's code
     * lands in errType and obj lands in extra. For example, kind 413 on MOBILE_LOGIN shows the
     * account-or-password toast and tracks group 1, detail 8. Request types other than these three
     * are ignored.
     */
    @Override
    public void onError(URSAPI type, int code, int kind, String desc, Object obj, Object extra) {
        switch (type) {
            case AQUIRE_SMS_CODE:
                handleSmsQueryError(code, kind, desc, obj);
                break;
            case VERTIFY_SMS_CODE:
                handleSmsVerifyError(code, kind, desc, obj);
                break;
            case MOBILE_LOGIN:
                handleMobileLoginError(code, kind, desc, obj);
                break;
            default:
                break;
        }
    }

    /**
     * Maps SMS-verification failures to a tracking detail under group 2 and one message or dialog.
     * Unlisted values get the generic network toast with no tracking.
     */
    public final void handleSmsVerifyError(int errType, int code, Object desc, Object extra) {
        switch (code) {
            case 413://短信验证码错误
                AccountLinkTracker.trackMobileLogin(false, 2, 7);
                ToastUtil2.showShort(R.string.verify_code_not_right);
                break;
            case 420://手机号未注册
                // Falls through, so 420 records detail 2 and then detail 6 before the invalid-code
                // dialog is shown.
                AccountLinkTracker.trackMobileLogin(false, 2, 2);
                // 继续按验证码失效处理
            case 415://短信验证次数超限
            case 412://验证码过期
                AccountLinkTracker.trackMobileLogin(false, 2, 6);
                MobileDialogUtil.showSmsCodeInvalidDialog(activity);
                break;
            case 422://密码输入错误超限，需要解锁
            case 4401:
            case 4301:
            case 4302:
                AccountLinkTracker.trackMobileLogin(false, 2, 5);
                // The unlock template is formatted with the stored mobileNumber, so the dialog
                // shows whichever number the last request used.
                MobileDialogUtil.showUnlockDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.unlock_tips), mobileNumber));
                break;
            case 635://手机无绑定任何账号
                AccountLinkTracker.trackMobileLogin(false, 2, 4);
                MobileDialogUtil.showMobileChangeDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.mobile_change_warning), mobileNumber));
                break;
            case 602://帐号被限制登录
                AccountLinkTracker.trackMobileLogin(false, 2, 3);
                //帐号被冻结不允许再登录！
                MobileDialogUtil.showUnfreezeDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.unfreeze_tips), mobileNumber));
                break;
            case 401://手机号格式错误
                ToastUtil2.showShort(R.string.mobile_nub_format_error);
                break;
            default://其他网络错误
                ToastUtil2.showShort(R.string.network_load_fail);
                break;
        }
    }

    /**
     * Maps SMS-send failures in the same way, except that the fallback case here also tracks
     * detail 10.
     */
    public final void handleSmsQueryError(int errType, int code, Object desc, Object extra) {
        switch (code) {
            case 412://验证码过期
            case 413://密码错误
            case 415://密码错误次数超限
            case 414://用户名不存在(只用手机号做用户名使用)
                AccountLinkTracker.trackMobileLogin(false, 2, 6);
                MobileDialogUtil.showSmsCodeInvalidDialog(activity);
                break;
            case 416://当天发送短信次数超过上限
            case 417://一个手机号一天发送短信次数超限
            case 418://同一个手机号一个小时最多发送短信次数超限
            case 419://同一个手机号短信发送间隔过短
                AccountLinkTracker.trackMobileLogin(false, 2, 9);
                ToastUtil2.showShort(R.string.frequency_limit);
                break;
            case 411://没有发送成功验证码短信
                // Reads the object that onError passed as obj; a non-null object of another type
                // would throw ClassCastException at this line.
                SmsUnlockCode smsUnlockCode = (SmsUnlockCode) extra;
                // The dialog listener only tracks the click and returns true; no further request
                // is made from here.
                MobileDialogUtil.showSmsUnlockDialog(activity, smsUnlockCode, new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                        AccountLinkTracker.trackLoginSms();
                        return true;
                    }
                });
                break;
            case 422://密码输入错误超限，需要解锁
            case 4401://密码输入错误超限，需要解锁
            case 4301:
            case 4302:
                AccountLinkTracker.trackMobileLogin(false, 2, 5);
                MobileDialogUtil.showUnlockDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.unlock_tips), mobileNumber));
                break;
            case 602://帐号被限制登录
                AccountLinkTracker.trackMobileLogin(false, 2, 3);
                MobileDialogUtil.showUnfreezeDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.unfreeze_tips), mobileNumber));
                break;
            case 635://手机无绑定任何账号
                AccountLinkTracker.trackMobileLogin(false, 2, 4);
                MobileDialogUtil.showMobileChangeDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.mobile_change_warning), mobileNumber));
                break;
            case 401://手机号格式错误
                ToastUtil2.showShort(R.string.mobile_nub_format_error);
                break;
            default://其他网络错误
                AccountLinkTracker.trackMobileLogin(false, 2, 10);
                ToastUtil2.showShort(R.string.network_load_fail);
                break;
        }
    }

    /**
     * Maps password-login failures to a tracking detail under group 1 and a toast or dialog; the
     * fallback tracks detail 10 and shows the network toast.
     */
    public final void handleMobileLoginError(int errType, int code, Object desc, Object extra) {
        switch (code) {
            case 609://强制短信登录
                // Confirming the forced-SMS dialog posts a mode-change event with mode 2 and an
                // empty mail account.
                MobileDialogUtil.showForceSmsLoginDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.force_sms_login_tips), mobileNumber), new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                        sendLoginModeChange(2, "");
                        return true;
                    }
                });
                break;
            case 420://手机号未注册
                // An unregistered number is only tracked here; no message is shown.
                AccountLinkTracker.trackMobileLogin(false, 1, 2);
                break;
            case 422://密码输入错误超限，需要解锁
            case 4401://密码输入错误超限，需要解锁
            case 4301:
            case 4302:
                AccountLinkTracker.trackMobileLogin(false, 1, 5);
                MobileDialogUtil.showUnlockDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.unlock_tips), mobileNumber));
                break;
            case 602://帐号被限制登录
            case 644://密码错误超限，请解冻后重新登录！
                AccountLinkTracker.trackMobileLogin(false, 1, 3);
                MobileDialogUtil.showUnfreezeDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.unfreeze_tips), mobileNumber));
                break;
            case 635:
                AccountLinkTracker.trackMobileLogin(false, 1, 4);
                MobileDialogUtil.showMobileChangeDialog(activity, MobileDialogUtil.formatMobileTips(ResourceUtil.getString3(R.string.mobile_change_warning), mobileNumber));
                break;
            case 416://当天发送短信次数超过上限
            case 417://一个手机号一天发送短信次数超限
            case 418://同一个手机号一个小时最多发送短信次数超限
            case 419://同一个手机号短信发送间隔过短
                ToastUtil2.showShort(R.string.frequency_limit);
                AccountLinkTracker.trackMobileLogin(false, 1, 9);
                break;
            case 413://密码错误
                ToastUtil2.showShort(R.string.account_or_pwd_error);
                AccountLinkTracker.trackMobileLogin(false, 1, 8);
                break;
            case 414://用户名不存在
            case 415://密码错误次数超限
                // These two values produce neither tracking nor any UI.
                break;
            case 401://手机号格式错误
                ToastUtil2.showShort(R.string.mobile_nub_format_error);
                AccountLinkTracker.trackMobileLogin(false, 1, 1);
                break;
            default://其他网络错误
                AccountLinkTracker.trackMobileLogin(false, 1, 10);
                ToastUtil2.showShort(R.string.network_load_fail);
                break;
        }
    }

    /**
     * Routes URS successes to the matching MobileLoginCallback method by request type; nothing is
     * delivered when callback is null or when the type is not one of these three.
     */
    @Override
    public void onSuccess(URSAPI urlType, Object obj, Object objExtra) {
        new MobileBindingCoordinator.Builder(activity);
        switch (urlType) {
            case AQUIRE_SMS_CODE:
                if (callback != null) {
                    callback.onSmsQuerySuccess(urlType, obj, objExtra);
                }
                break;
            case VERTIFY_SMS_CODE:
                if (callback != null) {
                    callback.onSmsVerifySuccess(urlType, obj, objExtra);
                }
                break;
            case MOBILE_LOGIN:
                if (callback != null) {
                    callback.onPwdVerifySuccess(urlType, obj, objExtra);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when tid matches requestId: it closes the dialog opened in checkMobile and passes
     * the data, cast to MobileLoginCheckModel, to the callback.
     */
    @Override
    public void onHttpSuccessResponse(int tid, String url, Object data) {
        if (requestId == tid) {
            ProgressDialogUtil.dismissProgressDialog(activity);
            MobileLoginCheckModel mobileLoginCheckModel = (MobileLoginCheckModel) data;
            if (callback != null) {
                callback.onMobileCheckSuccess(mobileLoginCheckModel);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String url, int errorCode, String errorMessage) {
        if (requestId == tid) {
            ProgressDialogUtil.dismissProgressDialog(activity);
            // Code 613 reaches NetworkErrorHandler as 400; every other code passes through
            // unchanged.
            if (errorCode == 613) {
                errorCode = 400;
            }
            NetworkErrorHandler.handleError(errorCode, errorMessage);
        }
    }

}
