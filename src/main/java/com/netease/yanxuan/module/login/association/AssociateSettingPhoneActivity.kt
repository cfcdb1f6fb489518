/*
 * Shows a page asking the user to make their login phone number also their "my phone number",
 * reached either during a login or from the entry marked by KEY_FOR_SOURCE_MINE. The companion
 * start methods put JSON-serialized models and plain values into Intent extras, and onCreate reads
 * the source extra to pick the login-flow setup or the KEY_FOR_SOURCE_MINE setup. In the login
 * flow, cancelling and a successful confirm both copy the register model's user name and alias
 * into the session, then complete login through LoginResultProcessUtils and close the page.
 * Confirm sends an UpdateConfirmRequest whose callback reads this activity's internal fields.
 */
package com.netease.yanxuan.module.login.association

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.JsonUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import app.account.UserSession
import app.view.ext.setHtmlText
import ext.clickEvent
import ext.viewEvent
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityAssociatePhoneSettingBinding
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.talnolor.httptask.login.MobileRegisterModel
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.model.UpdateConfirmModel
import text.StringUtils2
import toast.Toaster
import app.userpage.myphone.UpdateConfirmRequest

@HTRouter(url = ["talnolor://associate_phone_setting"])
class AssociateSettingPhoneActivity : BaseCommonActivity() {

    /**
     * Filled only in the login flow from its JSON extra; supplies the force flag and the mobile
     * number to mask.
     */
    private var mAssociationStateModel: AssociationStateModel? = null
    /**
     * Set when the page comes from registration; its presence picks source 1 instead of 2 in every
     * click and view event, and its user name and alias go into the session before login
     * completes.
     */
    internal var mMobileRegisterModel: MobileRegisterModel? = null
    internal var mLoginResultModel: LoginResultModel? = null
    internal var mLoginType = 0
    internal var mStageName:String? = null
    /**
     * Stays 0 unless the launch went through launchWithSource, and only the value
     * KEY_FOR_SOURCE_MINE (1) selects initViewFromMine.
     */
    private var mSource = 0
    private lateinit var mBinding: ActivityAssociatePhoneSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "关联手机"
        setSepLineVisible(false)
        mBinding = ActivityAssociatePhoneSettingBinding.inflate(layoutInflater)
        setRealContentView(mBinding.root)
        setNavigationBarBackground(R.color.white)
        mSource = intent.getIntExtra(KEY_FOR_SOURCE, 0)
        mStageName = intent.getStringExtra(KEY_FOR_STAGE_NAME)
        setLeftViewVisible(false)
        // Navigation clicks are swallowed so the page cannot be left this way
        setNavigationOnClickListener { }
        if (mSource == KEY_FOR_SOURCE_MINE) {
            initViewFromMine()
        } else {
            initView()
        }
    }

    // Back press is ignored; the page is left only through its buttons
    override fun onBackPressed() {

    }

    private fun initView() {
        var force = false
        var info = ""
        val test = intent.getStringExtra(KEY_FOR_ASSOCIATION_STATE_MODEL)
        if (!test.isNullOrEmpty()) {
            mAssociationStateModel = JsonUtil.parseObject(test, AssociationStateModel::class.java)
        }
        val tempRegisterModel = intent.getStringExtra(KEY_FOR_REGISTER_MODEL)
        if (!tempRegisterModel.isNullOrEmpty()) {
            mMobileRegisterModel = JsonUtil.parseObject(tempRegisterModel, MobileRegisterModel::class.java)
        }
        // Parsed without an emptiness check, unlike the two models above, because both the cancel
        // path and BindCallback hand it to onLoginSuccess.
        mLoginResultModel = JsonUtil.parseObject(intent.getStringExtra(KEY_FOR_LOGIN_RESULT_MODEL), LoginResultModel::class.java)
        mLoginType = intent.getIntExtra(KEY_FOR_LOGIN_TYPE, 0)
        mAssociationStateModel?.let {
            force = it.force
            info = StringUtils2.maskMobile(it.mobile)
        }
        // Runs after the association block, so if both extras exist the register model decides
        // force and the text; here the masked value is the stage name, not a model field.
        mMobileRegisterModel?.let {
            force = it.mobileLoginPop.force
            info = StringUtils2.maskMobile(mStageName) ?: ""
        }
        mBinding.tvTips.setHtmlText("将登录手机号<font color=\"#DD1A21\">$info</font>设置为“我的手机号”，使该手机号既可以用于登录严选，又可以收取推送短信")
        // A forced setting hides cancel, which leaves confirm as the only exit because back and
        // navigation clicks do nothing.
        if (force) {
            mBinding.tvCancel.visibility = View.GONE
        } else {
            mBinding.tvCancel.visibility = View.VISIBLE
            mBinding.tvCancel.setOnClickListener {
                if (mMobileRegisterModel != null) {
                    clickEvent("click_mobilesetlogin", "mobilesetlogin") {
                        putSafely("label", "暂不设置")
                        putSafely("source", 1)
                    }
                } else {
                    clickEvent("click_mobilesetlogin", "mobilesetlogin") {
                        putSafely("label", "暂不设置")
                        putSafely("source", 2)
                    }
                }
                // Copies the registered user name onto the login result and stores the alias
                // before login is completed, the same steps BindCallback takes on success.
                mMobileRegisterModel?.let { model ->
                    mLoginResultModel?.localUserName = model.userName
                    UserSession.setAliasSsn(model.aliasSsn)
                }
                // Declining still finishes the login, so skipping the phone setting never blocks
                // entry.
                LoginResultProcessUtils.onLoginSuccess(mLoginResultModel, mLoginType, mStageName)
                activity?.finish()
            }
        }
        mBinding.tvSubmit.setOnClickListener {
            if (mMobileRegisterModel != null) {
                clickEvent("click_mobilesetlogin", "mobilesetlogin") {
                    putSafely("label", "确认设置")
                    putSafely("source", 1)
                }
            } else {
                clickEvent("click_mobilesetlogin", "mobilesetlogin") {
                    putSafely("label", "确认设置")
                    putSafely("source", 2)
                }
            }
            val updateConfirmRequest = UpdateConfirmRequest()
            // The confirm request carries the cookies of the login just made; the !! means this
            // click needs a parsed login result with a cookie.
            updateConfirmRequest.setAdditionalCookies(mLoginResultModel?.cookie!!)
            updateConfirmRequest.query(BindCallback(this))
        }
    }

    private fun initViewFromMine(){
        // Unlike the register path, the stage name is shown here without masking.
        mBinding.tvTips.setHtmlText("将登录手机号<font color=\"#DD1A21\">$mStageName</font>设置为“我的手机号”，使该手机号既可以用于登录严选，又可以收取推送短信")
        mBinding.tvCancel.visibility = View.VISIBLE
        // Cancel only closes the page; no event is logged and nothing is written to the session.
        mBinding.tvCancel.setOnClickListener {finish()}
        mBinding.tvSubmit.setOnClickListener {
            clickEvent("click_mobilesetlogin", "mobilesetlogin") {
                putSafely("label", "确认设置")
                putSafely("source", 3)
            }
            val updateConfirmRequest = UpdateConfirmRequest()
            // No extra cookies are added here, and the result goes to MineBindCallback, which
            // skips the login steps.
            updateConfirmRequest.query(MineBindCallback(this))
        }
    }

    /**
     * Handles the login-flow confirm result by reading and finishing the activity it was given. A
     * response that is not an UpdateConfirmModel does nothing, so the page stays open.
     */
    class BindCallback constructor(private val activity: AssociateSettingPhoneActivity) : HttpCallback {
        override fun onHttpSuccessResponse(code: Int, msg: String?, o: Any?) {
            if (o is UpdateConfirmModel) {
                if (o.res) {
                    Toaster.showText(ResourceUtil.getString2(R.string.binding_success))
                    // The success path repeats the cancel button's session and login steps, so
                    // both exits leave the same state.
                    val registerModel = activity.mMobileRegisterModel
                    registerModel?.let { model ->
                        activity.mLoginResultModel?.localUserName = model.userName
                        UserSession.setAliasSsn(model.aliasSsn)
                    }
                    LoginResultProcessUtils.onLoginSuccess(activity.mLoginResultModel, activity.mLoginType, activity.mStageName)
                    activity.activity?.finish()
                } else {
                    ToastUtils.show(ResourceUtil.getString2(R.string.binding_failed))
                }
            }
        }

        /**
         * Transport or server errors get the same failure toast as a false result and also keep
         * the page open.
         */
        override fun onHttpErrorResponse(code: Int, msg: String?, errCode: Int, errMsg: String?) {
            ToastUtils.show(ResourceUtil.getString2(R.string.binding_failed))
        }
    }

    /**
     * Handles the confirm result for the KEY_FOR_SOURCE_MINE entry: on success it shows a toast
     * and closes the page without touching the session or login flow.
     */
    class MineBindCallback constructor(private val activity: AssociateSettingPhoneActivity) : HttpCallback {
        override fun onHttpSuccessResponse(code: Int, msg: String?, o: Any?) {
            if (o is UpdateConfirmModel) {
                if (o.res) {
                    Toaster.showText(ResourceUtil.getString2(R.string.binding_success))
                    activity.finish()
                } else {
                    ToastUtils.show(ResourceUtil.getString2(R.string.binding_failed))
                }
            }
        }

        override fun onHttpErrorResponse(code: Int, msg: String?, errCode: Int, errMsg: String?) {
            ToastUtils.show(ResourceUtil.getString2(R.string.binding_failed))
        }
    }

    /**
     * Picks the view event's source the same way the buttons do: 1 with a register model,
     * otherwise 2.
     */
    override fun onPageStatistics() {
        if (mMobileRegisterModel != null) {
            viewEvent("view_mobilesetlogin", "mobilesetlogin"){
                putSafely("source", 1)
            }
        } else {
            viewEvent("view_mobilesetlogin", "mobilesetlogin"){
                putSafely("source", 2)
            }
        }
    }

    companion object {
        /**
         * Public so callers of the source-based start can pass it; any other value, including the
         * default 0, leads to initView.
         */
        const val KEY_FOR_SOURCE_MINE = 1
        private const val KEY_FOR_SOURCE = "key_for_source"
        private const val KEY_FOR_ASSOCIATION_STATE_MODEL = "key_for_association_state_model"
        private const val KEY_FOR_REGISTER_MODEL = "key_for_register_model"
        private const val KEY_FOR_LOGIN_RESULT_MODEL = "key_for_login_result_model"
        private const val KEY_FOR_LOGIN_TYPE = "key_for_login_type"
        private const val KEY_FOR_STAGE_NAME = "key_for_stage_name"
        private const val KEY_FOR_FORCE = "key_for_force"

        /**
         * Each overload forwards to one private launcher that builds an explicit Intent for this
         * activity and starts it from the given context.
         */
        @JvmStatic
        fun start(context: Context, mobileRegisterModel: MobileRegisterModel, loginResultModel: LoginResultModel,
                  loginType: Int, stageName: String?,force: Boolean) {
            launchWithRegisterModel(context, mobileRegisterModel, loginResultModel, loginType,stageName,force)
        }
        @JvmStatic
        fun start(context: Context, associationStateModel: AssociationStateModel, loginResultModel: LoginResultModel,
                  loginType: Int, stageName: String?,force:Boolean) {
            launchWithAssociationState(context, associationStateModel, loginResultModel, loginType,stageName,force)
        }
        @JvmStatic
        fun start(context: Context,stageName: String?,force: Boolean,source: Int) {
            launchWithSource(context,stageName,force,source)
        }

        /**
         * No source extra is written, so onCreate reads 0 and takes the login-flow setup.
         */
        private fun launchWithRegisterModel(context: Context, mobileRegisterModel: MobileRegisterModel, loginResultModel: LoginResultModel, loginType: Int,stageName: String?,force: Boolean) {
            val intent = Intent(context, AssociateSettingPhoneActivity::class.java)
            intent.putExtra(KEY_FOR_STAGE_NAME,stageName)
            intent.putExtra(KEY_FOR_REGISTER_MODEL, JsonUtil.toJsonSafe(mobileRegisterModel))
            intent.putExtra(KEY_FOR_LOGIN_RESULT_MODEL, JsonUtil.toJsonSafe(loginResultModel))
            intent.putExtra(KEY_FOR_LOGIN_TYPE, loginType)
            intent.putExtra(KEY_FOR_FORCE, force)
            context.startActivity(intent)
        }
        /**
         * Same as the register launcher except for the model key, which makes initView take the
         * association branch.
         */
        private fun launchWithAssociationState(context: Context, associationStateModel: AssociationStateModel, loginResultModel: LoginResultModel, loginType: Int,stageName: String?,force: Boolean) {
            val intent = Intent(context, AssociateSettingPhoneActivity::class.java)
            intent.putExtra(KEY_FOR_STAGE_NAME,stageName)
            intent.putExtra(KEY_FOR_ASSOCIATION_STATE_MODEL, JsonUtil.toJsonSafe(associationStateModel))
            intent.putExtra(KEY_FOR_LOGIN_RESULT_MODEL, JsonUtil.toJsonSafe(loginResultModel))
            intent.putExtra(KEY_FOR_LOGIN_TYPE, loginType)
            intent.putExtra(KEY_FOR_FORCE, force)
            context.startActivity(intent)
        }
        /**
         * Carries only the stage name, source and force flag, with no models, so it suits the
         * KEY_FOR_SOURCE_MINE setup, which needs no login result.
         */
        private fun launchWithSource(context: Context, stageName: String?,force: Boolean,source: Int) {
            val intent = Intent(context, AssociateSettingPhoneActivity::class.java)
            intent.putExtra(KEY_FOR_STAGE_NAME,stageName)
            intent.putExtra(KEY_FOR_SOURCE, source)
            intent.putExtra(KEY_FOR_FORCE, force)
            context.startActivity(intent)
        }
    }
}
