/*
 * Drives a coupon activation screen that verifies a phone by an SMS the user sends. init asks the
 * server for a code and a target phone; on success the presenter joins the timer hub and the
 * count-down manager, and each tick shortens the remaining time and, when the retry counter
 * allows, polls for the activation result. A polling outcome either ends the flow, asks the user
 * to confirm binding the phone, or fetches a fresh code; an expired count-down also fetches a
 * fresh code. Once the atomic flag isExchangeCouponHasResult is set, no further code requests go
 * out and the send button becomes a close button. Lifecycle callbacks enable or disable the retry
 * counter, and destruction stops the timers and posts a failure event unless a success was already
 * posted.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import app.util3.CollectionUtils;
import app.coupon.CouponBindConfirmRequest;
import app.coupon.CouponSmsCodeRequest;
import app.coupon.CouponSmsResultRequest;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.logbuffer.LogBuffer;
import app.retry.RetryCounter;
import app.track.TrackEvents;
import app.util.CountDownManager;
import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.coupon.UpstreamSMSModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.security.activity.UpstreamSmsVerifyActivity;
import com.netease.yanxuan.module.userpage.security.model.ActiveCouponResultEvent;

import intent.IntentUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class UpstreamSmsVerifyPresenter extends BaseActivityPresenter<UpstreamSmsVerifyActivity> implements CountDownManager.CountDownListener {

    /**
     * Fallback length of the count-down in milliseconds (5 × 60 × 1000 = 300000, five minutes),
     * used when the server's validTime is zero or negative.
     */
    private final long DEFAULT_POLLING_TIME = 5 * 60 * 1000L;

    /**
     * The presenter joins this hub as a listener only after a code arrives; cancelPolling removes
     * it again.
     */
    private TimerInterceptorHub mTimerManager = new TimerInterceptorHub();

    private UpstreamSMSModel mUpstreamModel;
    private ActiveCouponResultModel mResultModel;
    /**
     * Remaining time in milliseconds; set from validTime by setPollingTime and lowered by 1000 on
     * each onIntercept call.
     */
    private long countDownTime;
    private LogBuffer mLogWriter;
    private RetryCounter mRequestManager;

    private String requestActiveCode = null;
    /**
     * Once true it is never reset here: getCodeAndRefreshPage stops sending requests, onClick
     * closes the page instead of opening SMS, and closeAndNotifyLastPage may post the coupon
     * result.
     */
    private AtomicBoolean isExchangeCouponHasResult = new AtomicBoolean(false);
    private int mTag = 0;
    /**
     * Set only by notifyCouponChanged; onDestroy reads it to decide whether to post a failure
     * event.
     */
    private boolean mVerifySuccess = false;

    public UpstreamSmsVerifyPresenter(UpstreamSmsVerifyActivity target) {
        super(target);
        mLogWriter = new LogBuffer();
        mRequestManager = new RetryCounter();
    }

    /**
     * A null intent leaves the activation code null and the tag 0; the code request is still sent,
     * and the empty code is reported through FeedbackLog.
     */
    public void init(Intent intent) {
        if (intent != null) {
            requestActiveCode = IntentUtils.getStringExtra(intent, "activationCode", null);
            this.mTag = IntentUtils.getIntExtra(intent, "tag", 0);
        }
        mLogWriter.appendLine("上行短信init activeCode  = " + requestActiveCode + "请求验证码");
        getCodeAndRefreshPage(requestActiveCode);
    }

    /**
     * Needs a model with a validTime; for validTime 60 the page shows 59 seconds and the
     * count-down starts from 60000 ms.
     */
    private void loopAndCountDown(UpstreamSMSModel model) {
        setPollingTime(model.validTime);
        renderCountDown(countDownTime);
        CountDownManager.register(this);
    }

    @Override
    public void onClick(final View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_send_sms_tip) {
            // After a result the same button closes the page and returns to the previous one.
            if (!isExchangeCouponHasResult.get()) {
                startSendSms();
                mLogWriter.appendLine("点击发送短信，进入系统短信");
                TrackEvents.clickCouponSmsSend();
            } else {
                closeAndNotifyLastPage();
            }
        }
    }

    @Override
    public void onIntercept(long deltaTime) {
        countDownTime = countDownTime - 1000;
        if (countDownTime < 0) {
            countDownTime = 0;
        }
        renderCountDown(countDownTime);
        // At zero the old code has expired, so a new one is requested and the send button is
        // re-enabled; while time remains, a poll is made only when the retry counter's
        // shouldTrigger allows it.
        if (countDownTime <= 0) {
            mLogWriter.appendLine("倒计时结束，刷新code请求");
            getCodeAndRefreshPage(requestActiveCode);
            target.setSendSmsBtnStatus(true);
        } else {
            if (mRequestManager.shouldTrigger()) {
                getPollingResult();
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String cgiName, Object object) {
        // Every response, whichever request it belongs to, first hides the loading dialog and the
        // blank and error views.
        LoadingDialogHelper.hideLoading(target);
        target.showBlankView(false);
        target.showErrorView(false);

        // Responses are routed by comparing cgiName with the request class names.
        if (TextUtils.equals(cgiName, CouponSmsCodeRequest.class.getName())) {
            mUpstreamModel = (UpstreamSMSModel) object;
            if (mUpstreamModel != null && mLogWriter != null) {
                // Adding the listener here rather than in init means ticks and polling start only
                // once a code and a phone exist, which getPollingResult and startSendSms
                // dereference.
                mTimerManager.addListener(this);
                target.renderBanner(false);
                target.renderBannerTip();
                target.renderContentLayout(mUpstreamModel);
                mLogWriter.appendLine("getCode success code = " + mUpstreamModel.code + " phone = " + mUpstreamModel.phone + " 开始轮询");
                loopAndCountDown(mUpstreamModel);
            }
        } else if (TextUtils.equals(cgiName, CouponSmsResultRequest.class.getName())) {
            // A poll result is handled only when its tid equals the retry counter's getCode();
            // getPollingResult hands each poll's tid to the counter, and setReady(true) is called
            // before the result is handled.
            if (mRequestManager != null && tid == mRequestManager.getCode()) {
                ActiveCouponResultModel model = (ActiveCouponResultModel) object;
                mRequestManager.setReady(true);
                mResultModel = model;
                handlePollingResult(model);
            }
        } else if (TextUtils.equals(cgiName, CouponBindConfirmRequest.class.getName())) {
            ActiveCouponResultModel model = (ActiveCouponResultModel) object;
            mResultModel = model;
            handleBindResult(model);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String cgiName, int errorCode, String msg) {
        LoadingDialogHelper.hideLoading(target);
        if (TextUtils.equals(cgiName, CouponSmsCodeRequest.class.getName())) {
            handleHttpError(errorCode, msg);
            if (mLogWriter != null) {
                mLogWriter.appendLine("getCode onError，code = " + errorCode + " msg = " + msg);
            }
        } else if (TextUtils.equals(cgiName, CouponSmsResultRequest.class.getName())) {
            if (mRequestManager == null) {
                return;
            }
            // A failed poll neither stops the flow nor shows anything; the counter is marked ready
            // and the count-down keeps ticking.
            mRequestManager.setReady(true);
        } else if (TextUtils.equals(cgiName, CouponBindConfirmRequest.class.getName())) {
            handleHttpError(errorCode, msg);
            mLogWriter.appendLine("confirmBind onError code = " + errorCode + " msg = " + msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ticks stop first, so no poll or refresh runs after the log and counter are released
        // below.
        cancelPolling();
        EventBusManager.getInstance().unregister(this);
        if (mLogWriter != null) {
            mLogWriter.flush();
            mLogWriter = null;
            mRequestManager = null;
        }

        // When closeAndNotifyLastPage posted no success event, the previous page still receives an
        // event with success false and the same tag.
        if (!mVerifySuccess) {
            ActiveCouponResultEvent event = new ActiveCouponResultEvent();
            event.success = false;
            event.tag = mTag;
            EventBusManager.getInstance().post(event);
        }
    }

    /**
     * Result 0 shows the success message; 1 shows the banner and the failure text; any other value
     * renders nothing, yet the flag is still set, so the button then closes the page.
     */
    private void handleBindResult(ActiveCouponResultModel model) {
        if (model.getResult() == 0) {
            target.renderCouponResult(model.getMsg());
            mLogWriter.appendLine("绑定结果，code = 0 领取成功");
            TrackEvents.trackCouponSmsResponse(true, null);
        } else if (model.getResult() == 1) {
            target.renderBanner(true);
            target.bindFail(model.getMsg());
            TrackEvents.trackCouponSmsResponse(false, model.getMsg());
            mLogWriter.appendLine("绑定结果，code = 1 手机曾绑定的账号领取过此优惠券");
        }
        isExchangeCouponHasResult.set(true);
    }

    // 0 and 1 end polling with a result, 2 asks to confirm binding, 3 requests a new code
    private void handlePollingResult(ActiveCouponResultModel model) {
        switch (model.getResult()) {
            case 0:
                target.renderCouponResult(model.getMsg());
                isExchangeCouponHasResult.set(true);
                cancelPolling();
                mLogWriter.append("轮询结果code = 0 停止轮询");
                TrackEvents.trackCouponSmsResponse(true, null);
                break;
            case 1:
                target.renderCouponResult(model.getMsg());
                isExchangeCouponHasResult.set(true);
                cancelPolling();
                mLogWriter.append("轮询结果code = 1 停止轮询");
                TrackEvents.trackCouponSmsResponse(false, model.getMsg());
                break;
            // Polling stays stopped while the user decides in the dialog; confirming sends the
            // bind request and cancelling fetches a new code.
            case 2:
                cancelPolling();
                windowWarn();
                mLogWriter.append("轮询结果code = 2 停止轮询");
                TrackEvents.trackCouponSmsResponse(false, model.getMsg());
                break;
            case 3:
                cancelPolling();
                // The flag is still false here, so a new code request goes out; its success
                // re-adds the listener and restarts the count-down.
                getCodeAndRefreshPage(requestActiveCode);
                mLogWriter.append("轮询结果code = 3 停止轮询 刷新code ，调用refresh，getCode");
                TrackEvents.trackCouponSmsResponse(false, model.getMsg());
                break;
            // Unlisted results leave polling and the count-down running.
            default:
                break;
        }
    }

    /**
     * Detaches from both timer sources; used for every terminal polling outcome and on destroy.
     */
    private void cancelPolling() {
        if (mTimerManager != null) {
            mTimerManager.removeListener(this);
        }
        CountDownManager.unregister(this);
    }

    /**
     * An empty message is replaced: error code -900 gives the network-unavailable text, any other
     * code the load-failure text. Setting the flag ends the flow, so the button then closes the
     * page.
     */
    private void handleHttpError(int errorCode, String msg) {
        if (TextUtils.isEmpty(msg)) {
            if (errorCode == -900) {
                msg = ResourceUtil.getString2(R.string.network_unavailable);
            } else {
                msg = ResourceUtil.getString2(R.string.network_load_fail);
            }
        }
        isExchangeCouponHasResult.set(true);
        target.renderBanner(false);
        target.renderCouponResult(msg);
    }

    private void renderCountDown(long time) {
        // Whole seconds, clamped to at least 1 and shown minus one: 300000 ms shows 299, 1500 ms
        // shows 0, and 0 ms also shows 0.
        int second = (int) (time / 1000);
        if (second <= 1) {
            second = 1;
        }
        target.setWaitDesc(ResourceUtil.getFormattedString(R.string.coupon_count_down_text, second - 1));
    }

    /**
     * validTime is in seconds: 120 gives 120000 ms; 0 or a negative value gives the five-minute
     * default.
     */
    private void setPollingTime(int time) {
        if (time <= 0) {
            countDownTime = DEFAULT_POLLING_TIME;
        } else {
            countDownTime = time * 1000;
        }
    }

    private void windowWarn() {
        // No dialog is built for a finishing activity, so a poll result that arrives after closing
        // shows nothing.
        if (target.isFinishing()) {
            return;
        }
        DialogUtils.DialogClickListener successListener = new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int buttonPosition, int whichButton) {
                confirmBindPhone();
                mLogWriter.appendLine("确认绑定手机");
                return true;
            }
        };
        DialogUtils.DialogClickListener cancelListener = new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int buttonPosition, int whichButton) {
                getCodeAndRefreshPage(requestActiveCode);
                mLogWriter.appendLine("取消绑定手机，重新获取验证码");
                return true;
            }
        };
        // The dialog is not cancelable, so the user must either confirm binding or fetch a new
        // code.
        AlertDialog dialog = DialogUtil.createBuilder(target).setMessage(ResourceUtil.getString2(R.string.coupon_upstream_sms_dialog_tip)).setConfirmListener(successListener).setCancelListener(cancelListener).setCancelable(false).buildDialog();
        dialog.show();
    }

    private void getCodeAndRefreshPage(String token) {
        if (!isExchangeCouponHasResult.get()) {
            isExchangeCouponHasResult.set(false);
            LoadingDialogHelper.showLoading(target, true);
            CouponSmsCodeRequest request = new CouponSmsCodeRequest(token);
            request.query(this);
            // The request is sent even with an empty token; that case is only reported.
            if (TextUtils.isEmpty(token)) {
                FeedbackLog.reportCrash("from 3.5.0 上行短信验证，activeCode = null，原因为在不是用户手动输入兑换码的地方使用的上行短信");
            }
        }
    }

    private void getPollingResult() {
        // Uses the code from the last successful code request, so it must not run before
        // mUpstreamModel is set.
        CouponSmsResultRequest request = new CouponSmsResultRequest(requestActiveCode, mUpstreamModel.code);
        request.query(this);
        if (mRequestManager != null) {
            mRequestManager.setError(request.getTid(), mUpstreamModel.code);
        }
    }

    private void startSendSms() {
        Intent intent = new Intent();
        // Opens an SMS app addressed to the server's phone number with the code pre-filled as the
        // message body; the outcome of sending it is learned only through polling.
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + mUpstreamModel.phone));
        intent.putExtra("sms_body", mUpstreamModel.code);
        target.startActivity(intent);
    }

    private void confirmBindPhone() {
        LoadingDialogHelper.showLoading(target, true);
        // Sent after the user confirms the dialog for poll result 2; its response goes to
        // handleBindResult.
        CouponBindConfirmRequest request = new CouponBindConfirmRequest(requestActiveCode, mUpstreamModel.code);
        request.query(this);
    }

    private void notifyCouponChanged(ActiveCouponResultModel model) {
        // Marked before posting so that onDestroy does not also post a failure event.
        mVerifySuccess = true;
        ActiveCouponResultEvent event = new ActiveCouponResultEvent();
        event.model = model;
        event.success = true;
        event.tag = mTag;
        EventBusManager.getInstance().post(event);
    }

    public void closeAndNotifyLastPage() {
        if (isExchangeCouponHasResult.get()) {
            mLogWriter.appendLine("得到领券结果，关闭并返回");
            // A success event is posted only when the result model carries a non-empty coupon
            // list; otherwise the page just closes and onDestroy posts the failure event.
            if (mResultModel != null && !CollectionUtils.isEmpty(mResultModel.getCouponList())) {
                notifyCouponChanged(mResultModel);
            }
            if (target != null && !target.isFinishing()) {
                target.finish();
            }
        } else {
            mLogWriter.appendLine("没有领券结果，关闭并返回");
            if (target != null && !target.isFinishing()) {
                target.finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling is allowed only while the screen is visible; onStop disables the counter but
        // does not remove the timer listeners.
        mRequestManager.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        mRequestManager.setEnabled(false);
    }
}
