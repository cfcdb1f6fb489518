/*
 * Drives a phone verification screen in two modes. In mobile-change mode a complete six-digit code
 * submits itself; in bind mode the code waits for the confirm button. Text watchers and clicks
 * gate the buttons, each code request starts a 60-second resend countdown, and SMS results return
 * through the login controller callbacks registered in init. In bind mode a verified account's
 * token is exchanged for cookies, and a conflict-phone query then decides whether to finish, fail
 * or open the conflict screen. HTTP requests are tracked so clearState can cancel them along with
 * the timer.
 */
package app.userpage.myphone.verify

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.login.auth.LoginManager
import app.account.mobile.MobileLoginCallback
import app.account.mobile.MobileLoginFlow
import app.http.request.ResponseCallback
import app.login.task.TokenExchangeTask
import app.prefs.accessors.UserPrefs
import app.prefs.accessors.UserSession2
import app.ui.dialog2.ProgressDialogUtil
import app.login.flow.AccountLinkTracking
import app.login.flow.MobileLoginController
import app.login.flow.PhoneBindingHelper
import app.userpage.phone.request.ConflictPhoneRequest
import app.util3.KeyboardUtil
import app.util3.LogUtils2
import app.util3.ResourceUtil
import app.util3.ToastUtil2
import app.util3.text.StringUtils2
import com.netease.loginapi.NEConfig
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.volley.Request
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.login.MobileLoginCheckModel
import com.netease.talnolor.httptask.login.TokenExCookieModel
import com.netease.yanxuan.module.userpage.myphone.ConflictPhoneActivity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class MobileVerifyPresenter(targetView: VerifyUsMobileView) : View.OnClickListener, ResponseCallback, MobileLoginCallback {
    /**
     * True while the resend countdown runs. The mobile text watcher then leaves the send button
     * alone, and resetSendButton and cancelResendTimer clear the flag.
     */
    val sendingCode = AtomicBoolean(false)
    /**
     * Set from the listener's answer; once true, onClick ignores every further click on both
     * buttons.
     */
    private var verifyPassed = false
    /**
     * Parameters of the last conflict query, handed to the conflict screen when the result needs
     * the user to resolve it.
     */
    private var operateTask: OperateTaskModel? = null
    /**
     * Requests started by queryConflictPhone and loginWithAccount; entries leave the list only
     * through cancelRequests.
     */
    private val pendingRequests: MutableList<Request<*>> = ArrayList()
    /**
     * Filled on token exchange success; together with ursAccount it is needed to build the login
     * result after the conflict query.
     */
    private var tokenModel: TokenExCookieModel? = null
    private var ursAccount: URSAccount? = null
    /**
     * Casts the view's context to Activity, so a view hosted in any other context throws here.
     */
    private val mobileLoginController: MobileLoginController = MobileLoginController(targetView.context as Activity)
    private var resendTimer: ResendTimer? = null

    var mode: Int = 0
        private set
    var listener: VerifyUsMobileView.VerifyMobileCallback? = null
    val view = targetView
    var mobile: String? = null
        set(value) {
            field = value
        }

    /**
     * Registers this presenter for SMS results, which is what routes calls into onSmsQuerySuccess
     * and onSmsVerifySuccess.
     */
    init {
        mobileLoginController.setSmsCallback(this)
    }

    /**
     * Change mode shows the bound number with the send button enabled and no confirm button. Bind
     * mode shows an input field and disables both buttons until the input is valid.
     */
    fun setMode(mode: Int, enableMobileChange: Boolean) {
        this.mode = mode
        // 编辑手机号模式
        if (mode == VerifyUsMobileView.MODE_MOBILE_CHANGE) {
            view.mBtnGetVerifiedCode.isEnabled = true
            view.mBtnConfirm.visibility = View.GONE
            val mobile = UserPrefs.getAccountMobile()
            view.showBoundMobile(mobile)
        } else if (mode == VerifyUsMobileView.MODE_MOBILE_BIND) {
            // 绑定手机号模式
            view.mBtnGetVerifiedCode.isEnabled = false
            view.mBtnConfirm.visibility = View.VISIBLE
            view.mBtnConfirm.isEnabled = false
            view.showMobileInput()
            // Cancels any countdown left over from an earlier mode, so the send button label and
            // state start fresh.
            resetSendButton()
            KeyboardUtil.requestFocusDelayed(view.mEdtMobile, true, 100)
        }
    }


    fun bindListeners() {
        view.mBtnGetVerifiedCode.setOnClickListener(this)
        view.mBtnConfirm.setOnClickListener(this)
        view.mEdtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // While a countdown runs the send button is untouched; otherwise change mode always
            // enables it and bind mode enables it only for a valid number. Confirm is enabled only
            // when the number is valid and a code has been typed.
            override fun afterTextChanged(editable: Editable) {
                if (!sendingCode.get()) {
                    if (mode == VerifyUsMobileView.MODE_MOBILE_CHANGE) {
                        view.mBtnGetVerifiedCode.isEnabled = true
                    } else {
                        if (!sendingCode.get()) {
                            view.mBtnGetVerifiedCode.isEnabled = StringUtils2.isPhoneNumber(editable.toString())
                        }
                    }
                }
                if (!TextUtils.isEmpty(editable.toString()) && StringUtils2.isPhoneNumber(editable.toString())) {
                    view.mBtnConfirm.isEnabled = !TextUtils.isEmpty(view.mEdtVerifiedCode.getText().toString())
                } else {
                    view.mBtnConfirm.isEnabled = false
                }
            }
        })
        view.mEdtVerifiedCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (mode == VerifyUsMobileView.MODE_MOBILE_CHANGE) { // 编辑手机号模式
                    // Submits as soon as the text is exactly six characters long. Deleting back to
                    // five characters and typing the sixth again submits again.
                    if (6 == editable.toString().length && StringUtils2.isPhoneNumber(view.getMobileNumber())) {
                        mobile = view.getMobileNumber()
                        submitVerifyCode(editable.toString())
                        if (listener != null) {
                            // The listener's return value is dropped here, whereas the confirm
                            // click stores it in verifyPassed.
                            listener!!.onStartVerifyMobile(mobile)
                        }
                    }
                } else if (mode == VerifyUsMobileView.MODE_MOBILE_BIND) {
                    // Bind mode only toggles confirm: it needs a valid number and a non-empty
                    // code.
                    if (!TextUtils.isEmpty(view.mEdtMobile.getText().toString()) && StringUtils2.isPhoneNumber(view.mEdtMobile.getText().toString())) {
                        view.mBtnConfirm.isEnabled = !TextUtils.isEmpty(editable.toString())
                    } else {
                        view.mBtnConfirm.isEnabled = false
                    }
                }
            }
        })
    }

    /**
     * Both modes start the same SMS verification; any other mode value only logs.
     */
    fun requestVerifyCode(mobile: String) {
        if (mode == VerifyUsMobileView.MODE_MOBILE_CHANGE) {
            mobileLoginController.startMobileVerify(mobile) // 编辑手机号模式
        } else if (mode == VerifyUsMobileView.MODE_MOBILE_BIND) {
            mobileLoginController.startMobileVerify(mobile)
        } else {
            LogUtils2.logWithCaller("verify mPersonalInfoDetailModel error: $mode")
        }
    }

    /**
     * Pairs the code with the number currently shown in the view, not with the stored mobile
     * property.
     */
    fun submitVerifyCode(verifyCode: String) {
        if (mode == VerifyUsMobileView.MODE_MOBILE_CHANGE) { // 编辑手机号模式
            mobileLoginController.startPairVerify(view.getMobileNumber(), verifyCode)
        } else if (mode == VerifyUsMobileView.MODE_MOBILE_BIND) {
            mobileLoginController.startPairVerify(view.getMobileNumber(), verifyCode)
        } else {
            LogUtils2.logWithCaller("verify mPersonalInfoDetailModel error: $mode")
        }
    }

    fun release() {
    }

    /**
     * Cancels every tracked request and stops the countdown, also clearing sendingCode.
     */
    fun clearState() {
        cancelRequests()
        cancelResendTimer()
    }

    fun cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer!!.cancel()
            resendTimer = null
        }
        sendingCode.set(false)
    }

    fun cancelRequests() {
        for (request in pendingRequests) {
            request.cancel()
        }
        pendingRequests.clear()
    }

    /**
     * Returns early, with no dialog, when the activity is null or finishing. The parameters are
     * saved in operateTask before the query, so a conflict result can carry them forward; the
     * response is matched by ConflictPhoneRequest's class name in onHttpSuccessResponse.
     */
    fun queryConflictPhone(activity: Activity?, cookie: List<String>, type: Int, bindType: Int, force: Int, from: Int) {
        if (activity == null || activity.isFinishing) {
            return
        }
        operateTask = OperateTaskModel()
        operateTask?.cookie = cookie
        operateTask?.type = type
        operateTask?.bindType = bindType
        operateTask?.force = force
        operateTask?.from = from
        // The dialog is dismissed in both HTTP callbacks, except when they return early.
        ProgressDialogUtil.showProgressDialogCancelable(activity, true)
        val requestTask = ConflictPhoneRequest()
        requestTask.setCookies(cookie)
        requestTask.setAliasType(type)
        requestTask.setOpType(bindType)
        requestTask.setForce(force)
        requestTask.query(this)?.let { pendingRequests.add(it) }
    }

    /**
     * Stops the countdown and restores the label. A disabled mobile field enables the button
     * unconditionally; an editable one enables it only for a valid number.
     */
    fun resetSendButton() {
        if (resendTimer != null) {
            resendTimer!!.cancel()
            resendTimer = null
        }
        sendingCode.set(false)
        view.mBtnGetVerifiedCode.setText(R.string.verify_mobile_get_verify_code)
        if (view.mEdtMobile.isEnabled()) {
            val mobile = view.mEdtMobile.getText().toString()
            view.mBtnGetVerifiedCode.isEnabled = StringUtils2.isPhoneNumber(mobile)
        } else {
            view.mBtnGetVerifiedCode.isEnabled = true
        }
    }

    /**
     * Shows the whole seconds remaining on the send button and restores the button when the
     * countdown finishes. Integer division truncates, so 59400 ms left shows 59.
     */
    inner class ResendTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            resetSendButton()
        }

        override fun onTick(millisUntilFinished: Long) {
            view.mBtnGetVerifiedCode.text = ResourceUtil.getFormattedString(R.string.verify_mobile_remain_time, (millisUntilFinished / 1000).toInt())
        }
    }

    /**
     * Cancels the earlier timer first, so two countdowns never write to the button at once. A
     * 60000 ms span with 1000 ms ticks gives a 60-second lockout.
     */
    fun startResendTimer() {
        cancelResendTimer()
        view.mBtnGetVerifiedCode.isEnabled = false
        resendTimer = ResendTimer(60000, 1000)
        resendTimer?.start()
        sendingCode.set(true)
    }

    /**
     * Keeps the account for building the login result later and exchanges its token for cookies.
     * The result arrives in onHttpSuccessResponse, tagged with TokenExchangeTask's class name.
     */
    fun loginWithAccount(account: URSAccount) {
        ursAccount = account
        val activity = view.context as FragmentActivity
        ProgressDialogUtil.showDefaultProgressDialog(activity)
        val taskModel = TokenExchangeTask(NEConfig.getKey(), NEConfig.getId(), account.token)
        taskModel.query(this)?.let { pendingRequests.add(it) }
    }

    override fun onClick(target: View?) {
        if (target == null || verifyPassed) {
            return
        }
        when (target.id) {
            R.id.btn_get_verify_code -> {
                val mobile = view.getMobileNumber()
                // A missing, empty or malformed number only shows a format toast; no request or
                // countdown starts.
                if (mobile == null || TextUtils.isEmpty(mobile) || !StringUtils2.isPhoneNumber(mobile)) {
                    ToastUtil2.showShort(R.string.ria_hint_submit_wrong_phone_format)
                } else {
                    this.mobile = mobile
                    requestVerifyCode(mobile)
                    // The countdown starts immediately after the request, without waiting for the
                    // SMS result.
                    startResendTimer()
                }
            }

            R.id.btn_verify_code_confirm -> {
                AccountLinkTracking.trackEvent("click_accountlinkchange_new", "accountlinkchange", emptyMap())
                // The trim with it <= ' ' strips spaces and control characters. Any length other
                // than six shows an error toast and submits nothing.
                val code = view.mEdtVerifiedCode.getText().toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(code) || 6 != code.length) {
                    ToastUtil2.showShort(R.string.verify_code_error)
                } else {
                    submitVerifyCode(code)
                    if (listener != null) {
                        // Submits the code and stores the listener's answer; a true answer locks
                        // out further clicks.
                        verifyPassed = listener!!.onStartVerifyMobile(mobile)
                    }
                }
            }
        }
    }

    /**
     * Token-exchange errors always dismiss the dialog and toast. Other errors are skipped when the
     * context is null or the activity is finishing.
     */
    override fun onHttpErrorResponse(i: Int, s: String?, errorCode: Int, msg: String?) {
        if (TextUtils.equals(TokenExchangeTask::class.java.name, s)) {
            val activity = view.context as FragmentActivity
            ProgressDialogUtil.dismissProgressDialog(activity)
            ToastUtil2.showShort(R.string.login_othter_error)
        } else {
            if (view.context == null || (view.context as FragmentActivity).isFinishing) {
                return
            } else {
                val activity = view.context as FragmentActivity
                ProgressDialogUtil.dismissProgressDialog(activity)
                ToastUtil2.showShort("绑定失败")
            }
        }
    }

    override fun onHttpSuccessResponse(action: Int, s: String, o: Any?) {
        if (TextUtils.equals(TokenExchangeTask::class.java.name, s)) {
            // The exchanged cookies feed the conflict query with the fixed arguments 27, 3, 0 and
            // 0, and the saved model is reused after that query.
            tokenModel = o as TokenExCookieModel
            val activity = view.context as FragmentActivity
            ProgressDialogUtil.dismissProgressDialog(activity)
            queryConflictPhone(view.context as FragmentActivity, tokenModel!!.cookie, 27, 3, 0, 0)
        } else {
            if (view.context == null) return
            val activity = view.getContext() as FragmentActivity
            ProgressDialogUtil.dismissProgressDialog(activity)
            if (s == ConflictPhoneRequest::class.java.name) {
                val model = o as ConflictPhoneModel
                // Status 1 records the bound account, completes login only when the account and
                // token are both set and the session login type is 4, then closes the screen.
                // Status above 5 only toasts. Any other status opens the conflict screen with the
                // login result and operateTask.
                if (model.status == 1) {
                    PhoneBindingHelper.updateBoundAccount(model.userName, model.aliasSsn)
                    if (ursAccount != null && tokenModel != null && 4 == UserSession2.getLoginType()) {
                        val result = MobileLoginFlow.buildLoginResult(ursAccount!!, tokenModel!!)
                        LoginManager.onLoginSucceeded(result, 4, view.getMobileNumber())
                    }
                    ToastUtil2.showShort("绑定成功")
                    activity.finish()
                } else if (model.status > 5) {
                    ToastUtil2.showShort("绑定失败")
                } else {
                    model.setLoginResultModel(MobileLoginFlow.buildLoginResult(ursAccount!!, tokenModel!!))
                    model.setOperateTaskModel(operateTask)
                    ConflictPhoneActivity.start(activity, model)
                    activity.finish()
                }
            }
        }
    }


    /**
     * Once the SMS is sent, focus moves to the code field.
     */
    override fun onSmsQuerySuccess(ursapi: URSAPI?, action: Any?, result: Any?) {
        KeyboardUtil.requestFocusDelayed(view.mEdtVerifiedCode, true, 100)
    }

    /**
     * Change mode toasts, passes an empty string as the first argument and stores the listener's
     * answer in verifyPassed. Bind mode continues to login only when the result is a URSAccount;
     * otherwise nothing happens.
     */
    override fun onSmsVerifySuccess(ursapi: URSAPI?, result: Any?, message: Any?) {
        if (mode == VerifyUsMobileView.MODE_MOBILE_CHANGE) { // 编辑手机号模式
            ToastUtil2.showShort(R.string.verify_mobile_success)
            if (listener != null) {
                verifyPassed = listener!!.onVerifyMobileSuccess("", mobile)
            }
        } else if (mode == VerifyUsMobileView.MODE_MOBILE_BIND) {
            if (result is URSAccount) {
                loginWithAccount(result)
            }
        }
    }

    override fun onPwdVerifySuccess(ursapi: URSAPI?, action: Any?, result: Any?) {
    }

    override fun onMobileCheckSuccess(result: MobileLoginCheckModel) {
    }
}
