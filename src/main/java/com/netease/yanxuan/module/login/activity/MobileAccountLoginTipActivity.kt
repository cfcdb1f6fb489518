/*
 * Shows a tip page when a phone number has no account of its own but is already used for push
 * messages by another account, and lets the user either register the number as a new account or go
 * on to link it to that account. start packs the bind-check model, number, source, URS account and
 * cookie model into a deep link. onCreate inflates the layout, registers for events and calls
 * initView, which reads those values back and wires the buttons. The register path ends in
 * onAssociatedSuccess and processMobileLoginResult, and a successful LogInEvent closes the page.
 */
package com.netease.yanxuan.module.login.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.extension.EventTrackKt
import app.view.ext.setHtmlText
import app.view.ext.setTruncatedText
import ui.image.ImageLoadHelper
import app.login2.MobileBindingCoordinator
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.hteventbus.HTEventBusException
import com.netease.hearttouch.router.HTRouter
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.yanxuan.R
import com.netease.yanxuan.application.PageSelectable
import com.netease.talnolor.common.util.LogUtil
import com.netease.yanxuan.databinding.ActivityMobileAccountLoginTipLayoutBinding
import com.netease.talnolor.eventbus.LogInEvent
import com.netease.talnolor.httptask.login.MobileBindCheckModel
import com.netease.talnolor.httptask.login.MobileRegisterModel
import com.netease.talnolor.httptask.login.MobileUnbindingModel
import com.netease.talnolor.httptask.login.TokenExCookieModel
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.login.association.AssociateSettingPhoneActivity
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import conflictdialog.ConflictAccountDialog
import app.util.JsonUtil
import app.util.ResourceUtil
import text.StringUtils2
import intent.IntentUtils
import router.SchemeRouter
import ht.org.greenrobot.eventbus2.ThreadMode
import login.MobileLoginFlow
import login4.AccountLinkTracker
import app.account.UserPrefs
import app.account.UserSession
import app.network.DeepLinks
import ht.org.greenrobot.eventbus2.Subscribe
import java.util.HashMap

/**
 * The router URL's host equals ROUTER_HOST, so links built in start resolve to this activity.
 */
@HTRouter(url = ["talnolor://mobile_account_login_tip"])
class MobileAccountLoginTipActivity : BaseCommonActivity(), MobileBindingCoordinator.AssociatedSuccessListener,
    PageSelectable {

    companion object {
        const val ROUTER_HOST = "mobile_account_login_tip"
        private const val KEY_FOR_MOBILE = "key_mobile_number"
        private const val KEY_MOBILE_BIND_CHECK = "key_mobile_bind_Check"
        private const val KEY_FOR_LOGIN_SOURCE = "key_for_source"
        private const val KEY_FOR_URS_ACCOUNT = "key_for_urs_account"
        private const val KEY_FOR_URS_COOKIE = "key_for_urs_cookie"

        /**
         * Serializes each argument into a string query parameter, using JsonUtil, Gson and
         * fastjson for the three models, and opens a deep link instead of an Intent; the keys must
         * match the ones initView reads.
         */
        @JvmStatic
        fun start(
            activity: Context,
            mobileBindCheckModel: MobileBindCheckModel,
            mobileNumber: String,
            source: Int,
            tokenExCookieModel: TokenExCookieModel,
            ursAccount: URSAccount
        ) {
            val params: MutableMap<String, String> = HashMap()
            params[KEY_MOBILE_BIND_CHECK] = JsonUtil.toJsonSafe(mobileBindCheckModel)
            params[KEY_FOR_MOBILE] = mobileNumber
            params[KEY_FOR_LOGIN_SOURCE] = source.toString()
            params[KEY_FOR_URS_ACCOUNT] = Gson().toJson(ursAccount)
            params[KEY_FOR_URS_COOKIE] = JSON.toJSONString(tokenExCookieModel)
            val link = DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, params)
            SchemeRouter.open(activity, link)
        }


    }

    /**
     * Assigned in onCreate before initView runs; touching it earlier throws.
     */
    private lateinit var mBinding: ActivityMobileAccountLoginTipLayoutBinding

    private var mMobileNumber: String? = null

    private var mMobileLoginType = 0

    private var mUrsAccount: URSAccount? = null

    private var mTokenExCookieModel: TokenExCookieModel? = null

    private var mMobileBindCheckModel: MobileBindCheckModel? = null

    /**
     * Used as both width and height of the avatar request, so the image is loaded square.
     */
    private val AVATAR_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp)

    /**
     * Must run after mBinding is set. Reads the launch values from the intent, falling back to an
     * empty string or 0 when the number or source is missing. It fills the texts and wires the
     * three buttons only when the bind-check model parsed and carries userAssets.
     */
    private fun initView() {
        mMobileNumber = IntentUtils.getStringExtra(intent, KEY_FOR_MOBILE, "")
        mMobileLoginType = IntentUtils.getIntExtra(intent, KEY_FOR_LOGIN_SOURCE, 0)
        mUrsAccount = IntentUtils.getSerializableExtra(intent, KEY_FOR_URS_ACCOUNT, null, URSAccount::class.java)
        mTokenExCookieModel = IntentUtils.getSerializableExtra(
            intent, KEY_FOR_URS_COOKIE, null, TokenExCookieModel::class.java
        )
        mMobileBindCheckModel = JsonUtil.parseObject(
            IntentUtils.getStringExtra(intent, KEY_MOBILE_BIND_CHECK, ""),
            MobileBindCheckModel::class.java
        )
        mMobileBindCheckModel?.let { model ->
            val userAssets = model.userAssets
            // When userAssets is null, initView returns here, so the titles keep their layout
            // defaults and none of the click listeners is set.
            val nickName = userAssets?:return
            // Both titles embed the masked number and the nickname in bold colored HTML, so they
            // go through setHtmlText.
            mBinding.titleH1.setHtmlText(
                "手机号<b>" + StringUtils2.maskMobile(mMobileNumber) + "</b>未注册严选账号，但已用于" +
                        "<font color=\"#E77D00\"><b>" + "账号(${nickName.nickName})" + "</b></font>" +
                        "收发推送短信"
            )

            mBinding.titleH2.setHtmlText(
                "建议将<b>" + StringUtils2.maskMobile(mMobileNumber) + "</b>设置为" +
                        "<font color=\"#E77D00\"><b>" + "账号(${nickName.nickName})" + "</b></font>" +
                        "的登录账号，使该手机号还可以登录严选"
            )
            mBinding.tvName.setTruncatedText(nickName.nickName, 6)
            ImageLoadHelper.loadWithDefaultQuality(mBinding.avatarImg, userAssets.avatar, AVATAR_SIZE, AVATAR_SIZE)
            // Opens a read-only details dialog built from the same bind-check data, with subStatus
            // set to 3; its single button only dismisses it.
            mBinding.tvAccountInfo.setOnClickListener {
                val conflictPhoneModel = ConflictPhoneModel()
                conflictPhoneModel.conflictUserAssetsVO = model.userAssets
                conflictPhoneModel.subStatus = 3
                conflictPhoneModel.aliasDetailVOS = model.aliasDetails

                val dialog: ConflictAccountDialog = ConflictAccountDialog(
                    this@MobileAccountLoginTipActivity
                )
                dialog.contentTitle = "账号详情"
                dialog.bindData(conflictPhoneModel)
                dialog.setPositiveButton("我知道了") { dialog.dismiss() }
                dialog.show()
            }

            // Registers the number through MobileBindingCoordinator with this activity as
            // listener, so a successful request comes back through onAssociatedSuccess. The click
            // is tracked after the request is started.
            mBinding.tvCancel.setOnClickListener {
                MobileBindingCoordinator.Builder(this)
                    .withAccountName(mMobileNumber)
                    .withLoginType(mMobileLoginType)
                    .withTokenCookieModel(mTokenExCookieModel)
                    .withListener(this@MobileAccountLoginTipActivity)
                    .withUrsAccount(mUrsAccount)
                    .withAssociateActionType(0)
                    .build()
                    .startRegisterRequest()
                val newStr = String.format("click_%s", "accountlinkmobregister_new")
                EventTrackKt.eventClick(nickName, newStr, "accountlinkmobregister") {}
            }
            // Tracks first, then hands the same launch data to CheckAccountActivity; each !!
            // throws if that value was not read from the intent.
            mBinding.tvSubmit.setOnClickListener {
                val newStr = String.format("click_%s", "accountlinkmobregister_old")
                EventTrackKt.eventClick(nickName, newStr, "accountlinkmobregister") {}
                CheckAccountActivity.start(
                    this,
                    mMobileBindCheckModel!!,
                    mMobileNumber!!,
                    mMobileLoginType,
                    mTokenExCookieModel!!,
                    mUrsAccount!!
                )
            }
        }
    }

    /**
     * Turns a register result into a login. It builds the login result from the URS account and
     * cookie model and may attach unbinding data. It then either opens the associate-phone page or
     * finishes login, and tracks the action in both cases. Throws if tokenExCookieModel is null,
     * or if activity is null on the pop-type-8 branch.
     */
    private fun processMobileLoginResult(
        activity: Activity?,
        needUnbind: Boolean,
        result: MobileRegisterModel,
        loginType: Int,
        account: URSAccount,
        tokenExCookieModel: TokenExCookieModel?,
        mobileNumber: String?
    ) {

        val loginResultModel =
            MobileLoginFlow.buildLoginResult(account, tokenExCookieModel!!)
        // With needUnbind, the login result carries a MobileUnbindingModel flagged for local
        // unbinding. It holds the number and, when a pop is present, the pop's uid as mailNumber.
        if (needUnbind) {
            // 记录本地需要解绑的信息
            val mobileUnbindingModel = MobileUnbindingModel()
            mobileUnbindingModel.localNeedUnbindingMobile = true
            mobileUnbindingModel.mobileNumber = mobileNumber
            val mobileLoginPop = result.mobileLoginPop
            if (mobileLoginPop != null) {
                mobileUnbindingModel.mailNumber = mobileLoginPop.uid
            }
            loginResultModel.localMobileLoginModel = mobileUnbindingModel
        }


        // 弹窗类型为 8 时先进入关联设置手机页面，否则直接登录
        if (result.mobileLoginPop != null && result.mobileLoginPop!!.type == 8) {

            // The user id is stored before leaving for the associate page, because onLoginSuccess
            // is not called on this branch.
            UserPrefs.setUserId(result.userId.toString())
            AssociateSettingPhoneActivity.start(
                activity!!,
                result,
                loginResultModel,
                4,
                mobileNumber,
                result.mobileLoginPop!!.force
            )
        } else {
            // User name and alias ssn are set before onLoginSuccess so they are in place when it
            // runs.
            loginResultModel.setLocalUserName(result.userName)
            UserSession.setAliasSsn(result.aliasSsn)
            LoginResultProcessUtils.onLoginSuccess(
                loginResultModel, 4,
                mobileNumber
            )
        }

        // Tracking type is 2 when isMobileJustRegisterNow is nonzero and 1 otherwise, e.g. a value
        // of 1 gives type 2. Any exception is swallowed so tracking cannot disturb the login
        // already processed above.
        try {
            val type =
                if (account.isMobileJustRegisterNow != 0) 2
                else 1
            AccountLinkTracker.trackMobLoginAction(type, loginType)
        } catch (e: Exception) {
        }
    }

    /**
     * Coordinator callback for the register path; forwards the values stored by initView, and
     * mUrsAccount!! throws if none was read.
     */
    override fun onAssociatedSuccess(needUnbinding: Boolean, result: MobileRegisterModel) {
        processMobileLoginResult(
            this,
            needUnbinding,
            result,
            mMobileLoginType,
            mUrsAccount!!,
            mTokenExCookieModel,
            mMobileNumber
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "账号提示"
        mBinding = ActivityMobileAccountLoginTipLayoutBinding.inflate(LayoutInflater.from(this))
        setNavigationBarBackground(R.color.white)
        setRealContentView(mBinding.root)
        // A registration failure is reported but not rethrown, so the page still opens; it then
        // won't close on LogInEvent.
        try {
            EventBusManager.getInstance().register(this)
        } catch (e: HTEventBusException) {
            LogUtil.reportException(e)
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }


    /**
     * Closes this page after any successful login event that carries a result, whichever flow
     * posted it; failed or empty events leave it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(logInEvent: LogInEvent) {
        if (logInEvent.mIsSuccess && logInEvent.mLoginResultModel != null) {
            finish()
        }
    }

    override fun onPageStatistics() {
        EventTrackKt.viewEvent(this, "view_accountlinkmobregister", "accountlinkmobregister") {}
    }

}
