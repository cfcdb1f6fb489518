/*
 * Builds the form in which a user enters a mail account and password to bind it, and keeps the
 * submit controls in step with the inputs. Construction inflates the layout, attaches a single
 * watcher to both input fields and routes submit-button clicks to the presenter, which reads the
 * values back through the account and password getters. Closing finishes the host activity, and
 * the forgot-password link opens a web page through the scheme router. showAccountError lets
 * callers reveal a verification entry after a failed check. The host context must be a
 * FragmentActivity, because both the view model lookup and the close action cast to it.
 */
package com.netease.yanxuan.module.userpage.myphone.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher
import com.netease.yanxuan.R
import com.netease.yanxuan.R.id as ResourceIds
import com.netease.yanxuan.module.base.view.BaseFrameLayout
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel
import com.netease.yanxuan.module.login.activity.AccountInputLayout
import com.netease.yanxuan.module.login.activity.PwdSmsInputLayout
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil
import com.netease.yanxuan.module.login.view.loginwidget.OneStepLoginButton
import com.netease.yanxuan.module.userpage.myphone.presenter.BindEmailViewPresenter
import app.network.DeepLinks
import router.SchemeRouter
import app.util.KeyboardUtil
import app.util.ResourceUtil
import app.util.ToastUtils

/**
 * 绑定网易邮箱切换
 */
class BindMailView : BaseFrameLayout<BindEmailViewPresenter>, View.OnClickListener {
    /**
     * Code-only constructor that delegates with null attributes.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Property initializers such as textWatcher run after super and before this body, so the
     * watcher already exists when initViews attaches it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        hostContext = context
        initViews()
    }

    private lateinit var contentView: ViewGroup
    private lateinit var mCloseBtn: ImageView

    // 账号及密码输入项
    private lateinit var mAccountInputPart: AccountInputLayout
    private lateinit var mPwdInputPart: PwdSmsInputLayout
    private lateinit var forgetPwdLayout: View // 忘记密码布局
    private lateinit var mBtnForgetPwd: TextView // 忘记密码按钮
    private lateinit var mOneStepLoginButton: OneStepLoginButton
    /**
     * One instance is attached to both inputs, so typing in either field re-evaluates both control
     * states.
     */
    private val textWatcher: SimpleTextWatcher = AccountPwdWatcher()
    private lateinit var hostContext: Context

    private inner class AccountPwdWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // Example: with the account filled and the password empty, the button stays disabled
            // while the SMS option is enabled; clearing the account disables both.
            mOneStepLoginButton.isEnabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)
            mPwdInputPart.setSmsEnabled(!TextUtils.isEmpty(account))
        }
    }

    private fun initViews() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        setBackgroundResource(R.color.white)

        val inflater = LayoutInflater.from(context)
        // Inflated with no root, so root attributes that need a parent are dropped, and addView
        // applies this frame's default layout params.
        contentView = inflater.inflate(R.layout.view_bind_email, null) as ViewGroup
        addView(contentView)
        requestLayout()

        mCloseBtn = findViewById<View>(ResourceIds.close_btn) as ImageView
        mCloseBtn.setOnClickListener(this)
        mBtnForgetPwd = findViewById<View>(ResourceIds.forgot_password_textview) as TextView
        mBtnForgetPwd.setOnClickListener(this)
        // Scoped to the host activity, so the view model is shared with other views of that
        // activity; the cast throws if the context is not a FragmentActivity.
        val loginModel = ViewModelProvider(context as FragmentActivity)[LoginViewModel::class.java]
        loginModel.mode.value = -1
        val drawable = ResourceUtil.getDrawable2(R.color.transparent)
        val size = ResourceUtil.getDrawable2(R.mipmap.all_edit_clear_nor_ic).intrinsicHeight
        drawable.setBounds(0, 0, size, size)
        mAccountInputPart = findViewById<View>(ResourceIds.lv_account_input) as AccountInputLayout
        mAccountInputPart.setOutTextWatcher(textWatcher)
        mPwdInputPart = findViewById<View>(ResourceIds.lv_pwd_input) as PwdSmsInputLayout
        mPwdInputPart.setTextWatcher(textWatcher)
        mOneStepLoginButton = findViewById(ResourceIds.login_btn)
        // Submit taps go to the presenter rather than to onClick, so this view's when block never
        // sees the login button.
        mOneStepLoginButton.setOnClickListener(presenter)
        // Starts disabled because both fields begin empty; the watcher enables it once both have
        // text.
        mOneStepLoginButton.isEnabled = false
        mOneStepLoginButton.setLoginButtonStyle(-1)
        forgetPwdLayout = findViewById<View>(ResourceIds.ll_forget_pad)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closing finishes the whole host activity, not just this view.
            ResourceIds.close_btn -> {
                (context as FragmentActivity).finish()
            }
            ResourceIds.forgot_password_textview -> mailForgotPassword()
        }
    }

    override fun createPresenter() {
        presenter = BindEmailViewPresenter(this)
    }

    /**
     * 隐藏账号输入框的键盘
     */
    fun clearAccountFocus() {
        KeyboardUtil.hideKeyboardForView(mAccountInputPart)
    }

    /**
     * 忘记密码
     */
    private fun mailForgotPassword() {
        // The target page and its title travel as query parameters of the in-app link that
        // SchemeRouter resolves.
        val forgotPasswordUrl = DeepLinks.buildTalnolorUriQuery("", object : HashMap<String, String>() {
            init {
                this["url"] = "https://reg.163.com/getpasswd/RetakePassword.jsp"
                this["title"] = ResourceUtil.getString(R.string.login_reset_password)
            }
        })
        SchemeRouter.route(context, forgotPasswordUrl)
    }

    /**
     * 账号校验失败的提示，展示安全中心入口
     */
    fun showAccountError() {
        ToastUtils.showToastByResId(R.string.login_account_error_verify)
        // Once shown, the entry stays visible, since nothing in this view hides it again.
        findViewById<View>(ResourceIds.lv_mail_verify).visibility = VISIBLE
        // Calling again replaces the listener rather than adding one, and the account is read at
        // tap time, so it reflects any edits made after the error.
        findViewById<View>(ResourceIds.lv_mail_verify).setOnClickListener {
            // 打开安全中心(绑定帐号验证)
            MobileDialogUtil.openWebView(
                context,
                "https://id.163.com/mail/stable.html" +
                    "?curl=https://id.163.com&product=talnolor&source=apijg&username=" +
                    mAccountInputPart.getInputContent(),
                "网易账号安全中心"
            )
        }
    }

    /**
     * Read live from the input field on each access; reading it before initViews has run throws,
     * because the lateinit fields are still unset.
     */
    val account: String
        get() = mAccountInputPart.getInputContent()

    val password: String
        get() = mPwdInputPart.getInputContent()
}
