/*
 * Singleton that runs third-party and mail-account logins for the attached Activity. startLogin
 * picks an auth handler by loginType 12, 16 or 11, and startThirdPartyAuth uses a mail-account
 * handler with loginType 29. Each handler reports back through onAuthSuccess or onAuthError. Auth
 * success sends a LoginTask; its success stores the result and sends a ConflictPhoneRequest built
 * from the result's cookies, and that response goes to the MailBindListener. Because this shared
 * object holds all state, reset clears activity, handler, task, listener, result and bindType
 * between flows, but leaves loginType as it is.
 */
package app.login.flow

import android.app.Activity
import android.content.Intent
import app.account.mobile.MailAccountLogin
import app.feedback.log.FeedbackUtil
import app.http.request.ResponseCallback
import app.login.auth.AuthCallback
import app.login.auth.LoginAuthInfo
import app.login.auth.LoginManager
import app.login.auth.QqAuthHandler
import app.login.auth.ThirdPartyAuth
import app.login.auth.WeChatAuthHandler
import app.login.auth.WeiboAuthHandler
import app.login.task.LoginTask
import app.net.http.NetworkErrorHandler
import app.ui.dialog2.ProgressDialogUtil
import app.userconfig.ServerEnvironment
import app.userpage.phone.request.ConflictPhoneRequest
import app.util3.LogUtils2
import app.util3.ToastUtil2
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import com.netease.talnolor.share.ShareUtil

/**
 * 三方登录模块
 */
object ThirdPartyLoginManager : ResponseCallback, AuthCallback {

    /** 需要访问哪个页面 进度条Dialog  */
    private var activity: Activity? = null
    /**
     * Last task built by submitOperateTask, exposed by getOperateTask and cleared by reset.
     */
    private var operateTask: OperateTaskModel? = null
    /**
     * Current handler: activity results and forwarded callbacks go to it, and each start replaces
     * it.
     */
    private var authHandler: ThirdPartyAuth? = null
    /** 登陆类型 */
    private var loginType: Int = 0
    /** 三方绑定的类型 ：三方登录，根据类型走登录或者绑定流程 */
    private var bindType: Int = 0
    /**
     * Set only when a LoginTask response reports isResult true.
     */
    private var loginResult: LoginResultModel? = null
    private var mailBindListener: MailBindListener? = null

    override fun onAuthError(message: String?) {
        ToastUtil2.showShort(message)
        dismissLoading()
    }

    /**
     * A null result, or an activity that is missing or finishing, ends the flow without a request.
     * Otherwise it shows a cancelable progress dialog and sends LoginTask.
     */
    override fun onAuthSuccess(result: LoginAuthInfo?) {
        if (result == null) {
            return
        }
        if (activity == null || activity!!.isFinishing) {
            return
        }
        ProgressDialogUtil.showProgressDialogCancelable(activity!!, true)
        LoginTask(result).query(this)
    }

    interface MailBindListener{
        fun onMailBind(result: ConflictPhoneModel)
    }

    fun forwardAuthCallback(data: Any?){
        // Does nothing when no handler is active.
        authHandler?.authCallBack(data)
    }

    /**
     * 启动三方登录
     */
    fun startThirdPartyAuth(username: String?, password: String?, type: Int, bindListener: MailBindListener?){
        // Type becomes bindType and loginType is fixed at 29. The handler is built with the
        // activity attached earlier, because this call does not set one.
        setMailBindListener(bindListener)
        bindType = type
        loginType = 29
        authHandler = MailAccountLogin.Builder(activity)
            .withUsername(username)
            .withPassword(password)
            .withCallback(this)
            .build()
        authHandler?.startAuth()
    }


    fun getLoginResult(): LoginResultModel? {
        return loginResult
    }

    fun getMailBindListener(): MailBindListener? {
        return mailBindListener
    }

    fun getOperateTask(): OperateTaskModel?{
        return operateTask
    }

    fun dismissLoading(){
        if (activity == null || activity!!.isFinishing) {
            return
        }
        ProgressDialogUtil.dismissProgressDialog(activity!!)
    }

    fun startLogin(activity: Activity?, loginType: Int, bindListener: MailBindListener?) {
        // On this market build, type 11 is ignored. The network check runs before any state
        // changes.
        if (ServerEnvironment.isGoogleMarket() && loginType == 11) {
            return
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            onNetworkUnavailable()
            return
        }

        setMailBindListener(bindListener)
        this.activity = activity
        this.loginType = loginType
        // Cleared so that a previous handler is never reused; an unknown type returns with no
        // handler.
        authHandler = null

        when (loginType) {
            12 ->  authHandler = WeiboAuthHandler.create(activity, this)
            16 -> {
                // For type 16, a missing WeChat app shows a toast and returns before progress is
                // shown.
                if (!ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, this.activity)) {
                    ToastUtil2.showLong(R.string.toast_wechat_not_exist)
                    return
                }
                authHandler = WeChatAuthHandler.create(this.activity, this)
            }
            11 -> authHandler = QqAuthHandler.create(activity, this)
            else -> return
        }

        // Progress is shown only after auth starts. If a create call returns null, the WeChat
        // toast is shown for any type.
        if (authHandler != null) {
            authHandler?.startAuth()
            ProgressDialogUtil.showProgressDialogCancelable(this.activity!!, true)
        } else {
            ToastUtil2.showLong(R.string.toast_wechat_not_exist)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            authHandler?.onActivityResult(requestCode, resultCode, data)
        }


    /**
     * Only a WeChat handler has its progress dismissed here; activity must be non-null.
     */
    fun dismissLoadingIfSpecialAuth() {
        if (authHandler is WeChatAuthHandler) {
            ProgressDialogUtil.dismissProgressDialog(activity!!)
        }
    }

    fun reset() {
        // Without an activity nothing is cleared. deleteAuth is called on the handler before it is
        // dropped.
        if (activity == null) {
            return
        }
        ProgressDialogUtil.dismissProgressDialog(activity!!)
        authHandler?.let {
            it.deleteAuth()
            authHandler = null
        }
        operateTask = null
        setMailBindListener(null)
        activity = null
        loginResult = null
        bindType = 0
    }

    fun submitOperateTask(cookie: List<String>, loginType: Int, type: Int, force: Int) {
        // Skipped unless a live activity is attached. The stored task records the same cookies,
        // alias type (loginType), op type and force that go into the request.
        if (activity != null && !activity!!.isFinishing) {
            ProgressDialogUtil.showProgressDialogCancelable(activity!!, true)
            val operateTask = OperateTaskModel()
            this.operateTask = operateTask
            operateTask.cookie = cookie
            operateTask.type = loginType
            operateTask.bindType = type
            operateTask.force = force
            val conflictPhoneRequest = ConflictPhoneRequest()
            conflictPhoneRequest.setCookies(cookie)
            conflictPhoneRequest.setAliasType(loginType)
            conflictPhoneRequest.setOpType(type)
            conflictPhoneRequest.setForce(force)
            conflictPhoneRequest.query(this)

        }
    }

    fun onNetworkUnavailable() {
        ToastUtil2.showShort(com.netease.yanxuan.R.string.network_unavailable)
        dismissLoading()
    }


    fun attachActivity(activity: Activity): ThirdPartyLoginManager {
        this.activity = activity
        return this
    }

    fun setMailBindListener(listener: MailBindListener?) {
        this.mailBindListener = listener
    }

    override fun onHttpErrorResponse(requestId: Int, httpTaskName: String?, errorCode: Int, errorMessage: String?) {
        // Every request error gets generic handling and dismisses progress. LoginTask errors also
        // tell the handler loginFinish(false) and log the code and message.
        NetworkErrorHandler.handleErrorWithView(null, errorCode, errorMessage, false, null)
        activity?.let { ProgressDialogUtil.dismissProgressDialog(it) }
        if (httpTaskName == LoginTask::class.java.name) {
            authHandler?.loginFinish(false, null)
            FeedbackUtil.logAndSave("xyz login fail code = ${errorCode.toString()} errorMsg = $errorMessage")
            LogUtils2.debugMessage("$errorCode + $errorMessage")
        }
    }

    override fun onHttpSuccessResponse(requestId: Int, httpTaskName: String, data: Any?) {
        activity?.let { ProgressDialogUtil.dismissProgressDialog(it) }
        if (httpTaskName == LoginTask::class.java.name) {
            // On success with isResult true, bindType is the op type when positive and 1
            // otherwise, with force 0. For example, bindType 0 gives op type 1.
            val result = data as LoginResultModel?
            if (result != null && result.isResult) {
                loginResult = result
                if (bindType > 0) {
                    submitOperateTask(result.cookie, loginType, bindType, 0)
                } else {
                    submitOperateTask(result.cookie, loginType, 1, 0)
                }
            } else if (loginType != -2) {
                // Failures go to LoginManager except when loginType is -2.
                LoginManager.handleLoginFailure(result)
            }
        }
        if (httpTaskName == ConflictPhoneRequest::class.java.name) {
            // The conflict response is stamped with the current loginType before it reaches the
            // listener.
            val model = data as ConflictPhoneModel
            model.type = loginType
            getMailBindListener()?.onMailBind(model)
        }
    }
}
