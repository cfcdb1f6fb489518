/*
 * Shows a page for the user's phone binding, driven by a MyPhoneInfoModel that the caller
 * serializes to JSON and passes through a deep link query. onCreate inflates the layout and hands
 * over to initView, which parses the model and sets up the tips, buttons and click handlers
 * according to its type field. For type 4 the page also sends two requests with itself as
 * HttpCallback: a security info request that supplies the change-password link, and a status
 * request on each onResume whose reply refreshes the shown number and is saved through
 * PhoneBindUtils. Page views and button clicks are reported to AccountLinkTracker with a tracker
 * type derived from the binding type.
 */
package com.netease.yanxuan.module.userpage.myphone

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityMyPhoneLayoutBinding
import com.netease.talnolor.httptask.accountsecurity.SecurityModel
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.login.association.AssociateMobileActivity
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import app.util.JsonUtil
import text.StringUtils2
import intent.IntentUtils
import router.SchemeRouter
import app.network.DeepLinks
import login3.AccountLinkTracker
import app.accountsecurity.SecurityInfoRequest
import app.userpage.myphone.MyPhoneInfoStatusRequest

@HTRouter(
    url = ["talnolor://myphone"]
)
class MyPhoneActivity : BaseCommonActivity(), HttpCallback {

    companion object {

        const val EXTRA_DATA = "extra_data"
        const val ROUTER_HOST = "myphone"

        /**
         * Passes the model as JSON in the query under EXTRA_DATA rather than as an object, so
         * initView on the receiving side has to parse it back.
         */
        fun start(activity: Context, myPhoneInfoModel: MyPhoneInfoModel) {
            val queryMap = HashMap<String, String>()
            queryMap[EXTRA_DATA] = JsonUtil.toJsonSafe(myPhoneInfoModel)
            SchemeRouter.open(activity, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, queryMap))
        }

    }

    private lateinit var mBinding: ActivityMyPhoneLayoutBinding
    private lateinit var mMyPhoneInfoModel: MyPhoneInfoModel
    /**
     * Stays null until a SecurityModel reply arrives, and only type 4 pages send the request that
     * yields one.
     */
    private var mChangePassWordUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的手机号"
        setSepLineVisible(false)
        mBinding = ActivityMyPhoneLayoutBinding.inflate(layoutInflater)
        setRealContentView(mBinding.root)
        setNavigationBarBackground(R.color.white)
        // Runs after setRealContentView, so the binding's views are already in place when initView
        // sets them up.
        initView()
    }

    /**
     * The request is asynchronous, and its result comes back in onHttpSuccessResponse as a
     * SecurityModel.
     */
    fun getSecurity() {
        val apiModel = SecurityInfoRequest()
        apiModel.query(this)
    }

    fun initView() {
        IntentUtils.getStringExtra(intent, EXTRA_DATA, "").let {
            // A missing or empty extra closes the page before the model is assigned, so none of
            // the setup below runs.
            if (it.isNullOrEmpty()) {
                finish()
                return
            }
            mMyPhoneInfoModel = JsonUtil.parseObject(it, MyPhoneInfoModel::class.java)
        }
        // The page layout depends on the kind of phone binding passed in
        when (mMyPhoneInfoModel.type) {
            // Types 2 and 5 share one layout. The tip shows the login mobile in red through
            // HtmlCompat, confirming submits the binding through PhoneBindUtils, and the secondary
            // button just closes the page.
            2, 5 -> {
                val tips = "将登录手机号<font color=\"#DD1A21\">${StringUtils2.formatMobile(mMyPhoneInfoModel.mobile)}</font>设置为“我的手机号”，使该手机号既可以用于登录示例商城，又可以收取推送短信"
                mBinding.tvTips.text = HtmlCompat.fromHtml(tips, HtmlCompat.FROM_HTML_MODE_LEGACY)
                mBinding.tvSubmit.text = "确认设置"
                mBinding.tvSubmit.setOnClickListener {
                    AccountLinkTracker.trackEvent("click_mymobile_button", "mymobile", mapOf("type" to 3, "name" to "确认设置"))
                    PhoneBindUtils.submitBinding(activity)
                }
                mBinding.tvChangePhone.visibility = View.VISIBLE
                mBinding.tvChangePhone.text = "暂不设置"
                mBinding.tvChangePhone.setOnClickListener {
                    AccountLinkTracker.trackEvent("click_mymobile_button", "mymobile", mapOf("type" to 3, "name" to "暂不设置"))
                    finish()
                }
            }
            // Type 3 shows ucMobile rather than mobile. Both buttons open AssociateMobileActivity
            // with the same argument 5 and close this page, and they differ only in the tracked
            // name.
            3 -> {
                val tips = "为了更快捷的登录，推荐将当前收取推送短信的手机号<font color=\"#DD1A21\">${StringUtils2.formatMobile(mMyPhoneInfoModel.ucMobile)}</font>设置为登录手机号"
                mBinding.tvTips.text = HtmlCompat.fromHtml(tips, HtmlCompat.FROM_HTML_MODE_LEGACY)
                mBinding.tvSubmit.text = "将${StringUtils2.formatMobile(mMyPhoneInfoModel.ucMobile)}设置为登录手机号"
                mBinding.tvSubmit.setOnClickListener {
                    AccountLinkTracker.trackEvent("click_mymobile_button", "mymobile", mapOf("type" to 2, "name" to "将个人中心手机号设置为登录手机号"))
                    AssociateMobileActivity.start(this, 5)
                    finish()
                }
                mBinding.tvChangePhone.visibility = View.VISIBLE
                mBinding.tvChangePhone.text = "设置其他手机号"
                mBinding.tvChangePhone.setOnClickListener {
                    AccountLinkTracker.trackEvent("click_mymobile_button", "mymobile", mapOf("type" to 2, "name" to "设置其他手机号为登录手机号"))
                    AssociateMobileActivity.start(this, 5)
                    finish()
                }
            }
            // Type 4 shows the bound number in its own row under a centered tip and adds a second
            // button for the password.
            4 -> {
                getSecurity()
                mBinding.tvTips.text = "你可以使用该手机号直接登录示例商城"
                mBinding.tvTips.gravity = Gravity.CENTER_HORIZONTAL
                mBinding.llPhone.visibility = View.VISIBLE
                mBinding.tvPhoneNum.text = StringUtils2.formatMobile(mMyPhoneInfoModel.mobile)
                mBinding.tvSubmit.text = "更换手机号"
                mBinding.tvSubmit.setOnClickListener {
                    AccountLinkTracker.trackEvent("click_mymobile_button", "mymobile", mapOf("type" to 1, "name" to "更换手机号"))
                    ChangeAccountMobileActivity.Companion.start(this, ChangeAccountMobileActivity.BIND_MOBILE_STEP_VERIFY_BIND)
                }
                mBinding.tvChangePassword.visibility = View.VISIBLE
                mBinding.tvChangePassword.text = "更换手机账号密码"
                mBinding.tvChangePassword.setOnClickListener {
                    AccountLinkTracker.trackEvent("click_mymobile_button", "mymobile", mapOf("type" to 1, "name" to "更改密码"))
                    // If the security reply has not arrived or has failed, the URL is null and the
                    // tap only records the tracking event.
                    mChangePassWordUrl?.let { url ->
                        SchemeRouter.open(activity, url)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Runs on first show and again whenever the page comes back to the foreground, for example
     * after ChangeAccountMobileActivity, so the type 4 number is reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        if (mMyPhoneInfoModel.type == 4) {
            val apiModel = MyPhoneInfoStatusRequest()
            apiModel.query(this)
        }
    }

    override fun onHttpSuccessResponse(code: Int, url: String?, response: Any?) {
        // The url argument is matched against the request class name to pick out the status reply,
        // while any SecurityModel reply is accepted whatever its url.
        if (MyPhoneInfoStatusRequest::class.java.name == url && response is MyPhoneInfoModel) {
            // The comparison is against the number currently shown on the page. The shared phone
            // info is still updated on every reply.
            if (StringUtils2.formatMobile(response.mobile).toString() != mBinding.tvPhoneNum.text.toString()) {
                mBinding.tvPhoneNum.text = StringUtils2.formatMobile(response.mobile)
            }
            PhoneBindUtils.saveMyPhoneInfo(response)
        } else if (response is SecurityModel) {
            mChangePassWordUrl = response.mobilePassSetUrl
        }
    }

    /**
     * Failures are ignored, so the shown number and the password link keep their previous values.
     */
    override fun onHttpErrorResponse(code: Int, url: String?, error: Int, msg: String?) {
    }

    /**
     * Maps the binding type to the tracker's type code: 4 gives 1, 3 gives 2, and 2 or 5 give 3,
     * the same codes used in the click events. Other types send nothing.
     */
    override fun onPageStatistics() {
        when (mMyPhoneInfoModel.type) {
            4 -> AccountLinkTracker.trackPageEvent("view_mymobile", "mymobile", mapOf("type" to 1))
            3 -> AccountLinkTracker.trackPageEvent("view_mymobile", "mymobile", mapOf("type" to 2))
            2, 5 -> AccountLinkTracker.trackPageEvent("view_mymobile", "mymobile", mapOf("type" to 3))
            else -> Unit
        }
    }
}
