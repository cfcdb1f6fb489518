/*
 * Coordinates phone-number login for one activity. Sending and checking SMS codes is delegated to
 * MobileLoginPresenter, whose callbacks arrive here and are passed on to the listener set with
 * setMobileLoginCallback. Once an account is obtained, requestTokenExchange trades its token for
 * cookies. The cookie reply starts a MobileBindingCoordinator registration, and
 * onAssociatedSuccess then completes login through finishAssociatedLogin. The phone number,
 * account, cookie model and login type are kept in fields between these asynchronous steps, so
 * onAssociatedSuccess depends on the exchange and its reply having run first.
 */
package login3

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import account.login.TokenExchangeCookieRequest
import app.account.UserSession
import app.dialog.LoadingDialogHelper
import app.login2.MobileBindingCoordinator
import app.login2.MobileBindingCoordinator.AssociatedSuccessListener
import app.util.ToastUtils
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.loginapi.URSdk
import com.netease.loginapi.expose.Progress
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.talnolor.httptask.login.MobileRegisterModel
import com.netease.talnolor.httptask.login.MobileUnbindingModel
import com.netease.talnolor.httptask.login.TokenExCookieModel
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import login.MobileLoginListener
import login.MobileLoginPresenter
import login4.AccountLinkTracker

class MobileLoginHandler(private val activity: Activity?) : HttpCallback, Progress, AssociatedSuccessListener, MobileLoginListener {
    private var phoneNumber: String? = null
    private var verifyCode: String? = null
    /**
     * Built with the same activity. init registers this handler as its listener, so presenter
     * events reach the overrides below.
     */
    private var mobileLoginManager: MobileLoginPresenter = MobileLoginPresenter(activity)
    private var ursAccount: URSAccount? = null
    private var tokenCookie: TokenExCookieModel? = null
    /**
     * Set by requestTokenExchange and reused by the coordinator builder and by the tracking call.
     */
    private var loginType = 0

    private var mobileLoginCallback: MobileLoginListener? = null

    init {
        mobileLoginManager.setListener(this)
    }

    fun setMobileLoginCallback(mobileLoginCallback: MobileLoginListener) {
        this.mobileLoginCallback = mobileLoginCallback
    }

    /**
     * The number is kept because it is later passed to the coordinator as the account name and to
     * login completion as the local mobile number.
     */
    fun sendSmsCode(phone: String?) {
        this.phoneNumber = phone
        mobileLoginManager.sendSmsCode(phone)
    }

    fun submitMobileLogin(phone: String?, code: String?) {
        phoneNumber = phone
        verifyCode = code
        mobileLoginManager.verifySmsCode(phone, code)
    }

    /**
     * Shows loading before the request; both HTTP handlers dismiss it. The app key and id both
     * come from the same SDK config entry.
     */
    fun requestTokenExchange(account: URSAccount, type: Int) {
        loginType = type
        ursAccount = account
        LoadingDialogHelper.showLoading(activity!!)
        TokenExchangeCookieRequest(URSdk.getConfig("talnolor").key, URSdk.getConfig("talnolor").id, account.token).query(this)
    }

    /**
     * Builds the login model, attaches unbinding details when needed, and stores the user name and
     * alias in UserSession when present. It then hands off to
     * LoginResultProcessUtils.onLoginSuccess with the constant 4 and the local number. Example:
     * with needUnbinding true and a mobileLoginPop present, the model carries the phone number
     * plus that pop's uid as mailNumber.
     */
    fun finishAssociatedLogin(needUnbinding: Boolean, registerModel: MobileRegisterModel, loginType: Int, ursAccount: URSAccount, tokenCookie: TokenExCookieModel, localMobileNumber: String?) {
        val loginResultModel = buildLoginResult(ursAccount, tokenCookie)
        if (needUnbinding) {
            val model = MobileUnbindingModel()
            model.localNeedUnbindingMobile = true
            model.mobileNumber = localMobileNumber
            if (registerModel.mobileLoginPop != null) {
                model.mailNumber = registerModel.mobileLoginPop.uid
            }
            loginResultModel.localMobileLoginModel = model
        }
        if (registerModel.userName != null) {
            UserSession.setPrimaryUsername(registerModel.userName)
        }
        if (registerModel.aliasSsn != null) {
            UserSession.setAliasSsn(registerModel.aliasSsn)
        }
        LoginResultProcessUtils.onLoginSuccess(loginResultModel, 4, localMobileNumber)
        try {
            // An isMobileJustRegisterNow of 0 maps to 1 and any other value to 2. Exceptions are
            // swallowed so tracking cannot interrupt a login that has already completed.
            AccountLinkTracker.trackMobLoginAction(if (ursAccount.isMobileJustRegisterNow == 0) 1 else 2, loginType)
        } catch (ignore: Exception) {
        }
    }

    /**
     * The cookie and auth token come from the exchange reply, the token and username from the
     * account, and the id and key from the SDK config. The same key is also stored as
     * ursTokenAesKey.
     */
    fun buildLoginResult(ursAccount: URSAccount, tokenExCookieModel: TokenExCookieModel): LoginResultModel {
        val loginResultModel = LoginResultModel()
        loginResultModel.authToken = tokenExCookieModel.authToken
        loginResultModel.cause = ""
        loginResultModel.cookie = tokenExCookieModel.cookie
        loginResultModel.id = URSdk.getConfig("talnolor").id
        loginResultModel.key = URSdk.getConfig("talnolor").key
        loginResultModel.token = ursAccount.token
        loginResultModel.username = ursAccount.mobileAccount
        loginResultModel.ursTokenAesKey = URSdk.getConfig("talnolor").key
        return loginResultModel
    }

    /**
     * Only the token exchange is handled; replies for other task names are ignored.
     */
    override fun onHttpErrorResponse(type: Int, httpTaskName: String?, errorCode: Int, errorMessage: String?) {
        if (TextUtils.equals(TokenExchangeCookieRequest::class.java.name, httpTaskName)) {
            LoadingDialogHelper.dismiss(activity!!)
            ToastUtils.show(R.string.login_othter_error)
        }
    }

    override fun onHttpSuccessResponse(type: Int, httpTaskName: String?, result: Any?) {
        if (TextUtils.equals(TokenExchangeCookieRequest::class.java.name, httpTaskName)) {
            // Saved because onAssociatedSuccess needs it after the coordinator finishes.
            val cookieModel = result as TokenExCookieModel?
            tokenCookie = cookieModel
            LoadingDialogHelper.dismiss(activity!!)
            // This handler is the coordinator's listener, so the registration result comes back
            // through onAssociatedSuccess.
            MobileBindingCoordinator.Builder(activity)
                    .withAccountName(phoneNumber)
                    .withLoginType(loginType)
                    .withTokenCookieModel(cookieModel)
                    .withListener(this)
                    .withUrsAccount(ursAccount)
                    .withAssociateActionType(0)
                    .build().startRegisterRequest()
        }
    }

    /**
     * Password verification delivers the account as requestCode. The exchange runs with type 2,
     * then the shared LoginViewModel's stateFlag is set to false. The activity must be a
     * FragmentActivity for this cast.
     */
    override fun onPwdVerifySuccess(api: URSAPI?, requestCode: Any?, result: Any?) {
        val ursAccount = requestCode as URSAccount
        requestTokenExchange(ursAccount, 2)
        val loginViewModel = ViewModelProvider(activity as FragmentActivity).get(LoginViewModel::class.java)
        loginViewModel.stateFlag.value = false
    }

    /**
     * The SMS callbacks are only relayed; nothing happens if no callback has been set.
     */
    override fun onSmsQuerySuccess(api: URSAPI?, requestCode: Any?, result: Any?) {
        if (mobileLoginCallback != null) {
            mobileLoginCallback!!.onSmsQuerySuccess(api, requestCode, result)
        }
    }

    override fun onSmsVerifySuccess(api: URSAPI?, requestCode: Any?, result: Any?) {
        if (mobileLoginCallback != null) {
            mobileLoginCallback!!.onSmsVerifySuccess(api, requestCode, result)
        }
    }

    /**
     * Progress callbacks show and hide the loading dialog around SDK calls, whatever the outcome.
     */
    override fun onProgress() {
        LoadingDialogHelper.show(activity!!, true)
    }

    override fun onDone(isSuccess: Boolean) {
        LoadingDialogHelper.dismiss(activity!!)
    }

    /**
     * Uses fields stored earlier. ursAccount and tokenCookie must already be set, or the !!
     * operators throw.
     */
    override fun onAssociatedSuccess(needUnbinding: Boolean, loginModel: MobileRegisterModel) {
        finishAssociatedLogin(needUnbinding, loginModel, loginType, ursAccount!!, tokenCookie!!, phoneNumber)
    }

    override fun onMobileBindSuccess() {
    }
}
