/*
 * Runs a two-step email change. Step 1 checks the currently bound email and its password through a
 * URS SDK login. Step 2 binds a new email through LoginAuthManager's third-party auth. mStep
 * decides which path checkEmail takes, and switchStep resets the form, the progress bar and the
 * presenter for that step. A successful URS LOGIN callback moves the screen from step 1 to step 2,
 * while the bind result of step 2 comes back through onMailBind. LoginAuthManager's state is reset
 * when the activity is destroyed.
 */
package com.netease.yanxuan.module.userpage.myphone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import login3.AccountLinkTracker
import login3.LoginAuthManager


import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher
import com.netease.hearttouch.router.HTRouter
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.loginapi.URSdk
import com.netease.loginapi.expose.Progress
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.netease.loginapi.expose.vo.LoginOptions
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityChangeEmailLayoutBinding
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.presenter.ChangeEmailPresenter
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils

import app.network.DeepLinks

import java.net.URLEncoder

import app.dialog.LoadingDialogHelper

import app.login2.LoginInputUtils

import intent.IntentUtils
import router.SchemeRouter

import text.StringUtils2

import toast.Toaster

import app.account.UserPrefs

import app.util.KeyboardUtil
import app.util.ResourceUtil
import app.util.ToastUtils

/**
 * <p>
 * 说明：
 * 变更邮箱
 */
@HTRouter(url = ["talnolor://" + ChangeEmailActivity.ROUTER_HOST])
class ChangeEmailActivity : BaseActionBarActivity<ChangeEmailPresenter>(), LoginAuthManager.MailVerifyListener, URSAPICallback, Progress {

    companion object {

        const val EXTRA_BIND_STEP = "bind_step"
        const val REQUEST_RE_BIND_EMAIL = 202
        const val ROUTER_HOST = "change_email"

        /* 绑定邮箱的步骤: 验证绑定的邮箱、绑定新的邮箱。 */
        const val BIND_EMAIL_STEP_VERIFY_BIND = 1
        const val BIND_EMAIL_STEP_RE_BIND = 2

        /* 绑定邮箱界面下 form表单的title进度条的资源。 */
        private var REBIND_EMAIL_STEP_TITLES: List<String> = arrayOf("1.验证当前邮箱", "2.绑定新的邮箱").toList()

        /**
         * The query key literal equals EXTRA_BIND_STEP, which onCreate reads back, and a missing
         * value falls back to step 1 there.
         */
        fun open(activity: Context, bindStep: Int) {
            val args = hashMapOf("bind_step" to bindStep.toString())
            SchemeRouter.open(activity, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, args))
        }
    }

    lateinit var mBinding: ActivityChangeEmailLayoutBinding
    var mStep = 0


    /**
     * Enables confirm only when both trimmed fields are non-empty, so a password of only spaces
     * keeps the button disabled. setText calls in switchStep also fire this watcher.
     */
    private val mSimpleTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            mBinding.btnVerifyCodeConfirm.isEnabled = !TextUtils.isEmpty(eMail) && !TextUtils.isEmpty(password)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener or switchStep touches its views.
        mBinding = ActivityChangeEmailLayoutBinding.inflate(LayoutInflater.from(this))
        setRealContentView(mBinding.root)
        title = "更换邮箱"
        mBinding.tvAccountSecurityTip.setOnClickListener { mailForgotPassword() }
        mBinding.editVerifyEmail.background = null
        mBinding.editVerifyPassword.background = null
        mBinding.editVerifyEmail.addTextChangedListener(mSimpleTextWatcher)
        mBinding.editVerifyPassword.addTextChangedListener(mSimpleTextWatcher)
        // With no extra the screen starts at BIND_EMAIL_STEP_VERIFY_BIND.
        mStep = IntentUtils.getInt(intent, EXTRA_BIND_STEP, BIND_EMAIL_STEP_VERIFY_BIND)
        mBinding.btnVerifyCodeConfirm.setOnClickListener {
            hideKeyboard()
            checkEmail()
        }
        switchStep(mStep)
    }

    public override fun onDestroy() {
        // Clears the shared LoginAuthManager state that startThirdPartyAuth and onMailBind rely
        // on, so a later screen does not see this flow's login result.
        LoginAuthManager.reset()
        super.onDestroy()
    }

    override fun initPresenter() {
        presenter = ChangeEmailPresenter(this)
    }

    /**
     * A null model is ignored. Status 1 means success, and any status above 5 is a failure. Every
     * other value, such as 0, 3 or a negative number, opens the conflict screen with the login
     * result and operate task copied from LoginAuthManager. For example, status 3 opens
     * ConflictInfoV2Activity and then finishes this activity.
     */
    override fun onMailBind(conflictPhoneModel: ConflictPhoneModel?) {
        conflictPhoneModel ?: return
        if (conflictPhoneModel.status == 1) {
            Toaster.showText(ResourceUtil.getString2(R.string.binding_success))
            PhoneBindUtils.handleConflictPhone(conflictPhoneModel)
            finish()
        } else if (conflictPhoneModel.status > 5) {
            ToastUtils.showToastText(ResourceUtil.getString2(R.string.binding_failed))
        } else {
            conflictPhoneModel.loginResultModel = LoginAuthManager.getLoginResult()
            conflictPhoneModel.operateTaskModel = LoginAuthManager.getOperateTask()
            ConflictInfoV2Activity.start(this, conflictPhoneModel)
            finish()
        }
    }

    /**
     * These URS SDK progress callbacks show and dismiss the loading dialog. onDone dismisses it
     * whether or not the call was cancelled.
     */
    override fun onProgress() {
        LoadingDialogHelper.showLoading(this)
    }

    override fun onDone(cancel: Boolean) {
        LoadingDialogHelper.dismissLoading(this)
    }

    override fun onPageStatistics() {
        AccountLinkTracker.trackPageEvent("view_mailaccountlinkchange", "mailaccountlinkchange", emptyMap())
    }

    /**
     * Only a LOGIN success moves the flow forward, to the step that binds the new email. Successes
     * from other APIs are ignored.
     */
    override fun onSuccess(what: URSAPI?, extra: Any?, cookie: Any?) {
        if (what == URSAPI.LOGIN) {
            switchStep(BIND_EMAIL_STEP_RE_BIND)
        }
    }

    /**
     * Errors from APIs other than LOGIN produce no feedback.
     */
    override fun onError(what: URSAPI?, errorCode: Int, status: Int, reason: String?, extra: Any?, cookie: Any?) {
        // 账户登陆Error场景处理
        if (what == URSAPI.LOGIN) {
            processPwdLoginError(status)
        }
    }

    override fun onMailNeedVerify() {
        mailNeedVerify()
    }

    fun hideKeyboard() {
        KeyboardUtil.hideKeyboardForView(mBinding.editVerifyEmail)
    }

    /**
     * The network is checked first, then the email's presence and format. The password is not
     * checked here, because the text watcher keeps the button disabled while it is empty.
     */
    private fun checkEmail() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.showToastByResId(R.string.network_unavailable)
            return
        }
        var name = eMail
        var pwd = password
        if (name.isNullOrEmpty()) {
            ToastUtils.showToastByResId(R.string.login_username_empty)
            return
        } else if (!StringUtils2.isEmailValid(name)) {
            ToastUtils.showToastByResId(R.string.login_username_form_error)
            return
        }
        // A mStep value other than 1 or 2 sends nothing.
        when (mStep) {
            BIND_EMAIL_STEP_VERIFY_BIND -> {
                AccountLinkTracker.trackEvent("click_mailaccountlinkchange_old", "mailaccountlinkchange", emptyMap())
                val cc = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(CaptchaConfiguration.Builder(), this)
                // Logs in with the email account type and a captcha configuration. The outcome
                // arrives in onSuccess or onError, because this activity is also the callback.
                URSdk.customize("YOUR_URS_PRODUCT_ID", this).setProgress(this).setTag("Tag ursLogin").build().requestURSLogin(name, pwd,
                        LoginOptions(LoginOptions.AccountType.EMAIL), cc)
            }
            BIND_EMAIL_STEP_RE_BIND -> {
                AccountLinkTracker.trackEvent("click_mailaccountlinkchange_new", "mailaccountlinkchange", emptyMap())
                // Passes this activity as the listener, so the result returns through onMailBind
                // or onMailNeedVerify.
                LoginAuthManager.withActivity(this).startThirdPartyAuth(name, pwd, 3, this)
            }
        }
    }

    private fun mailForgotPassword() {
        SchemeRouter.open(this, DeepLinks.buildTalnolorUriQuery("yxwebview", hashMapOf("url" to "https://reg.example/getpasswd/RetakePassword.jsp", "title" to ResourceUtil.getString2(R.string.login_reset_password))))
    }

    /**
     * Maps URS status codes to feedback. For example, 460417 shows the frequency-limit toast,
     * while 412, 412414 and 412415 reveal the verification link. Any unlisted status falls back to
     * the generic load-failure toast.
     */
    private fun processPwdLoginError(status: Int) {
        when (status) {
            401 -> {
                //用户名或密码错误，
                ToastUtils.showToastByResId(R.string.account_or_pwd_error)
            }
            460 -> {
                ToastUtils.showToastByResId(R.string.pwd_not_right)
            }
            412 -> {
                mailNeedVerify()
            }
            4401, 422, 423, 4302, 4301 -> {
                // Shows a masked form of the entered email inside the "cannot bind" message.
                ToastUtils.showToastText(StringUtils2.format(ResourceUtil.getString2(R.string.mail_un_normal_can_not_bind), LoginInputUtils.maskAccount(eMail)))
            }
            460416, 460417, 460418, 460419 -> {
                ToastUtils.showToastByResId(R.string.frequency_limit)
            }
            412414, 412415 -> {
                mailNeedVerify()
            }
            else -> ToastUtils.showToastByResId(R.string.network_load_fail)
        }
    }

    /**
     * Step 1 locks the email field and fills it with the stored email, then focuses the password
     * field. Step 2 unlocks and clears both fields, which disables the confirm button through the
     * watcher, and focuses the email field. Both steps share one title list, and only the
     * highlighted index changes.
     */
    private fun switchStep(step: Int) {
        mStep = step
        when (mStep) {
            BIND_EMAIL_STEP_VERIFY_BIND -> {
                mBinding.layoutBindProgress.setStepList(REBIND_EMAIL_STEP_TITLES)
                mBinding.layoutBindProgress.setCurrentStep(0)
                if (mBinding.editVerifyEmail.isEnabled) {
                    mBinding.editVerifyEmail.isEnabled = false
                }
                mBinding.editVerifyEmail.setText(UserPrefs.getEmail())
                KeyboardUtil.focusViewDelayed(mBinding.editVerifyPassword, true, 100)
                mBinding.btnVerifyCodeConfirm.text = "验证"
            }
            BIND_EMAIL_STEP_RE_BIND -> {
                mBinding.layoutBindProgress.setStepList(REBIND_EMAIL_STEP_TITLES)
                mBinding.layoutBindProgress.setCurrentStep(1)
                mBinding.btnVerifyCodeConfirm.text = "确认更换"
                mBinding.editVerifyEmail.isEnabled = true
                mBinding.editVerifyEmail.setText("")
                mBinding.editVerifyPassword.setText("")
                KeyboardUtil.focusViewDelayed(mBinding.editVerifyEmail, true, 100)
            }
        }
        // The presenter is told the current step each time the step changes. The verify link is
        // hidden again whenever the step changes.
        presenter.init(mStep)
        mBinding.lvMailVerify.visibility = View.INVISIBLE
    }

    /**
     * Both getters trim their text, so the watcher, the validation and the requests all see the
     * same values.
     */
    val eMail: String
        get() {
            return mBinding.editVerifyEmail.text.toString().trim()
        }

    val password: String
        get() {
            return mBinding.editVerifyPassword.text.toString().trim()
        }

    /**
     * Reached from a 412-family login error or from the LoginAuthManager callback. It reveals the
     * verification link. The email is read and URL-encoded when the link is clicked, so the URL
     * reflects the field's text at that moment.
     */
    fun mailNeedVerify() {
        ToastUtils.showToastByResId(R.string.login_account_error_verify)
        mBinding.lvMailVerify.visibility = View.VISIBLE
        mBinding.lvMailVerify.setOnClickListener {
            MobileDialogUtil.openWebView(this,
                    "https://id.example/mail/stable.html?curl=https://id.example&product=YOUR_URS_PRODUCT_ID&source=apijg&username="
                            + URLEncoder.encode(eMail, "UTF-8"),
                    "示例账号安全中心")
        }
    }
}
