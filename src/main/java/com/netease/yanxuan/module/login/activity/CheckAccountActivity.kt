/*
 * Shows a screen that verifies an existing account, either by a typed mail or user name with a
 * password or by a third-party channel, both run through LoginManager. The static start turns the
 * bind-check model, phone number, login source, account and cookie models into deep-link query
 * parameters, and initView reads them back with the same keys. initView then picks the first
 * loginType from the alias list, and that value sets the switcher, the button style and which
 * input part is shown. Switcher and button clicks send third-party types to thirdPartOutLogin and
 * the rest to accountLogin, and a successful bind arrives in onMailBind, which closes the screen.
 */
package com.netease.yanxuan.module.login.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher
import com.netease.hearttouch.router.HTRouter
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityCheckAccountBinding
import com.netease.talnolor.httptask.login.MobileBindCheckModel
import com.netease.talnolor.httptask.login.TokenExCookieModel
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.login.model.CheckRegisterV2Model
import com.netease.yanxuan.module.login.view.CheckAccountWidgetsView
import app.util.JsonUtil
import app.util.KeyboardUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import app.login.LoginManager
import app.network.DeepLinks
import app.ui.StatusBarUtil
import statistics.StatisticsUtil
import app.gallery.ImageHelper
import ui.image.ImageLoadHelper
import login.MailLoginTask
import toast.Toaster
import text.StringUtils2
import router.SchemeRouter
import intent.IntentUtils
import java.util.HashMap

/**
 * The host in this route matches ROUTER_HOST, which start uses to build the link, so the two must
 * change together.
 */
@HTRouter(url = ["talnolor://check_account"])
class CheckAccountActivity : BaseCommonActivity(), View.OnClickListener,
    CheckAccountWidgetsView.OnItemClickListener, AccountInputLayout.MailSelectListener,
    MailLoginTask.MailLoginCallback, LoginManager.MailBindListener {

    companion object {
        const val ROUTER_HOST = "check_account"

        /**
         * Only start writes these keys and only initView reads them, so renaming one side makes
         * initView fall back to its defaults.
         */
        private const val KEY_MOBILE_BIND_CHECK = "key_mobile_bind_Check"
        private const val KEY_FOR_MOBILE = "key_mobile_number"
        private const val KEY_FOR_LOGIN_SOURCE = "key_for_source"
        private const val KEY_FOR_URS_ACCOUNT = "key_for_urs_account"
        private const val KEY_FOR_URS_COOKIE = "key_for_urs_cookie"

        @JvmStatic
        fun start(
            activity: Context,
            mobileBindCheckModel: MobileBindCheckModel,
            mobileNumber: String,
            loginType: Int,
            tokenExCookieModel: TokenExCookieModel,
            ursAccount: URSAccount
        ) {
            // Query parameters hold only strings, so the models are sent as JSON and the login
            // type as its decimal text, for example 12 becomes "12".
            val params = HashMap<String, String>()
                .apply {
                    this[KEY_MOBILE_BIND_CHECK] = JsonUtil.toJsonSafe(mobileBindCheckModel)
                    this[KEY_FOR_MOBILE] = mobileNumber
                    this[KEY_FOR_LOGIN_SOURCE] = loginType.toString()
                    this[KEY_FOR_URS_ACCOUNT] = Gson().toJson(ursAccount)
                    this[KEY_FOR_URS_COOKIE] = JsonUtil.toJsonSafe(tokenExCookieModel)
                }
            SchemeRouter.route(activity, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, params))
        }
    }

    private var mobileNumber: String? = null
    private var tokenExCookieModel: TokenExCookieModel? = null
    private var mobileBindCheckModel: MobileBindCheckModel? = null
    private var ursAccount: URSAccount? = null

    /**
     * Holds the active alias type, which decides both the button action and the statistics type;
     * it stays 0 until initView or a switcher click sets it.
     */
    private var loginType: Int = 0
    private var mobileLoginType = 0
    /**
     * Comes from userAssets and is passed to both login paths; it stays 0 when the model has no
     * userAssets.
     */
    var mUserId: Long = 0

    private val AVATAR_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_70dp)

    private lateinit var binding: ActivityCheckAccountBinding

    /**
     * Both input fields share this watcher, and because it reads binding it is attached only in
     * initView, after binding has been inflated.
     */
    private val mSimpleTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // The button needs both fields to be non-empty, while SMS is enabled as soon as the
            // account field has text.
            binding.loginBtn.isEnabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)
            binding.lvPwdInput.setSmsEnabled(!TextUtils.isEmpty(account))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("验证常用账号")
        binding = ActivityCheckAccountBinding.inflate(LayoutInflater.from(this))
        setRealContentView(binding.root)
        setNavigationBarBackground(R.color.white)
        initView()
    }

    override fun onDestroy() {
        // Frees LoginManager's state before the activity is torn down; onStop only dismisses a
        // pending auth.
        LoginManager.release()
        super.onDestroy()
    }

    override fun onItemClick(loginType: Int) {
        // Records the new type first so that later clicks use it, then starts third-party types at
        // once; any type other than the third-party ones or 29 is only recorded.
        clickChangeCurrentLoginType(loginType)
        if (loginType == 11 || loginType == 12 || loginType == 16) {
            thirdPartOutLogin(loginType)
        } else if (loginType == 29) {
            this.loginType = 29
            changeInputLoginViewMode()
        }
    }

    override fun onMailSelect() {
        binding.lvPwdInput.focusPasswordInput()
    }

    override fun onMailLoginError(errorCode: Int) {}

    override fun onMailBind(checkRegisterV2Model: CheckRegisterV2Model) {
        Toaster.showText(ResourceUtil.getString(R.string.binding_success))
        finish()
    }

    override fun onMobileLogin(mobile: String?) {}

    override fun onMailLogin(mail: String?) {
        binding.lvAccountInput.inputContent = mail!!
    }


    private fun initView() {
        mobileNumber = IntentUtils.getStringExtra(intent, KEY_FOR_MOBILE, "")
        mobileLoginType = IntentUtils.getIntExtra(intent, KEY_FOR_LOGIN_SOURCE, 0)
        ursAccount = IntentUtils.getObjectExtra(intent, KEY_FOR_URS_ACCOUNT, null, URSAccount::class.java)
        tokenExCookieModel =
            IntentUtils.getObjectExtra(intent, KEY_FOR_URS_COOKIE, null, TokenExCookieModel::class.java)
        // If this model is null, the whole setup block below is skipped, leaving loginType at 0
        // and the listeners unattached.
        mobileBindCheckModel = JsonUtil.parseObject(
            IntentUtils.getStringExtra(
                intent,
                KEY_MOBILE_BIND_CHECK,
                ""
            ), MobileBindCheckModel::class.java
        )
        binding.loginBtn.setOnClickListener(this)
        changeInputLoginViewMode()
        if (mobileBindCheckModel != null) {
            val aliasDetails = mobileBindCheckModel!!.aliasDetails
            aliasDetails?.let {
                // 过滤掉 aliasType 为 38 的账号
                val showList =
                    it.asSequence().filter { card -> card?.aliasType != 38 }.toMutableList()
                // If every alias is filtered out, loginType keeps its previous value.
                if (showList.isNotEmpty()) loginType = showList[0].aliasType!!
                if (showList.size > 1) {
                    binding.cvLogin.showAccountItems(loginType, showList)
                    binding.cvLogin.setItemClickListener(this)
                } else {
                    binding.llOtherLoginContainer.visibility = View.GONE
                }
                binding.lvAccountInput.setOutTextWatcher(mSimpleTextWatcher)
                binding.lvAccountInput.setMailAccountSelectListener(this)
                binding.lvPwdInput.setTextWatcher(mSimpleTextWatcher)

                // The button starts disabled, and the watcher enables it once both fields have
                // text.
                binding.loginBtn.isEnabled = false
                binding.loginBtn.setLoginButtonStyle(loginType)
            }
            val userAssets = mobileBindCheckModel!!.userAssets
            userAssets?.let {
                mUserId = it.userId.toLong()
                // Setting all four corner radii to half the size draws the avatar as a circle; the
                // default avatar is used when the URL is empty and also as the placeholder and
                // failure image.
                ImageLoadHelper.loadRoundedWithFallbacks(
                    binding.sdvAvatar,
                    if (TextUtils.isEmpty(it.avatar)
                    ) ImageHelper.getResourceUri(R.mipmap.all_default_avatar) else it.avatar,
                    AVATAR_SIZE, AVATAR_SIZE,
                    AVATAR_SIZE * 0.5f, AVATAR_SIZE * 0.5f, AVATAR_SIZE * 0.5f, AVATAR_SIZE * 0.5f,
                    null, ResourceUtil.getDrawable(R.mipmap.all_default_avatar),
                    ResourceUtil.getDrawable(R.mipmap.all_default_avatar)
                )
            }
            // The avatar is hidden by default, and only the third-party branch below shows it
            // again.
            binding.sdvAvatar.visibility = View.GONE
            binding.loginBtn.setLoginButtonStyle(loginType)
            // Third-party types hide the inputs, which also enables the button, because no
            // credentials are needed; type 29 shows the inputs and focuses the account field.
            when (loginType) {
                11, 12, 16 -> {
                    setAccountPartVisibility(false)
                    binding.sdvAvatar.visibility = View.VISIBLE
                }
                29 -> {
                    setAccountPartVisibility(true)
                    binding.lvAccountInput.clearInput()
                    binding.lvAccountInput.requestFocus()
                    KeyboardUtil.showKeyboard(binding.lvAccountInput, true, 300)
                    binding.lvPwdInput.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPageStatistics() {
        // Maps loginType to the reported type: 29 gives 1, 16 gives 2, 11 gives 3, 12 gives 4, and
        // anything else gives 0.
        val type = when (loginType) {
            29 -> 1
            16 -> 2
            11 -> 3
            12 -> 4
            else -> 0
        }

        StatisticsUtil.viewEvent(this, "view_accountlinkloginold", "accountlinkloginold") {
            put("type", type)
        }
    }

    /**
     * Reads the field live on each access, so the watcher and accountLogin always see the current
     * text.
     */
    val account: String
        get() = binding.lvAccountInput.inputContent


    val password: String
        get() = binding.lvPwdInput.inputContent

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_btn -> loginClick()
        }
    }

    private fun loginClick() {
        KeyboardUtil.hideKeyboardForView(binding.lvAccountInput)
        // 11、12、16 走第三方登录，其余走账号密码登录
        if (loginType == 11 || loginType == 12 || loginType == 16) {
            thirdPartOutLogin(loginType)
        } else {
            accountLogin()
        }
    }

    private fun accountLogin() {
        // Checks run in order: network, then an empty account, then the format, where the account
        // must be a legal mail or a legal user name. The password is not checked here, because the
        // watcher only enables the button when the password is non-empty.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.show(R.string.network_unavailable)
            return
        }
        val account = account
        val password = password
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.login_username_empty)
            return
        }

        val isLegalMail = StringUtils2.isLegalMail(account)

        if (!isLegalMail && !StringUtils2.isLegalUserName(account)) {
            ToastUtils.show(R.string.login_username_form_error)
            return
        }
        // The cookie is optional and becomes null without tokenExCookieModel; the result comes
        // back through the MailBindListener callbacks on this activity.
        LoginManager.withActivity(this)
            .beginAuth(account, password, mUserId, mobileNumber!!, tokenExCookieModel?.cookie, this)
    }

    fun changeInputLoginViewMode() {
        // Both inputs are reset to mode 0 and the account is cleared, so switching types never
        // carries stale text into a new attempt.
        binding.lvPwdInput.setCurrentLoginMode(0)
        binding.lvAccountInput.setCurrentMode(0)
        binding.lvAccountInput.clearInput()
        binding.lvAccountInput.requestFocus()
        KeyboardUtil.showKeyboard(binding.lvAccountInput, true, 300)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtil.hideKeyboard(this)
        // Drops any auth still in flight when the screen leaves view, so its callback does not
        // reach a stopped activity.
        LoginManager.dismissPendingAuth()
    }

    private fun clickChangeCurrentLoginType(loginType: Int) {
        // Only type 29 changes the layout; other types just update loginType, and onItemClick
        // starts their login.
        if (loginType == 29) {
            binding.lvPwdInput.visibility = View.VISIBLE
            binding.cvLogin.setCurrentLoginType(loginType)
            setAccountPartVisibility(true)
            binding.loginBtn.setLoginButtonStyle(loginType)
            this.loginType = loginType
            binding.sdvAvatar.visibility = View.GONE
        } else {
            this.loginType = loginType
        }
    }

    private fun setAccountPartVisibility(visible: Boolean) {
        findViewById<View>(R.id.lv_input_part).visibility = if (visible) View.VISIBLE else View.GONE
        // The button is enabled exactly when the inputs are hidden, because third-party login
        // needs no typed credentials.
        binding.loginBtn.isEnabled = !visible
    }


    private fun thirdPartOutLogin(channel: Int) {
        // Uses the same user id, phone number and cookie as accountLogin, with the alias type as
        // the channel.
        LoginManager.startLogin(
            this,
            channel,
            mUserId,
            mobileNumber!!,
            tokenExCookieModel?.cookie,
            this
        )
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarColor(window, ResourceUtil.getColor(R.color.white), true, 0)
    }
}
