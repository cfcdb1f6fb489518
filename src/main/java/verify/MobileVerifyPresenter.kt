/*
 * Controls a phone verification and binding screen. It wires clicks and text changes on the view,
 * sends and checks SMS codes through MobileLoginHandler, and reacts to that handler's callbacks
 * and to HTTP callbacks. In MODE_VERIFY_CODE, a get-code click runs MobileChangeCheckRequest; if
 * that passes, the SMS is sent and a 60-second countdown starts. A confirm click submits the code.
 * On success the URS token is exchanged for a cookie, and then OperateConflictPhoneRequest runs.
 * Its result status decides between finishing, a failure toast and the conflict screen.
 * updateState must set verifyType before the other methods act, and countingDown is shared by the
 * timer and both text watchers.
 */
package verify

import app.account.UserPrefs
import app.account.UserSession
import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.loginapi.URSdk
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.volley.Request
import com.netease.yanxuan.R
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.httptask.login.MobileChangeCheckModel
import com.netease.talnolor.httptask.login.TokenExCookieModel
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView.VerifyMobileCallback
import app.dialog.LoadingDialogHelper
import text.StringUtils2
import login.MobileLoginFlow
import login.MobileLoginListener
import account.login.MobileChangeCheckRequest
import account.login.TokenExchangeCookieRequest
import login3.AccountLinkTracker
import login3.MobileLoginHandler
import app.userpage.myphone.OperateConflictPhoneRequest
import toast.Toaster
import app.tracking.SettingsTracker
import app.util.KeyboardUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  手机号码验证、绑定界面的控制逻辑类
 */
internal class MobileVerifyPresenter(private val view: VerifyUsMobileView) : View.OnClickListener, HttpCallback, MobileLoginListener {
    /**
     * Built in init with this presenter as its callback, so results of sending and checking SMS
     * codes arrive in onSmsQuerySuccess and onSmsVerifySuccess.
     */
    private val accountBinder: MobileLoginHandler
    private var countDownTimer: VerifyCountDownTimer? = null
    /**
     * True only while the countdown runs, so the mobile text watcher will not re-enable the
     * get-code button partway through the 60 seconds.
     */
    private val countingDown = AtomicBoolean(false)
    /**
     * Chooses the MODE_MOBILE_INPUT or MODE_VERIFY_CODE branch throughout the class and is written
     * only by updateState. Any other value reaches the log-only branches.
     */
    private var verifyType = 0
    /**
     * Once the listener returns true from onStartVerifyMobile or onVerifyMobileSuccess, onClick
     * ignores every later click.
     */
    private var isVerifyStarted = false
    /**
     * Stored by verifyAccount and later combined with tokenExCookieModel to build the login result
     * on binding success and on conflict.
     */
    private var ursAccount: URSAccount? = null
    /**
     * Snapshot of the view's number, taken on a get-code click, on confirm and on auto-submit. It
     * is the SMS target and the value passed to the listener.
     */
    private var mobileNumber: String? = null

    //URS token 兑换得到的 cookie
    private var tokenExCookieModel: TokenExCookieModel? = null
    private var listener: VerifyMobileCallback? = null
    /**
     * Holds only the cookie-exchange and binding requests, so reset and cancelRequests cannot
     * cancel an in-flight MobileChangeCheckRequest.
     */
    private val requests = mutableListOf<Request<*>>()
    /**
     * Parameters of the latest binding call, including from, which is recorded here but not sent.
     * They are attached to the conflict result for ConflictInfoV2Activity.
     */
    private var operateTask: OperateTaskModel? = null
    private var needsVerify = false

    init {
        // The view must be hosted in an Activity context, or this cast throws.
        val activity = view.context as Activity
        accountBinder = MobileLoginHandler(activity)
        accountBinder.setMobileLoginCallback(this)
    }


    /**
     * 提交手机号和验证码
     */
    fun submitCode(verifyCode: String) {
        // The outcome arrives asynchronously in onSmsVerifySuccess. Any other verifyType only
        // writes a log line and submits nothing.
        if (verifyType == VerifyUsMobileView.MODE_MOBILE_INPUT) {
            accountBinder.submitMobileLogin(view.mobileNumber, verifyCode)
        } else if (verifyType == VerifyUsMobileView.MODE_VERIFY_CODE) {
            accountBinder.submitMobileLogin(view.mobileNumber, verifyCode)
        } else {
            LogUtil.writeDailyLogAsync("verify mPersonalInfoDetailModel error: $verifyType")
        }
    }

    /**
     * 关闭倒计时
     */
    fun stopCountDown() {
        // Cancels before nulling so no further onTick or onFinish fires. Unlike resetCountDown, it
        // leaves the button's text and enabled state as they are.
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countingDown.set(false)
    }

    fun cancelRequests() {
        for (request in requests) {
            request.cancel()
        }
        requests.clear()
    }

    //检查能否更换手机号，通过后获取验证码并开始倒计时
    fun checkMobileBound() {
        // The check gets null in input mode and the chosen number in verify-code mode.
        val mobile = (if (verifyType == VerifyUsMobileView.MODE_MOBILE_INPUT) null
        else if (verifyType == VerifyUsMobileView.MODE_VERIFY_CODE) mobileNumber
        else null)
        MobileChangeCheckRequest(mobile).query(object : HttpCallback {
            override fun onHttpErrorResponse(code: Int, httpTaskName: String?, errorCode: Int, errorMessage: String?) {
                // Both outcomes dismiss the loading dialog that onClick showed before calling
                // checkMobileBound.
                LoadingDialogHelper.dismiss(view.context as FragmentActivity)
                ToastUtils.showResId(com.qiyukf.unicorn.R.string.network_load_fail)
            }

            override fun onHttpSuccessResponse(code: Int, httpTaskName: String?, o: Any?) {
                LoadingDialogHelper.dismiss(view.context as FragmentActivity)
                val model = o as MobileChangeCheckModel
                // When unbind is allowed, the SMS goes to mobileNumber, which onClick set just
                // before the check, and the countdown starts. Otherwise the server's unbindMsg is
                // shown.
                if (model.unbind) {
                    requestVerifyCode(mobileNumber!!)
                    startCountDown()
                } else {
                    ToastUtils.showText(model.unbindMsg)
                }
            }
        })
    }

    /**
     * 获取手机验证码
     */
    fun requestVerifyCode(mobile: String) {
        // When the send succeeds, onSmsQuerySuccess moves focus to the code field.
        if (verifyType == VerifyUsMobileView.MODE_MOBILE_INPUT) {
            accountBinder.sendSmsCode(mobile)
        } else if (verifyType == VerifyUsMobileView.MODE_VERIFY_CODE) {
            accountBinder.sendSmsCode(mobile)
        } else {
            LogUtil.writeDailyLogAsync("verify mPersonalInfoDetailModel error: $verifyType")
        }
    }

    fun bindListeners() {
        view.mBtnGetVerifiedCode.setOnClickListener(this)
        view.mBtnConfirm.setOnClickListener(this)

        //UI变化处理
        view.mEdtMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The get-code button is left alone during a countdown. In input mode it is always
                // enabled; in other modes it is enabled only for a valid number.
                if (!countingDown.get()) {
                    if (verifyType != VerifyUsMobileView.MODE_MOBILE_INPUT) {
                        if (!countingDown.get()) {
                            view.mBtnGetVerifiedCode.isEnabled = StringUtils2.isValidMobile(s.toString())
                        }
                    } else {
                        view.mBtnGetVerifiedCode.isEnabled = true
                    }
                }
                // Confirm needs both a valid number and a non-empty code. For example, a valid
                // number with an empty code field leaves it disabled.
                if (!TextUtils.isEmpty(s.toString()) && StringUtils2.isValidMobile(s.toString())) {
                    view.mBtnConfirm.isEnabled = !TextUtils.isEmpty(view.mEdtVerifiedCode.text.toString())
                } else {
                    view.mBtnConfirm.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        view.mEdtVerifiedCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // modeMobileInput状态下输入验证码后自动提交
                if (verifyType == VerifyUsMobileView.MODE_MOBILE_INPUT) {
                    // Submits each time the code text becomes exactly 6 characters while the
                    // view's number is valid. Typing the sixth digit submits, and a seventh does
                    // not.
                    if (6 == s.toString().length && StringUtils2.isValidMobile(view.mobileNumber)) {
                        mobileNumber = view.mobileNumber
                        submitCode(s.toString())
                        if (null != listener) {
                            // The listener's return value is not kept here, so isVerifyStarted
                            // stays unchanged on the auto-submit path.
                            listener!!.onStartVerifyMobile(mobileNumber!!)
                        }
                    }
                } else if (verifyType == VerifyUsMobileView.MODE_VERIFY_CODE) {
                    // Mirrors the mobile watcher so confirm reacts to edits in either field.
                    if (!TextUtils.isEmpty(view.mEdtMobile.text.toString()) && StringUtils2.isValidMobile(view.mEdtMobile.text.toString())) {
                        view.mBtnConfirm.isEnabled = !TextUtils.isEmpty(s.toString())
                    } else {
                        view.mBtnConfirm.isEnabled = false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Stops pending tracked requests and the countdown together, leaving no timer ticks or tracked
     * callbacks queued.
     */
    fun reset() {
        cancelRequests()
        stopCountDown()
    }

    /**
     * 提交手机号绑定操作
     */
    fun startLoginBinding(activity: Activity?, cookie: List<String>, aliasType: Int, opType: Int, force: Int, from: Int) {
        // Returns without showing a dialog or sending anything when the activity is null or
        // finishing.
        if (activity == null || activity.isFinishing) {
            return
        }
        operateTask = OperateTaskModel()
        operateTask!!.cookie = cookie
        operateTask!!.type = aliasType
        operateTask!!.bindType = opType
        operateTask!!.force = force
        operateTask!!.from = from
        LoadingDialogHelper.show(activity, true)
        val request = OperateConflictPhoneRequest()
        request.setCookieList(cookie)
        request.setAliasType(aliasType)
        request.setOpType(opType)
        request.setForce(force)
        // query may return null; only a non-null request is tracked. The response comes back
        // through this presenter's HTTP callbacks.
        request.query(this)?.let { requests.add(it) }
    }

    fun setOnVerifyListener(verifyMobileListener: VerifyMobileCallback?) {
        listener = verifyMobileListener
    }

    /**
     * Unlike stopCountDown, this also restores the button label and recomputes whether the button
     * is enabled.
     */
    fun resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countingDown.set(false)
        view.mBtnGetVerifiedCode.setText(R.string.verify_mobile_get_verify_code)
        //正常可用的情况下，按钮可能被禁用了，需要检查一下当前手机号码是否合法
        if (view.mEdtMobile.isEnabled) {
            view.mBtnGetVerifiedCode.isEnabled = StringUtils2.isValidMobile(view.mEdtMobile.text.toString())
        } else {
            //超时后可能被禁用了，需要重新启用它
            view.mBtnGetVerifiedCode.isEnabled = true
        }
    }

    override fun onClick(v: View?) {
        // A null view, or a verification the listener has already accepted, blocks both buttons.
        if (null == v || isVerifyStarted) {
            return
        }
        when (v.id) {
            R.id.btn_get_verify_code -> {
                val mobile = view.mobileNumber
                // An empty or malformed number stops here with a toast, before any dialog or
                // request.
                if (TextUtils.isEmpty(mobile) || !StringUtils2.isValidMobile(mobile)) {
                    ToastUtils.showResId(R.string.ria_hint_submit_wrong_phone_format)
                    return
                }
                mobileNumber = mobile
                // The dialog shown here is dismissed by either callback in checkMobileBound.
                LoadingDialogHelper.show(view.context as FragmentActivity, true)
                checkMobileBound()
            }
            R.id.btn_verify_code_confirm -> {
                AccountLinkTracker.trackEvent("click_accountlinkchange_new", "accountlinkchange", emptyMap())
                // Characters up to a space are trimmed first, so " 123456 " becomes "123456" and
                // passes the exact 6-length check.
                val code = view.mEdtVerifiedCode.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(code) || 6 != code.length) {
                    ToastUtils.showResId(R.string.verify_code_error)
                    return
                }
                mobileNumber = view.mobileNumber
                submitCode(code)
                if (null != listener) {
                    // If the listener returns true, onClick ignores later clicks.
                    isVerifyStarted = listener!!.onStartVerifyMobile(mobileNumber!!)
                }
            }
        }
    }

    override fun onHttpErrorResponse(code: Int, httpTaskName: String?, errorCode: Int, errorMessage: String?) {
        // Responses are told apart by the request class name: a cookie-exchange failure gets a
        // generic login error, and any other failure is tracked as a binding failure.
        if (TextUtils.equals(TokenExchangeCookieRequest::class.java.name, httpTaskName)) {
            LoadingDialogHelper.dismiss(view.context as FragmentActivity)
            ToastUtils.showResId(R.string.login_othter_error)
        } else {
            SettingsTracker.trackAccountLinkFail(errorCode)
            // Checks the context before casting, so a finishing activity gets no dialog or toast
            // calls.
            if (view.context == null || (view.context as FragmentActivity).isFinishing) {
                return
            }
            LoadingDialogHelper.dismiss(view.context as FragmentActivity)
            // A null or empty server message falls back to the generic binding_failed text.
            if (errorMessage == null || errorMessage.isEmpty()) {
                ToastUtils.showText(ResourceUtil.getString(R.string.binding_failed))
            } else {
                ToastUtils.showText(errorMessage)
            }
        }
    }

    override fun onHttpSuccessResponse(code: Int, httpTaskName: String, o: Any?) {

        //兑换 cookie 成功后发起绑定操作
        if (TextUtils.equals(TokenExchangeCookieRequest::class.java.name, httpTaskName)) {
            // The exchanged cookie list feeds the binding request. The loading dialog is dismissed
            // here and shown again by startLoginBinding.
            tokenExCookieModel = o as TokenExCookieModel
            LoadingDialogHelper.dismiss(view.context as FragmentActivity)
            startLoginBinding(view.context as FragmentActivity, tokenExCookieModel!!.cookie, 27, 3, 0, 0)
        } else {
            if (view.context == null) {
                return
            }
            LoadingDialogHelper.dismiss(view.context as FragmentActivity)
            if (httpTaskName == OperateConflictPhoneRequest::class.java.name) {
                val result = o as ConflictPhoneModel
                // Status 1 is success, anything above 5 is a plain failure, and every other value,
                // such as 3, opens the conflict screen. Example: status 7 → toast only, and the
                // screen stays open.
                if (result.status == 1) {
                    //绑定成功
                    UserPrefs.setAccountMobile(view.mobileNumber)
                    PhoneBindUtils.saveAccountNames(result.userName, result.aliasSsn)
                    // The login result is processed only when both account and cookie are held and
                    // the session's login type is 4.
                    if (ursAccount != null && tokenExCookieModel != null && 4 == UserSession.getLoginType()) {
                        LoginResultProcessUtils.onLoginSuccess(MobileLoginFlow.buildLoginResult(ursAccount!!, tokenExCookieModel!!), 4, view.mobileNumber)
                    }
                    Toaster.showText(ResourceUtil.getString(R.string.binding_success))
                    (view.context as FragmentActivity).finish()
                } else if (result.status > 5) {
                    ToastUtils.showText(ResourceUtil.getString(R.string.binding_failed))
                } else {
                    //处理冲突显示
                    result.loginResultModel = MobileLoginFlow.buildLoginResult(ursAccount!!, tokenExCookieModel!!)
                    result.operateTaskModel = operateTask
                    ConflictInfoV2Activity.start(view.context as FragmentActivity, result)
                    (view.context as FragmentActivity).finish()
                }
            }
        }
    }

    override fun onSmsVerifySuccess(request: URSAPI?, callbackData: Any?, processedData: Any?) {
        // In input mode, success is only reported to the listener. In verify-code mode, a
        // URSAccount payload starts the token-to-cookie exchange.
        if (verifyType == VerifyUsMobileView.MODE_MOBILE_INPUT) {
            Toaster.showResId(R.string.verify_mobile_success)
            if (null != listener) {
                isVerifyStarted = listener!!.onVerifyMobileSuccess("", mobileNumber!!)
            }
        } else if (verifyType == VerifyUsMobileView.MODE_VERIFY_CODE) {
            //验证通过后用 URS token 兑换 cookie
            if (callbackData is URSAccount) {
                verifyAccount(callbackData)
            }
        }
    }

    fun clearState() {
    }

    fun updateState(state: Int, needsVerify: Boolean, mobile: String) {
        // Must run before the other methods, since every mode branch reads verifyType.
        verifyType = state
        this.needsVerify = needsVerify
        if (verifyType == VerifyUsMobileView.MODE_MOBILE_INPUT) {
            view.mBtnGetVerifiedCode.isEnabled = true
            view.mBtnConfirm.visibility = View.GONE
            // An empty mobile shows the number stored in UserPrefs instead.
            if (mobile.isEmpty()) {
                view.bindFrozenMobile(UserPrefs.getAccountMobile())
            } else {
                view.bindFrozenMobile(mobile)
            }
        } else if (verifyType == VerifyUsMobileView.MODE_VERIFY_CODE) {
            view.mBtnGetVerifiedCode.isEnabled = false
            view.mBtnConfirm.visibility = View.VISIBLE
            view.mBtnConfirm.isEnabled = false
            view.clearInputs()
            // Clears any countdown from the previous mode and re-enables the button only for a
            // valid number.
            resetCountDown()
            KeyboardUtil.focusViewDelayed(view.mEdtMobile, true, 100)
        }
    }

    fun startCountDown() {
        stopCountDown()
        view.mBtnGetVerifiedCode.isEnabled = false
        // 60000 ms with 1000 ms ticks, so the label counts down about once a second until
        // onFinish.
        countDownTimer = VerifyCountDownTimer(60000, 1000)
        countDownTimer!!.start()
        countingDown.set(true)
    }

    fun verifyAccount(ursAccount: URSAccount) {
        this.ursAccount = ursAccount
        LoadingDialogHelper.show(view.context as FragmentActivity)
        // The token is exchanged under TokenExchangeCookieRequest's name, which routes the
        // response to the cookie branch of onHttpSuccessResponse.
        TokenExchangeCookieRequest(URSdk.getConfig("talnolor").key, URSdk.getConfig("talnolor").id, ursAccount.token).query(this)?.let { requests.add(it) }
    }

    override fun onPwdVerifySuccess(request: URSAPI?, callbackData: Any?, processedData: Any?) {}
    override fun onMobileBindSuccess() {}
    override fun onSmsQuerySuccess(request: URSAPI?, callbackData: Any?, processedData: Any?) {
        // The SMS was sent, so focus moves to the code field after a 100 ms delay.
        KeyboardUtil.focusViewDelayed(view.mEdtVerifiedCode, true, 100)
    }

    /**
     * 验证码倒计时器
     */
    private inner class VerifyCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are floored: 42500 ms remaining shows 42.
            view.mBtnGetVerifiedCode.text = ResourceUtil.getFormattedString(R.string.verify_mobile_remain_time, (millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            // Restores the button label and enabled state through resetCountDown, which also
            // clears countingDown.
            resetCountDown()
        }
    }

    companion object
}
