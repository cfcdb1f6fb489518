/*
 * Runs third-party and mail login from one shared object that is both the authenticator callback
 * and the HTTP callback. startLogin, or beginAuth for the mail path, stores the activity, login
 * type, user id, mobile and cookies, then builds and starts an authenticator. onAuthSuccess sends
 * UrlLoginRequest; a successful result is kept in loginResult and its cookie goes to
 * loginWithCookie, which sends CheckRegisterV2Request. That response finishes the login and is
 * passed to the MailBindListener. The loading dialog is shown before each request and dismissed on
 * each response, and release clears the stored state.
 */
package app.login

import android.annotation.SuppressLint
import android.app.Activity
import app.dialog.LoadingDialogHelper
import app.login2.MobileBindingCoordinator
import app.login3.AuthListener
import app.login3.AuthResult
import app.login3.CheckRegisterV2Request
import app.login3.QqAuthenticator
import app.login3.ThirdPartyAuthenticator
import app.login3.WeiboAuthenticator
import app.network.ErrorHandler
import app.util.ResourceUtil
import app.util.ToastUtils
import account.login.UrlLoginRequest
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.login.model.CheckRegisterV2Model
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareUtil
import login.MailLoginTask
import login3.WeChatAuthHelper

/**
 * The annotation silences the lint warning about an object holding an Activity; the reference
 * stays held until release sets it to null.
 */
@SuppressLint("StaticFieldLeak")
object LoginManager : HttpCallback, AuthListener {

    interface MailBindListener {
        fun onMailBind(model: CheckRegisterV2Model)
    }

    private var activity: Activity? = null
    private var mailBindListener: MailBindListener? = null
    private var authManager: ThirdPartyAuthenticator? = null
    private var loginResult: LoginResultModel? = null
    private var authKey: String? = null
    private var mobile: String? = null
    private var cookies: List<String>? = null
    private var userId: Long = 0
    /**
     * Holds the value given to startLogin, or 29 when beginAuth runs; handleRegisterCheck converts
     * it into the code passed on with the login result.
     */
    private var loginType: Int = 0

    /**
     * Forwards a platform result to the current authenticator, and does nothing when none is set,
     * for example after release.
     */
    fun notifyAuthResult(data: Any?) {
        authManager?.authCallBack(data)
    }

    fun beginAuth(
        authKey: String?,
        code: String?,
        userId: Long,
        mobile: String,
        cookies: List<String>?,
        listener: MailBindListener?
    ) {
        mailBindListener = listener
        LoginManager.authKey = authKey
        loginType = 29
        this.userId = userId
        this.mobile = mobile
        this.cookies = cookies
        // beginAuth takes no activity, so this uses whichever one is already stored from an
        // earlier startLogin or withActivity call; the authenticator reports back to this object.
        authManager = MailLoginTask.MailLoginBuilder(activity)
            .setUsername(authKey)
            .setPassword(code)
            .setCallback(this)
            .build()
        authManager?.startAuth()
    }

    fun dismissDialog() {
        val current = activity
        if (current != null && !current.isFinishing) {
            LoadingDialogHelper.dismiss(current)
        }
    }

    fun startLogin(
        activityContext: Activity?,
        loginType: Int,
        userId: Long,
        mobile: String,
        cookies: List<String>?,
        listener: MailBindListener?
    ) {
        // The check comes before any state is stored, so a call without network leaves the
        // previous activity, listener and authenticator in place.
        if (!NetworkUtil.isNetworkAvailable()) {
            showNetworkError()
            return
        }

        mailBindListener = listener
        activity = activityContext
        LoginManager.loginType = loginType
        LoginManager.userId = userId
        LoginManager.mobile = mobile
        LoginManager.cookies = cookies
        // Cleared first so that the early returns below, for an unsupported type or missing
        // WeChat, leave no authenticator from a previous login; only 11, 12 and 16 build one.
        authManager = null

        authManager = when (loginType) {
            11 -> QqAuthenticator.create(activityContext, this)
            12 -> WeiboAuthenticator.create(activityContext, this)
            16 -> {
                if (ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, activityContext)) {
                    WeChatAuthHelper.create(activityContext, this)
                } else {
                    ToastUtils.showToastRes(R.string.toast_wechat_not_exist)
                    return
                }
            }
            else -> return
        }

        // Auth starts before the dialog is shown, and the dialog stays up until a later callback
        // or release dismisses it.
        if (authManager != null) {
            authManager!!.startAuth()
            LoadingDialogHelper.show(activity!!, true)
        } else {
            ToastUtils.showToastRes(R.string.toast_wechat_not_exist)
        }
    }

    private fun handleRegisterCheck(model: CheckRegisterV2Model) {
        PhoneBindUtils.saveAccountNames(model.userName, model.aliasSsn)
        // The stored login type must still be the one from the flow that produced loginResult;
        // loginResult is null if no UrlLoginRequest succeeded and is passed on as is.
        val loginTypeForConflict = PhoneBindUtils.toConflictCode(loginType)
        LoginResultProcessUtils.onLoginSuccess(loginResult, loginTypeForConflict, loginResult?.username)
    }

    fun dismissPendingAuth() {
        // Only WeChat (WeChatAuthHelper) flows get their dialog dismissed here.
        if (authManager is WeChatAuthHelper) {
            LoadingDialogHelper.dismiss(activity!!)
        }
    }

    /**
     * Does nothing when no activity is stored, so a second call changes nothing; deleteAuth runs
     * before the authenticator reference is dropped.
     */
    fun release() {
        if (activity != null) {
            LoadingDialogHelper.dismiss(activity!!)
            authManager?.deleteAuth()
            authManager = null
            mailBindListener = null
            activity = null
            loginResult = null
        }
    }

    /**
     * Returns quietly when the activity is gone or finishing, so a response that arrives after
     * release starts no follow-up request.
     */
    private fun loginWithCookie(cookieList: List<String>?) {
        val current = activity
        if (current == null || current.isFinishing) {
            return
        }

        LoadingDialogHelper.show(current, true)
        val mergedCookies = MobileBindingCoordinator.normalizeCookies(cookieList)
        CheckRegisterV2Request().apply {
            setAdditionalCookie(mergedCookies)
            setRelateType(2)
            // mobile must have been set by startLogin or beginAuth, because the non-null assertion
            // throws otherwise.
            setMobile(mobile!!)
            setSourceUserId(userId)
            query(this@LoginManager)
        }
    }

    private fun showNetworkError() {
        ToastUtils.showStringRes(com.qiyukf.unicorn.R.string.network_unavailable)
        activity?.let { LoadingDialogHelper.dismiss(it) }
    }

    /**
     * Lets a caller store the activity before beginAuth and chain the call on the same shared
     * object.
     */
    fun withActivity(context: Activity): LoginManager {
        activity = context
        return this
    }

    override fun onHttpSuccessResponse(requestType: Int, httpTaskName: String, response: Any?) {
        // The dialog is dismissed for either response; after a successful login, loginWithCookie
        // shows it again for the follow-up request.
        if (activity != null) {
            LoadingDialogHelper.dismiss(activity!!)
        }

        // Task names are compared with request class names to tell the two requests apart; a null
        // or unsuccessful login result goes to the error handler and ends the chain.
        if (httpTaskName == UrlLoginRequest::class.java.name) {
            val loginResultModel = response as LoginResultModel?
            if (loginResultModel != null && loginResultModel.isResult) {
                loginResult = loginResultModel
                val cookie = loginResultModel.cookie
                loginWithCookie(cookie)
            } else {
                LoginResultProcessUtils.handleLoginError(loginResultModel)
            }
        }

        if (httpTaskName == CheckRegisterV2Request::class.java.name) {
            val checkModel = response as CheckRegisterV2Model
            handleRegisterCheck(checkModel)
            // The listener is told only after handleRegisterCheck has processed the model.
            mailBindListener?.onMailBind(checkModel)
        }
    }

    override fun onHttpErrorResponse(requestType: Int, taskName: String?, code: Int, message: String?) {
        // The activity may already have been cleared by release().
        activity?.let { LoadingDialogHelper.dismiss(it) }
        // A failed login request also tells the authenticator that login ended without success and
        // logs the code and message; any other failed request only shows a toast, with a fixed
        // string when the message is null or empty.
        if (taskName == UrlLoginRequest::class.java.name) {
            ErrorHandler.showError(null, code, message, false, null)
            authManager?.loginFinish(false, null)
            FeedbackLog.reportCrash("wzp login fail code = " + code + " errorMsg = " + message)
            LogUtil.logDebugMessage("$code + $message")
        } else {
            if (message.isNullOrEmpty()) {
                ToastUtils.showToast(ResourceUtil.getString(com.qiyukf.unicorn.R.string.check_fail))
            } else {
                ToastUtils.showToast(message)
            }
        }
    }

    override fun onAuthFailed(type: String?) {
        ToastUtils.showToast(type)
        if (activity != null && !activity!!.isFinishing) {
            LoadingDialogHelper.dismiss(activity!!)
        }
    }

    /**
     * Login continues only with a non-null result and a live activity; otherwise nothing is sent
     * and no dialog is shown.
     */
    override fun onAuthSuccess(authResult: AuthResult?) {
        if (authResult != null && activity != null && !activity!!.isFinishing) {
            LoadingDialogHelper.show(activity!!, true)
            UrlLoginRequest(authResult).query(this)
        }
    }
}
