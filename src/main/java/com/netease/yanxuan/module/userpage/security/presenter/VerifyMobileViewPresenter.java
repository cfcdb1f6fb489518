/*
 * Drives a mobile-number verification form. It sends code requests and code-verification requests
 * chosen by a mode number set in setMode, and it updates the view's get-code and confirm buttons.
 * Clicks and text changes arrive through onClick and the two TextWatchers that bindListeners
 * registers. Each request is stored in the requests list and answers back to this presenter.
 * Responses are routed by request class name: send-code failures restore the get-code button, and
 * verify outcomes go to the listener, whose boolean result becomes the busy flag that blocks
 * clicks. release cancels pending requests and the timer.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.accountsecurity.BindMobileModel;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

import app.account.UserPrefs;
import app.accountsecurity.BindMobileNewRequest;
import app.accountsecurity.BindMobileVerifyRequest;
import app.accountsecurity.SendMobileVerifyRequest;
import app.accountsecurity.SendNewMobileVerifyRequest;
import app.accountsecurity.SendOldMobileVerifyRequest;
import app.accountsecurity.VerifyOldMobileRequest;
import app.network.ErrorHandler;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.Toaster;

public final class VerifyMobileViewPresenter implements View.OnClickListener, HttpCallback {
    /**
     * Class names of the send-code requests; an error from any of them restores the get-code
     * button so the user can ask for a new code.
     */
    private static final Set<String> resetModelNames = new HashSet<String>() {{
        add(SendMobileVerifyRequest.class.getName());
        add(SendNewMobileVerifyRequest.class.getName());
        add(SendOldMobileVerifyRequest.class.getName());
    }};

    /**
     * Class names of the code-verification requests; only these lead to toasts and listener
     * callbacks.
     */
    private static final Set<String> verifyModelNames = new HashSet<String>() {{
        add(BindMobileVerifyRequest.class.getName());
        add(BindMobileNewRequest.class.getName());
        add(VerifyOldMobileRequest.class.getName());
    }};

    private VerifyMobileView view;
    private List<Request> requests;
    /**
     * Set from the listener's return values; while true, onClick ignores every click, but the text
     * watchers do not check it.
     */
    private boolean busy;
    /**
     * Passed on to BindMobileVerifyRequest and BindMobileNewRequest; only setMode assigns it.
     */
    private boolean verifyFlag;
    /**
     * Filled only in mode 3, and only when setMode receives a String; otherwise it keeps its
     * earlier value or null.
     */
    protected String originalMobile;
    protected VerifyMobileView.VerifyMobileCallback listener;
    // 模式: 1 绑定手机号, 2 验证原手机号, 3 绑定新手机号, 4 重新验证
    private int mode;
    /**
     * Assigned when a valid number is submitted with the get-code button, or in mode 2 when a
     * six-character code is typed; handed to every listener callback.
     */
    private String mobileNumber;  // 绑定/验证的手机号
    private VerifyMobileViewPresenter.VerifyCountDownTimer countDownTimer;
    /**
     * True from startCountDown until cancelCountDown or resetVerifyButton; the mobile-field
     * watcher reads it so typing cannot re-enable the button mid-countdown.
     */
    private AtomicBoolean countingDown = new AtomicBoolean(false); //计时器是否已经开始

    public VerifyMobileViewPresenter(VerifyMobileView view) {
        busy = false;
        requests = new ArrayList<>();
        this.view = view;
    }

    /**
     * Every request is kept until cancelRequests clears the list, so the list grows with each
     * send.
     */
    public void addRequest(Request req) {
        requests.add(req);
    }

    /**
     * Null entries are skipped; the list is emptied afterwards so the same requests are not
     * cancelled twice.
     */
    public void cancelRequests() {
        for (Request req : requests) {
            if (req != null) {
                req.cancel();
            }
        }
        requests.clear();
    }

    /**
     * Stops the timer and clears the flag but leaves the button text and enabled state as they
     * are, unlike resetVerifyButton.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countingDown.set(false);
    }

    /**
     * Shows the remaining seconds on the get-code button and restores it when time runs out; with
     * integer division, 59987 ms left is shown as 59.
     */
    private class VerifyCountDownTimer extends CountDownTimer {
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            view.getBtnGetVerifiedCode().setText(ResourceUtil.getFormattedString(R.string.verify_mobile_remain_time, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            resetVerifyButton();
        }
    }

    public void onViewAttached() {
    }

    @Override
    public void onHttpErrorResponse(int type, String modelName, int code, String msg) {

        if (resetModelNames.contains(modelName)) {
            if (!ErrorHandler.handlePhoneError(code, msg)) {
                ErrorHandler.showError(null, code, msg, false, null);
            }
            resetVerifyButton();
        } else if (verifyModelNames.contains(modelName)) {
            if (code != 631) {
                ErrorHandler.showError(null, code, msg, false, null);
            }

            if (this.listener != null) {
                this.busy = this.listener.onVerifyMobileFailure(code, msg, mobileNumber);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int type, String modelName, Object data) {
        if (verifyModelNames.contains(modelName)) {
            if (VerifyOldMobileRequest.class.getName().equals(modelName)) {
                Toaster.showResId(R.string.verify_mobile_success);
            } else if (BindMobileVerifyRequest.class.getName().equals(modelName) && data instanceof BindMobileModel) {
                BindMobileModel bindMobileModel = (BindMobileModel) data;
                if (!TextUtils.isEmpty(bindMobileModel.message)) {
                    ToastUtils.showToast(bindMobileModel.message);
                } else {
                    Toaster.showResId(R.string.binding_success);
                }
            } else {
                Toaster.showResId(R.string.binding_success);
            }
            if (this.listener != null) {
                this.busy = this.listener.onVerifyMobileSuccess(data, mobileNumber);
            }
        }
    }

    /**
     * Cancels outstanding requests and the timer.
     */
    public void release() {
        cancelRequests();
        cancelCountDown();
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView == null || this.busy) {
            return;
        }
        switch (clickedView.getId()) {
            case R.id.btn_get_verify_code:
                String mobile = view.getMobileNumber();
                if (!TextUtils.isEmpty(mobile) && StringUtils2.isMobileNumber(mobile)) {
                    mobileNumber = mobile;
                    sendMobileRequest(mobile);
                    // The countdown starts before any response; if the send fails,
                    // onHttpErrorResponse resets the button.
                    startCountDown();
                } else {
                    ToastUtils.showToastByResId(R.string.ria_hint_submit_wrong_phone_format);
                }
                break;
            case R.id.btn_verify_code_confirm:
                String verifiedCode = view.getEditVerifiedCode().getText().toString().trim();
                if (TextUtils.isEmpty(verifiedCode) || 6 != verifiedCode.length()) {
                    ToastUtils.showToastByResId(R.string.verify_code_error);
                } else {
                    sendVerifyRequest(verifiedCode, verifyFlag);
                    if (this.listener != null) {
                        // busy comes from the listener after the request is queued, so the
                        // listener decides whether further clicks are blocked until the answer
                        // arrives.
                        this.busy = this.listener.onStartVerifyMobile(mobileNumber);
                    }
                }
                break;
        }
    }

    public void setListener(VerifyMobileView.VerifyMobileCallback l) {
        this.listener = l;
    }

    /**
     * Same check and send as the confirm click, but it uses the caller's flag instead of the
     * stored verifyFlag and ignores busy.
     */
    public void confirmVerifyCode(boolean verifyFlag) {
        String verifiedCode = view.getEditVerifiedCode().getText().toString().trim();
        if (TextUtils.isEmpty(verifiedCode) || 6 != verifiedCode.length()) {
            ToastUtils.showToastByResId(R.string.verify_code_error);
        } else {
            sendVerifyRequest(verifiedCode, verifyFlag);
            if (this.listener != null) {
                this.busy = this.listener.onStartVerifyMobile(mobileNumber);
            }
        }
    }

    public void startCountDown() {
        // Cancelling first keeps at most one timer running when get-code is pressed again.
        cancelCountDown();  //重置
        view.getBtnGetVerifiedCode().setEnabled(false);
        // Sixty seconds, ticking once per second.
        countDownTimer = new VerifyCountDownTimer(60000, 1000);
        countDownTimer.start();
        countingDown.set(true);
    }

    private void resetVerifyButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countingDown.set(false);

        view.getBtnGetVerifiedCode().setText(R.string.verify_mobile_get_verify_code);
        // While the mobile field is editable, the button is enabled only for a valid number;
        // otherwise, for example when the field is null or disabled, it is enabled
        // unconditionally.
        if (view.getEditMobile() != null && view.getEditMobile().isEnabled()) {
            view.getBtnGetVerifiedCode().setEnabled(StringUtils2.isMobileNumber(view.getEditMobile().getText().toString()));
        } else {
            view.getBtnGetVerifiedCode().setEnabled(true);
        }
    }

    /**
     * Each call adds more TextWatchers, so call it once, after the view's widgets exist.
     */
    public void bindListeners() {
        this.view.getBtnGetVerifiedCode().setOnClickListener(this);
        this.view.getBtnConfirm().setOnClickListener(this);
        this.view.getEditMobile().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // During a countdown the get-code button is left disabled, but the confirm button
                // below is still updated.
                if (!countingDown.get()) {
                    if (VerifyMobileViewPresenter.this.mode != 2) {
                        if (!countingDown.get()) {
                            view.getBtnGetVerifiedCode().setEnabled(StringUtils2.isMobileNumber(s.toString()));
                        }
                    } else {
                        // 如果是验证原手机号模式, 需要保证原号码始终可以发送验证码
                        view.getBtnGetVerifiedCode().setEnabled(true);
                    }
                }
                // Confirm is enabled when either the mobile field or the code field has text.
                view.getBtnConfirm().setEnabled(!TextUtils.isEmpty(s.toString()) ||
                        !TextUtils.isEmpty(view.getEditVerifiedCode().getText().toString()));
            }
        });

        this.view.getEditVerifiedCode().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Modes 2 and 4 submit automatically once the code reaches six characters, which
                // is why setMode hides confirm there. Mode 2 also takes mobileNumber from the
                // view, while mode 4 keeps the stored value. Modes 1 and 3 only toggle confirm.
                switch (VerifyMobileViewPresenter.this.mode) {
                    case 1:
                    case 3:
                        view.getBtnConfirm().setEnabled(!TextUtils.isEmpty(view.getEditMobile().getText().toString()) ||
                                !TextUtils.isEmpty(s.toString()));
                        break;
                    case 2:
                        if (6 == s.toString().length() && StringUtils2.isMobileNumber(view.getMobileNumber())) {
                            VerifyMobileViewPresenter.this.mobileNumber = VerifyMobileViewPresenter.this.view.getMobileNumber();
                            sendVerifyRequest(s.toString(), verifyFlag);
                            if (VerifyMobileViewPresenter.this.listener != null) {
                                VerifyMobileViewPresenter.this.busy = VerifyMobileViewPresenter.this.listener.onStartVerifyMobile(mobileNumber);
                            }
                        }
                        break;
                    case 4:
                        if (6 == s.toString().length() && StringUtils2.isMobileNumber(view.getMobileNumber())) {
                            String verifiedCode = s.toString().trim();
                            sendVerifyRequest(verifiedCode, verifyFlag);
                            if (VerifyMobileViewPresenter.this.listener != null) {
                                VerifyMobileViewPresenter.this.busy = VerifyMobileViewPresenter.this.listener.onStartVerifyMobile(mobileNumber);
                            }
                        }
                        break;
                }
            }
        });
    }

    private void sendMobileRequest(String mobile) {
        // The mode picks the send endpoint. An unknown mode only writes a log entry, and onClick
        // still starts the countdown.
        switch (this.mode) {
            case 1:
                addRequest(new SendMobileVerifyRequest(mobile).query(this));
                break;
            case 2:
                addRequest(new SendOldMobileVerifyRequest(mobile).query(this));
                break;
            case 3:
                addRequest(new SendNewMobileVerifyRequest(mobile).query(this));
                break;
            case 4:
                addRequest(new SendMobileVerifyRequest(mobile).query(this));    //此时和模式1一样复用接口
                break;
            default:
                LogUtil.writeDailyLogAsync("verify mPersonalInfoDetailModel error: " + mode);
                break;
        }

    }

    private void sendVerifyRequest(String verifiedCode, boolean verifyFlag) {
        // Modes 1 and 4 share BindMobileVerifyRequest. Mode 3 also sends originalMobile, which
        // stays null unless setMode received a String.
        switch (this.mode) {
            case 1:
            case 4:
                addRequest(new BindMobileVerifyRequest(verifiedCode, verifyFlag).query(this));
                break;
            case 2:
                addRequest(new VerifyOldMobileRequest(verifiedCode).query(this));
                break;
            case 3:
                addRequest(new BindMobileNewRequest(verifiedCode, verifyFlag, originalMobile).query(this));
                break;
            default:
                LogUtil.writeDailyLogAsync("verify mPersonalInfoDetailModel error: " + mode);
                break;
        }
    }

    /**
     * Stores the mode and flag and sets the starting button state. Mode 2 prefills the stored user
     * mobile and enables get-code. Modes 1, 3 and 4 disable get-code until a valid number is
     * typed. Unknown modes leave the view untouched.
     */
    public void setMode(int mode, boolean verifyFlag, Object originalMobile) {
        this.mode = mode;
        this.verifyFlag = verifyFlag;
        switch (mode) {
            case 1:
                view.getBtnGetVerifiedCode().setEnabled(false);
                view.getBtnConfirm().setVisibility(View.VISIBLE);
                break;
            case 2:
                this.view.getBtnGetVerifiedCode().setEnabled(true);
                this.view.getBtnConfirm().setVisibility(View.GONE);
                this.view.fillMobileNumber(UserPrefs.getUserMobile());
                break;
            case 3:
                if (originalMobile instanceof String) {
                    this.originalMobile = (String) originalMobile;
                }
                this.view.getBtnGetVerifiedCode().setEnabled(false);
                this.view.getBtnConfirm().setVisibility(View.VISIBLE);
                break;
            case 4:
                this.view.getBtnGetVerifiedCode().setEnabled(false);
                this.view.getBtnConfirm().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
