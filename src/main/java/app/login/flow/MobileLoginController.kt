/*
 * Runs a phone-number login on one Activity, either by password (loginMode 2) or by SMS code
 * (loginMode 1), through a MobileLoginService whose results come back to the MobileLoginCallback
 * overrides here. A server check result either starts the chosen path directly or first shows a
 * prompt dialog; its buttons start the path, switch tabs, or ask the service to change login mode.
 * A successful password check leads to a token exchange request. That request's HTTP success
 * starts a MobileBindingCoordinator, and the coordinator's association callback assembles a
 * LoginResultModel for LoginManager. The fields carry state between these asynchronous steps, so
 * requestTokenExchange must run before the HTTP success and association callbacks read ursAccount,
 * flowType and tokenModel.
 */
package app.login.flow

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogHelper
import app.http.request.ResponseCallback
import app.login.auth.LoginManager
import app.login2.LoginInputUtils
import app.login2.MobileBindingCoordinator
import login4.AccountLinkTracker
import app.login.task.TokenExchangeTask
import app.prefs.accessors.UserSession2
import app.ui.dialog2.ProgressDialogUtil
import app.util3.ResourceUtil
import app.util3.ToastUtil2
import com.netease.loginapi.NEConfig
import com.netease.loginapi.expose.Progress
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.talnolor.httptask.login.MobileLoginCheckModel
import com.netease.talnolor.httptask.login.MobileRegisterModel
import com.netease.talnolor.httptask.login.MobileUnbindingModel
import com.netease.talnolor.httptask.login.TokenExCookieModel
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil
import app.account.mobile.MobileLoginCallback
import app.account.mobile.MobileLoginService

/**
 * mobile login controller
 */

class MobileLoginController(private var activity: Activity?) : ResponseCallback, Progress, MobileBindingCoordinator.AssociatedSuccessListener, MobileLoginCallback {

    /**
     * Latest number passed to startMobileLogin, startMobileVerify or startPairVerify; the dialogs
     * and the binding step reuse it.
     */
    private var mobileNumber: String? = null
    /**
     * Password from the latest startMobileLogin call, replayed when a check or a prompt's continue
     * button restarts password login.
     */
    private var secondaryAccount: String? = null
    /**
     * 2 after startMobileLogin, 1 after startMobileVerify or switchToLoginTab, and 0 until one of
     * them runs.
     */
    private var loginMode: Int = 0
    /**
     * Set by requestTokenExchange and read with !! in onAssociatedSuccess, so it must be non-null
     * before the association callback arrives.
     */
    private var ursAccount: URSAccount? = null
    /**
     * Flow type stored by requestTokenExchange (2 when it comes from password verification), then
     * passed to the coordinator and the login tracking call.
     */
    private var flowType: Int = 0
    /**
     * Filled from the token exchange response and read with !! in onAssociatedSuccess.
     */
    private var tokenModel: TokenExCookieModel? = null
    /**
     * Receiver of SMS query and verify results; while it is null those results are dropped.
     */
    private var smsCallback: MobileLoginCallback? = null
    private var mobileLoginService : MobileLoginService? = null

    fun getMobileLoginService(): MobileLoginService?{
        return mobileLoginService
    }

    fun getLoginMode(): Int{
        return loginMode
    }

    fun getMobileNumber(): String?{
        return mobileNumber
    }

    fun getSecondaryAccount(): String?{
        return secondaryAccount
    }

    /**
     * The service gets this controller as its callback, so every service result returns to the
     * overrides below.
     */
    init {
        mobileLoginService = MobileLoginService(activity)
        mobileLoginService!!.setCallback(this)
    }

    /**
     * Merges token exchange output, account data and config values: the auth token and cookie come
     * from tokenModel, id and key from NEConfig, and the token from the account. The same NEConfig
     * key fills both key and UrsTokenAesKey, and cause is set to an empty string.
     */
    fun buildLoginResult(ursAccount: URSAccount, tokenModel: TokenExCookieModel): LoginResultModel {
        val loginResultModel = LoginResultModel()
        loginResultModel.setAuthToken(tokenModel.authToken)
        loginResultModel.setCause("")
        loginResultModel.setCookie(tokenModel.cookie)
        loginResultModel.setId(NEConfig.getId())
        loginResultModel.setKey(NEConfig.getKey())
        loginResultModel.setToken(ursAccount.getToken())
        // The username is the account's mobile account, not the number that was typed.
        loginResultModel.setUsername(ursAccount.getMobileAccount())
        loginResultModel.setUrsTokenAesKey(NEConfig.getKey())
        return loginResultModel
    }

    /**
     * With no pop in the check result, the stored mode decides the next step: 2 replays
     * mobileNumber and secondaryAccount into password login, 1 sends an SMS code, and 0 does
     * nothing.
     */
    fun handleLoginCheck(checkModel: MobileLoginCheckModel){
        if (checkModel.mobileLoginPop==null) {  //无其他弹框提示，直接按照用户内容操作
            if (loginMode == 2) {
                startMobileLogin(mobileNumber, secondaryAccount)
            } else if (loginMode == 1) {
                startMobileVerify(mobileNumber)
            }
        } else { //需要Pop提示
            showLoginPopDialog(checkModel)
        }
    }

    /**
     * show dialog with pop type
     * start mobile login and verify
     * switch to password login tab
     * send login mode switch event
     */
    fun showLoginPopDialog(checkModel: MobileLoginCheckModel){
        // Pop type 1 means an unregistered number, and 2 and 3 are mail-account prompts; any other
        // type shows nothing. mobileLoginPop is read without a null check, which holds when the
        // call comes from handleLoginCheck.
        val popType = checkModel.mobileLoginPop.type
        if (popType== 1){ //未注册账号
            if (loginMode== 2){  //账号密码登录
                // Both calls differ only in the second argument: 1 for password mode, 2 otherwise.
                AccountLinkTracker.trackMobileLogin(false, 1, 2)
            } else {
                AccountLinkTracker.trackMobileLogin(false, 2, 2)
            }
            if (loginMode== 2){  //账号密码登录
                // Only in password mode is a dialog shown: confirm switches to the tab for mode 1,
                // and cancel only records tracking.
                MobileDialogUtil.showNotRegisterDialog(activity, MobileDialogUtil.buildNotRegisterTips(ResourceUtil.getString3(R.string.mobile_not_register_yet_tips), mobileNumber),
                         object : DialogHelper.DialogClickListener {
                            override fun onDialogClick(dialog: AlertDialog?, whichButton: Int, buttonClicked: Int): Boolean {
                                // The mode is re-read at click time, so it reflects any change
                                // made after the dialog was built.
                                if (getLoginMode() == 2){
                                    AccountLinkTracker.trackMobRegNoticeClick(2)
                                }
                                switchToLoginTab()
                                return true
                            }
                        },
                        object : DialogHelper.DialogClickListener { //取消
                                    override fun onDialogClick(dialog: AlertDialog?, whichButton: Int, buttonClicked: Int): Boolean {
                                        if (getLoginMode() == 2) {
                                            AccountLinkTracker.trackMobRegNoticeClick(1)
                                        }
                                        return true
                                    }
                        })
                AccountLinkTracker.trackMobRegNoticeShow()
            } else { // 短信登录模式下，直接发送验证码
                // In SMS mode an unregistered number is sent a code directly, without a prompt.
                startMobileVerify(mobileNumber)
            }
        } else if (popType== 2){
            // The message combines the stored number (mobileNumber!! requires that one was stored
            // earlier) with the masked uid. Confirm keeps the current mode: password mode switches
            // tab, SMS mode sends a code.
            MobileDialogUtil.showMailLoginTipDialog(activity, MobileDialogUtil.buildMailLoginTips(ResourceUtil.getString3(R.string.user_mobile_mail_login_tips), mobileNumber!!, LoginInputUtils.maskAccount(checkModel.mobileLoginPop.uid)),
                    object : DialogHelper.DialogClickListener {
                        override fun onDialogClick(dialog: AlertDialog?, whichButton: Int, buttonClicked: Int): Boolean {
                            if (getLoginMode() == 2){
                                switchToLoginTab()
                            } else {
                                startMobileVerify(getMobileNumber())
                            }
                            AccountLinkTracker.trackMailPopupClick(1)
                            return true
                        }
                    },
                    object : DialogHelper.DialogClickListener {
                        override fun onDialogClick(dialog: AlertDialog?, whichButton: Int, buttonClicked: Int): Boolean {
                            // Asks the service to change login mode with 0 and the mail uid from
                            // the pop.
                            getMobileLoginService()!!.sendLoginModeChange(0, checkModel.mobileLoginPop.uid)
                            AccountLinkTracker.trackMailPopupClick(2)
                            return true
                        }
                    })
        } else if (popType==3){
            // Same message as type 2, but confirm continues the same path: password login with the
            // stored credentials, or an SMS code.
            MobileDialogUtil.showMailLoginConfirmDialog(activity, MobileDialogUtil.buildMailLoginTips(ResourceUtil.getString3(R.string.user_mobile_mail_login_tips), mobileNumber!!, LoginInputUtils.maskAccount(checkModel.mobileLoginPop.uid)),
                    object : DialogHelper.DialogClickListener { //continue login
                        override fun onDialogClick(dialog: AlertDialog?, whichButton: Int, buttonClicked: Int): Boolean {
                            if (getLoginMode() == 2){
                                startMobileLogin(getMobileNumber(), getSecondaryAccount())
                            } else {
                                startMobileVerify(getMobileNumber())
                            }
                            AccountLinkTracker.trackMailPopupClick(3)
                            return true
                        }
                    },
                    object : DialogHelper.DialogClickListener { //cancel
                        override fun onDialogClick(dialog: AlertDialog?, whichButton: Int, buttonClicked: Int): Boolean {
                            AccountLinkTracker.trackMailPopupClick(2)
                            // Same outcome as type 2's second button, with the tracking call made
                            // before the mode change.
                            getMobileLoginService()!!.sendLoginModeChange(0, checkModel.mobileLoginPop.uid)
                            return true
                        }
                    })
        }
    }

    /**
     * build login result and finish mobile login
     */
    fun completeAssociation(hasAssociated: Boolean, mobileModel: MobileRegisterModel, flowType: Int, ursAccount: URSAccount, tokenModel: TokenExCookieModel, mobileNumber: String?){
        // The result is built first. When hasAssociated is true, it carries a MobileUnbindingModel
        // flagged for unbinding with the number and, if the register model has a pop, that pop's
        // uid as the mail number.
        val loginResultModel = buildLoginResult(ursAccount, tokenModel)
        if (hasAssociated) {
            val mobileUnbindingModel = MobileUnbindingModel()
            mobileUnbindingModel.localNeedUnbindingMobile = true
            mobileUnbindingModel.mobileNumber = mobileNumber
            if (mobileModel.mobileLoginPop != null) {
                mobileUnbindingModel.mailNumber = mobileModel.mobileLoginPop.uid
            }
            loginResultModel.localMobileLoginModel = mobileUnbindingModel
        }
        // The session names are saved before LoginManager.onLoginSucceeded is called with login
        // type 4.
        UserSession2.setSsnUsername(mobileModel.userName)
        UserSession2.setAliasSsn(mobileModel.aliasSsn)
        LoginManager.onLoginSucceeded(loginResultModel, 4, mobileNumber)
        try {
            // Tracks 2 when isMobileJustRegisterNow is nonzero and 1 otherwise; any exception from
            // this tracking is swallowed after login has already succeeded.
            AccountLinkTracker.trackMobLoginAction(if (ursAccount.isMobileJustRegisterNow()!= 0) 2 else 1, flowType)
        } catch (e: Exception) {
        }

    }

    /**
     * Sets mode 2 so that later checks and prompts replay password login with these values.
     */
    fun startMobileLogin(mobileNumber: String?, password: String?) {
        this.mobileNumber = mobileNumber
        this.secondaryAccount = password
        loginMode = 2
        mobileLoginService!!.loginWithPassword(mobileNumber, password)
    }

    fun setSmsCallback(smsCallback: MobileLoginCallback){
        this.smsCallback = smsCallback
    }

    /**
     * Sets mode 1 and leaves secondaryAccount as it was.
     */
    fun startMobileVerify(mobileNumber: String?) {
        this.mobileNumber = mobileNumber
        loginMode = 1
        mobileLoginService!!.sendSmsCode(mobileNumber)
    }

    /**
     * Stores the number but leaves loginMode unchanged.
     */
    fun startPairVerify(mobileNumber: String?, yzmCode: String?){
        this.mobileNumber = mobileNumber
        mobileLoginService!!.verifySmsCode(mobileNumber, yzmCode)
    }

    fun switchToLoginTab(){
        // Sets mode 1 on the LoginViewModel in the activity's ViewModel store and mirrors it in
        // loginMode; activity must be a non-null FragmentActivity here.
        ViewModelProvider((activity as FragmentActivity?)!!).get(LoginViewModel::class.java).mode.value = 1
        loginMode = 1
    }

    fun requestTokenExchange(ursAccount: URSAccount, flowType: Int) {
        // Account and flow type are stored before the request because onHttpSuccessResponse and
        // onAssociatedSuccess read them. The request uses the config key and id plus the account
        // token, and reports to this controller.
        this.flowType = flowType
        this.ursAccount = ursAccount
        ProgressDialogUtil.showDefaultProgressDialog(activity!!)
        val cookieRequest = TokenExchangeTask(NEConfig.getKey(), NEConfig.getId(), ursAccount.getToken())
        cookieRequest.query(this)
    }

    override fun onDone(status: Boolean) {
        // Dismisses the progress dialog whatever the status.
        ProgressDialogUtil.dismissProgressDialog(activity!!)
    }

    override fun onProgress() {
        ProgressDialogUtil.showProgressDialogCancelable(activity!!, true)
    }

    override fun onSmsQuerySuccess(api: URSAPI?, result: Any?, extra: Any?) {
        // Forwarded only while an SMS callback is set.
        if (smsCallback != null){
            smsCallback?.onSmsQuerySuccess(api, result, extra)
        }
    }

    override fun onSmsVerifySuccess(api: URSAPI?, result: Any?, extra: Any?) {
        if (smsCallback != null){
            smsCallback?.onSmsVerifySuccess(api, result, extra)
        }
    }

    override fun onPwdVerifySuccess(api: URSAPI?, result: Any?, extra: Any?) {
        // The result is treated as a URSAccount and exchanged with flow type 2; the shared loading
        // flag is then cleared.
        requestTokenExchange(result as URSAccount, 2)
        ViewModelProvider((activity as FragmentActivity?)!!).get(LoginViewModel::class.java).loading.value = false
    }

    override fun onHttpErrorResponse(requestId: Int, taskName: String?, errorCode: Int, errorMessage: String?) {
        // Only token exchange failures are handled, matched by task class name; errors from other
        // tasks are ignored.
        if (TextUtils.equals(TokenExchangeTask::class.java.name, taskName)) {
            ProgressDialogUtil.dismissProgressDialog(activity!!)
            ToastUtil2.showShort(R.string.login_othter_error)
        }
    }

    override fun onHttpSuccessResponse(requestId: Int, taskName: String?, data: Any?) {
        if (TextUtils.equals(TokenExchangeTask::class.java.name, taskName)) {
            // The token model is stored before the coordinator is built. The coordinator gets the
            // stored number, flowType and account, action type 0, and this as listener;
            // startRegisterRequest leads to onAssociatedSuccess.
            tokenModel = data as TokenExCookieModel?
            ProgressDialogUtil.dismissProgressDialog(activity!!)
            val loginTaskBuilder = MobileBindingCoordinator.Builder(activity)
            loginTaskBuilder.withAccountName(mobileNumber)
                    .withLoginType(flowType)
                    .withTokenCookieModel(tokenModel)
                    .withListener(this)
                    .withUrsAccount(ursAccount)
                    .withAssociateActionType(0)
            loginTaskBuilder.build().startRegisterRequest()
        }
    }

    /**
     * call back after associate pair mobile
     */
    override fun onAssociatedSuccess(hasAssociated: Boolean, mobileModel: MobileRegisterModel) {
        // The !! values require that requestTokenExchange and a successful token exchange ran
        // first.
        completeAssociation(hasAssociated, mobileModel, flowType, ursAccount!!, tokenModel!!, mobileNumber)
    }

    /**
     * call back after mobile check HTTP API calling
     */
    override fun onMobileCheckSuccess(checkModel: MobileLoginCheckModel) {
        // Entry point for the service's mobile check result.
        handleLoginCheck(checkModel)
    }
}
