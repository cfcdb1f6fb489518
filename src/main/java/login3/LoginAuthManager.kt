/*
 * Singleton that runs third-party and mail sign-in, then binds the resulting account.
 * startLoginAuth or startThirdPartyAuth stores the activity, auth type and listener, then builds
 * and starts an authenticator. The authenticator reports through onAuthSuccess or onAuthFailed.
 * Success sends a UrlLoginRequest, and a positive reply calls startAccountBind, whose
 * OperateConflictPhoneRequest result reaches MailVerifyListener.onMailBind. All progress lives in
 * the object's fields and is shared by every flow; reset() clears it. Host activities push SDK and
 * activity results in through forwardAuthCallback and handleActivityResult.
 */
package login3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.dialog.LoadingDialogHelper
import app.network.ErrorHandler
import app.userpage.myphone.OperateConflictPhoneRequest
import app.util.ToastUtils
import account.login.UrlLoginRequest
import app.login3.AuthListener
import app.login3.AuthResult
import app.login3.QqAuthenticator
import app.login3.SdkAuthenticator
import app.login3.ThirdPartyAuthenticator
import app.login3.WeiboAuthenticator
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareUtil
import login.MailLoginTask

/**
 * Lint is silenced because this object keeps an Activity in a field; reset() sets that field back
 * to null.
 */
@SuppressLint("StaticFieldLeak")
object LoginAuthManager : HttpCallback, AuthListener {
    /**
     * Used for loading dialogs and for creating authenticators. It can also be set by
     * withActivity, and startThirdPartyAuth relies on that because it passes this field to the
     * mail builder.
     */
    private var activity: Activity? = null
    /**
     * Set by each start method (16, 12, 11, or 29 for mail). It is copied into the bind request
     * and onto the returned ConflictPhoneModel.
     */
    private var authType = 0

    private var operateTask: OperateTaskModel? = null
    private var authenticator: ThirdPartyAuthenticator? = null
    private var authKey: String? = null
    private var mailListener: MailVerifyListener? = null
    /**
     * Zero means no explicit bind type, so the bind after login uses op type 1. Only
     * startThirdPartyAuth sets it to another value, and reset() returns it to 0.
     */
    private var bindType = 0
    private var loginResult: LoginResultModel? = null

    fun setMailListener(mailListener: MailVerifyListener?) {
        this.mailListener = mailListener
    }

    /**
     * Network is checked before any field changes, so an offline call leaves the previous state
     * intact. An unknown type returns after storing the activity and type, with authenticator null
     * and no dialog shown. Example: type 12 builds a WeiboAuthenticator, starts it and shows the
     * loading dialog.
     */
    fun startLoginAuth(activity: Activity?, type: Int, listener: MailVerifyListener?) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNetworkError()
            return
        }
        setMailListener(listener)
        this.activity = activity
        authType = type
        authenticator = null
        when (type) {
            16 -> {
                // The WeChat path returns early with a toast when the app is unavailable, leaving
                // authenticator null.
                if (!ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, activity)) {
                    ToastUtils.show(R.string.toast_wechat_not_exist)
                    return
                }
                authenticator = WeChatAuthHelper.create(activity, this)
            }
            12 -> {
                authenticator = WeiboAuthenticator.create(activity, this)
            }
            11 -> {
                authenticator = QqAuthenticator.create(activity, this)
            }
            else -> return
        }
        if (authenticator != null) {
            authenticator!!.startAuth()
            LoadingDialogHelper.show(activity!!, true)
        } else {
            ToastUtils.show(R.string.toast_wechat_not_exist)
        }
    }

    /**
     * Forwards only to the current authenticator; after reset() has cleared it, this does nothing.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (authenticator != null) {
            authenticator!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showNetworkError() {
        ToastUtils.show(com.qiyukf.unicorn.R.string.network_unavailable)
        if (activity != null) {
            LoadingDialogHelper.dismiss(activity!!)
        }
    }

    fun dismissSdkDialog() {
        if (authenticator is SdkAuthenticator) {
            LoadingDialogHelper.dismiss(activity!!)
        }
    }

    /**
     * Cleanup runs only while an activity is held. With activity null, the authenticator,
     * listener, login result and bindType keep their values.
     */
    fun reset() {
        if (activity != null) {
            LoadingDialogHelper.dismiss(activity!!)
            if (authenticator != null) {
                authenticator!!.deleteAuth()
                authenticator = null
            }
            operateTask = null
            setMailListener(null)
            activity = null
            loginResult = null
            bindType = 0
        }
    }

    /**
     * Stores the parameters in operateTask so getOperateTask() can expose them later. It then
     * queries OperateConflictPhoneRequest with this object as the callback. It does nothing if the
     * activity is missing or finishing.
     */
    fun startAccountBind(cookie: List<String>, type: Int, bindType: Int, force: Int) {
        if (activity != null && !activity!!.isFinishing) {
            LoadingDialogHelper.show(activity!!, true)
            operateTask = OperateTaskModel()
            operateTask!!.cookie = cookie
            operateTask!!.type = type
            operateTask!!.bindType = bindType
            operateTask!!.force = force
            val request = OperateConflictPhoneRequest()
            request.setCookieList(cookie)
            request.setAliasType(type)
            request.setOpType(bindType)
            request.setForce(force)
            request.query(this)
        }
    }

    fun dismissLoading() {
        if (activity != null && !activity!!.isFinishing) {
            LoadingDialogHelper.dismiss(activity!!)
        }
    }

    /**
     * Entry point for SDK replies such as WeChat's SendAuth.Resp, which
     * WeChatAuthHelper.authCallBack then checks and handles.
     */
    fun forwardAuthCallback(result: Any?) {
        if (authenticator != null) {
            authenticator!!.authCallBack(result)
        }
    }

    /**
     * Trades the authenticator's result for a login through UrlLoginRequest. The reply comes back
     * to the HTTP handlers below, which tell requests apart by class name.
     */
    override fun onAuthSuccess(result: AuthResult?) {
        if (result != null && activity != null && !activity!!.isFinishing) {
            LoadingDialogHelper.show(activity!!, true)
            UrlLoginRequest(result).query(this)
        }
    }

    override fun onAuthFailed(errorMessage: String?) {
        ToastUtils.show(errorMessage)
        if (activity != null && !activity!!.isFinishing) {
            LoadingDialogHelper.dismiss(activity!!)
        }
    }

    override fun onHttpErrorResponse(type: Int, httpTaskName: String?, errorCode: Int, errorMsg: String?) {
        // Both response handlers dismiss the dialog only while activity is still set; reset() may
        // have cleared it before the reply arrives.
        activity?.let { LoadingDialogHelper.dismiss(it) }
        // If the server sent a message, it is shown directly; otherwise ErrorHandler builds one
        // from the error code.
        if (httpTaskName == OperateConflictPhoneRequest::class.java.name) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg)
            } else {
                ErrorHandler.showError(null, errorCode, errorMsg, false, null)
            }
        }
        // A failed login calls loginFinish(false) on the authenticator and sends the code and
        // message to the feedback log.
        if (httpTaskName == UrlLoginRequest::class.java.name) {
            ErrorHandler.showError(null, errorCode, errorMsg, false, null)
            if (authenticator != null) {
                authenticator!!.loginFinish(false, null)
            }
            FeedbackLog.reportCrash("xyz login fail code = $errorCode errorMsg = $errorMsg")

            LogUtil.logDebugMessage("$errorCode + $errorMsg")
        }
    }

    override fun onHttpSuccessResponse(type: Int, httpTaskName: String, result: Any?) {
        activity?.let { LoadingDialogHelper.dismiss(it) }
        if (httpTaskName == UrlLoginRequest::class.java.name) {
            val loginResultModel = result as LoginResultModel?
            if (loginResultModel != null && loginResultModel.isResult) {
                loginResult = loginResultModel
                // Example: the mail flow with bindType 2 binds with op type 2, while the SDK flows
                // leave bindType 0 and bind with 1. Both calls pass force 0.
                if (bindType > 0) {
                    startAccountBind(loginResult!!.cookie, authType, bindType, 0)
                } else {
                    startAccountBind(loginResult!!.cookie, authType, 1, 0)
                }
            } else if (loginResultModel != null && loginResultModel.urs == 412) {
                if (mailListener != null) {
                    mailListener!!.onMailNeedVerify()
                }
            } else {
                LoginResultProcessUtils.handleLoginError(loginResultModel)
            }
        }
        if (httpTaskName == OperateConflictPhoneRequest::class.java.name) {
            // The conflict model is tagged with authType before it is passed to the listener.
            val operateConflictModel = result as ConflictPhoneModel
            operateConflictModel.setType(authType)
            if (mailListener != null) {
                mailListener!!.onMailBind(operateConflictModel)
            }
        }
    }

    /**
     * Mail login stores the key and bind type, then builds a MailLoginTask from the activity
     * already held. This object is the callback, so success goes through onAuthSuccess just as in
     * the SDK paths.
     */
    fun startThirdPartyAuth(key: String?, pass: String?, bindType: Int, listener: MailVerifyListener?) {
        setMailListener(listener)
        authKey = key
        this.bindType = bindType
        // mail account login
        authType = 29
        authenticator = MailLoginTask.MailLoginBuilder(activity).setUsername(key).setPassword(pass).setCallback(this).build()
        authenticator?.startAuth()
    }

    fun getOperateTask(): OperateTaskModel? {
        return operateTask
    }

    fun getMailListener(): MailVerifyListener? {
        return mailListener
    }

    fun getLoginResult(): LoginResultModel? {
        return loginResult
    }

    /**
     * Callbacks to the caller: onMailNeedVerify for the 412 reply, and onMailBind with the bind
     * request's result.
     */
    interface MailVerifyListener {
        fun onMailNeedVerify()
        fun onMailBind(operateConflictModel: ConflictPhoneModel?)
    }

    /**
     * Fluent setter, so callers can write withActivity(a).startThirdPartyAuth(...).
     */
    fun withActivity(context: Activity): LoginAuthManager {
        LoginAuthManager.activity = context
        return this
    }
}
