/*
 * Shows the user's linked login accounts (QQ, Weibo, WeChat, mobile, email), each row with a bind,
 * unbind or change action picked from the server-sent enableOpType. onCreate fills the rows from
 * the account list cached in UserPrefs. onResume then refetches user details, and that response
 * saves the info and refills the same rows. Unbinding sends OperateConflictPhoneRequest and
 * remembers the type in mUnBindType; its success callback either logs out or reloads. Third-party
 * binding goes through LoginAuthManager, which needs onActivityResult forwarded. Event-bus
 * registration lets a LogoutEvent close the page.
 */
package com.netease.yanxuan.module.userpage.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.account.UserPrefs
import app.account.UserSession
import app.dialog.LoadingDialogHelper
import app.gallery.ImageHelper
import app.login.UserSessionManager
import app.userpage.myphone.OperateConflictPhoneRequest
import app.util.JsonUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import app.view.ext.trackEvent
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.application.PageSelectable
import com.netease.yanxuan.databinding.ActivityAssociateAccountLayoutBinding
import com.netease.yanxuan.databinding.ItemAssociateDetailBinding
import com.netease.talnolor.eventbus.LogoutEvent
import com.netease.talnolor.http.UrlGenerator
import com.netease.talnolor.httptask.userpage.userdetail.UserAccountInfoVO
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity
import com.netease.yanxuan.module.login.activity.LoginActivity
import com.netease.yanxuan.module.login.association.AssociateMobileActivity
import com.netease.yanxuan.module.userpage.myphone.BindEMailActivity
import com.netease.yanxuan.module.userpage.myphone.ChangeAccountMobileActivity
import com.netease.yanxuan.module.userpage.myphone.ChangeEmailActivity
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import text.StringUtils2
import router.SchemeRouter
import ht.org.greenrobot.eventbus2.ThreadMode
import http.user.UserInfoDetailRequest
import login3.AccountLinkTracker
import login3.LoginAuthManager
import toast.Toaster
import ui.image.ImageLoadHelper
import ht.org.greenrobot.eventbus2.Subscribe

// type=11 QQ
// type=12 微博
// type=16 微信
// type=27 手机号
// type=29 邮箱
@HTRouter(url = ["talnolor://accountbinding"])
class AssociateAccountActivity : BaseCommonActivity(), HttpCallback, LoginAuthManager.MailVerifyListener, PageSelectable {

    /**
     * Assigned once in onCreate; later reloads refill the rows straight from the response and do
     * not update this list.
     */
    private lateinit var mAccountList: List<UserAccountInfoVO>
    private lateinit var mBinding: ActivityAssociateAccountLayoutBinding
    /**
     * Pixel size of 20dp, used as icon width, height and corner base; e.g. at density 3 it is
     * 60px.
     */
    private val size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp)

    // 正在解绑的账号类型
    var mUnBindType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAssociateAccountLayoutBinding.inflate(LayoutInflater.from(this))
        setRealContentView(mBinding.root)
        setTitle("账号管理")
        // The check avoids a second registration if onCreate runs with the activity already
        // registered.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this)
        }

        val accountList = UserPrefs.getUserAccountList()
        // With no cached list there is nothing to draw, so the page closes; the return keeps the
        // rest of onCreate from running.
        if (accountList.isNullOrEmpty()) {
            ToastUtils.showToast("列表数据为空，请退出当前页面重试")
            finish()
            return
        }

        // 注销按钮
        if (!TextUtils.isEmpty(UserPrefs.getLogoffLink())) {
            // The logoff entry appears only when a logoff link is cached, and opens that link in a
            // web page.
            mBinding.tvAccountCancel.visibility = View.VISIBLE
            mBinding.tvAccountCancel.setOnClickListener {
                this.trackEvent("click_accountlinkmanagement_logout", "accountlinkmanagement") { }
                YXRefreshBrateRelActivity.start(this, UserPrefs.getLogoffLink())
            }
        } else {
            mBinding.tvAccountCancel.visibility = View.GONE
        }

        // 设置数据
        mAccountList = JsonUtil.parseArray(UserPrefs.getUserAccountList(), UserAccountInfoVO::class.java)
        // Each entry is routed by aliasType to its fixed row in the layout.
        mAccountList.forEach {
            processItemDetail(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to LoginAuthManager so an auth flow started in bind() can finish; this
        // activity was passed to it as the listener.
        LoginAuthManager.handleActivityResult(requestCode, resultCode, data)
    }

    // 绑定
    private fun bind(accountInfoVO: UserAccountInfoVO) {
        // Status 1 marks a bind in tracking; unknown alias types are tracked but start nothing.
        clickEvent(accountInfoVO, 1)
        when (accountInfoVO.aliasType) {
            // QQ
            11 -> LoginAuthManager.startLoginAuth(this, 11, this)
            // 微博
            12 -> LoginAuthManager.startLoginAuth(this, 12, this)
            // 微信
            16 -> LoginAuthManager.startLoginAuth(this, 16, this)
            // 邮箱
            29 -> BindEMailActivity.Companion.start(this)
            // 手机号
            27 -> AssociateMobileActivity.start(this, 3)
        }
    }

    // 埋点
    private fun clickEvent(accountInfoVO: UserAccountInfoVO, status: Int) {
        // status is 1 for bind, 2 for change and 3 for unbind, as passed by the callers; other
        // alias types send no event.
        when (accountInfoVO.aliasType) {
            11 -> AccountLinkTracker.trackAccountLinkClick(mapOf("type" to status, "name" to "QQ"))
            12 -> AccountLinkTracker.trackAccountLinkClick(mapOf("type" to status, "name" to "微博"))
            16 -> AccountLinkTracker.trackAccountLinkClick(mapOf("type" to status, "name" to "微信"))
            27 -> AccountLinkTracker.trackAccountLinkClick(mapOf("type" to status, "name" to "手机"))
            29 -> AccountLinkTracker.trackAccountLinkClick(mapOf("type" to status, "name" to "邮箱"))
        }
    }

    // 退出
    private fun logout() {
        // The session is cleared before the login screen opens, and this page is closed so it
        // cannot be returned to.
        UserSessionManager.logout()
        LoginActivity.start(this)
        finish()
    }

    // item 绑定状态
    private fun processBindStatus(binding: ItemAssociateDetailBinding, tvBind: TextView, accountInfoVO: UserAccountInfoVO) {
        // enableOpType 0 shows only the bound/unbound text and sets an empty click listener,
        // replacing any listener from an earlier fill, since reloads reuse the same views. Values
        // other than 0 to 3 leave the row unchanged.
        when (accountInfoVO.enableOpType) {
            0 -> {
                tvBind.visibility = View.GONE
                binding.tvUnbindTip.visibility = View.VISIBLE
                binding.tvUnbindTip.text = if (accountInfoVO.related) "已绑定" else "未绑定"
                binding.llContainer.setOnClickListener { }
            }

            1 -> {
                tvBind.visibility = View.VISIBLE
                tvBind.text = "绑定"
                binding.llContainer.setOnClickListener { bind(accountInfoVO) }
            }

            2 -> {
                tvBind.visibility = View.VISIBLE
                tvBind.text = "解绑"
                binding.llContainer.setOnClickListener { unBind(accountInfoVO) }
            }

            3 -> {
                tvBind.visibility = View.VISIBLE
                tvBind.text = "换绑"
                binding.llContainer.setOnClickListener { changeBind(accountInfoVO) }
            }
        }
    }

    /**
     * Fills a fixed row inside llCps; it is drawn in addition to the alias-type row and shows only
     * the bound state, with no action.
     */
    private fun processCps(accountInfoVO: UserAccountInfoVO) {
        mBinding.llCps.visibility = View.VISIBLE
        val cpsBinding = mBinding.llCps.findViewById<View>(R.id.lv_qyy)
        val sdvIcon = cpsBinding.findViewById<SimpleDraweeView>(R.id.sdv_icon)
        setIconImg(sdvIcon, accountInfoVO.iconUrl)
        val tvName = cpsBinding.findViewById<TextView>(R.id.tv_name)
        tvName.text = accountInfoVO.aliasTypeName
        val tvBindTip = cpsBinding.findViewById<TextView>(R.id.tv_unbind_tip)
        tvBindTip.visibility = View.VISIBLE
        tvBindTip.text = if (accountInfoVO.related) "已绑定" else "未绑定"
    }

    // item 详情
    private fun processItemDetail(accountInfoVO: UserAccountInfoVO) {
        // Alias types other than 11, 12, 16, 27 and 29 get no row of their own.
        when (accountInfoVO.aliasType) {
            // QQ
            11 -> {
                val binding = mBinding.lvQq
                processThirdPart(binding, accountInfoVO)
            }

            // 微博
            12 -> {
                val binding = mBinding.lvWb
                processThirdPart(binding, accountInfoVO)
            }

            // 微信
            16 -> {
                val binding = mBinding.lvWx
                processThirdPart(binding, accountInfoVO)
            }

            // 手机号
            27 -> processMobile(accountInfoVO)

            // 邮箱
            29 -> processMail(accountInfoVO)
        }

        // Checked separately from aliasType, so any account with frontGroupType 3 also shows in
        // the llCps section.
        if (accountInfoVO.frontGroupType == 3) {
            processCps(accountInfoVO)
        }
    }

    private fun processMail(accountInfoVO: UserAccountInfoVO) {
        val sdvIcon = mBinding.lvMail.sdvIcon
        setIconImg(sdvIcon, accountInfoVO.iconUrl)
        mBinding.lvMail.tvName.text = accountInfoVO.aliasTypeName
        // An empty email clears the text left by a previous fill; a non-empty one is also cached
        // in UserPrefs.
        if (TextUtils.isEmpty(accountInfoVO.email)) {
            mBinding.lvMail.tvState.text = ""
        } else {
            mBinding.lvMail.tvState.text = accountInfoVO.email
            UserPrefs.setEmail(accountInfoVO.email)
        }
        processBindStatus(mBinding.lvMail, mBinding.lvMail.tvBind, accountInfoVO)
    }

    private fun processMobile(accountInfoVO: UserAccountInfoVO) {
        val sdvIcon = mBinding.lvMobile.sdvIcon
        setIconImg(sdvIcon, accountInfoVO.iconUrl)
        mBinding.lvMobile.tvName.text = accountInfoVO.aliasTypeName
        if (TextUtils.isEmpty(accountInfoVO.mobile)) {
            mBinding.lvMobile.tvState.text = ""
        } else {
            // A non-empty number is shown through StringUtils2.formatMobile rather than raw.
            mBinding.lvMobile.tvState.text = StringUtils2.formatMobile(accountInfoVO.mobile)
        }
        processBindStatus(mBinding.lvMobile, mBinding.lvMobile.tvBind, accountInfoVO)
    }

    private fun processThirdPart(binding: ItemAssociateDetailBinding, accountInfoVO: UserAccountInfoVO) {
        val sdvIcon = binding.sdvIcon
        setIconImg(sdvIcon, accountInfoVO.iconUrl)
        val tvName = binding.tvName
        tvName.text = accountInfoVO.aliasTypeName

        // INVISIBLE keeps the row's layout space when there is no nickname.
        if (accountInfoVO.aliasNickName.isNullOrBlank()) {
            binding.tvState.visibility = View.INVISIBLE
        } else {
            binding.tvState.text = accountInfoVO.aliasNickName
            binding.tvState.visibility = View.VISIBLE
        }
        processBindStatus(binding, binding.tvBind, accountInfoVO)
    }

    private fun reloadData() {
        // This activity is the callback; the response has a different tag from the unbind request,
        // so it lands in the else branch of onHttpSuccessResponse.
        UserInfoDetailRequest().query(this)
    }

    private fun setIconImg(sdvIcon: SimpleDraweeView, url: String?) {
        // A null or empty url hides the icon and stops here.
        if (url == null || url.isEmpty()) {
            sdvIcon.visibility = View.GONE
            return
        }

        sdvIcon.visibility = View.VISIBLE
        val drawingSize = size
        var requiredUrl = url
        if (TextUtils.isEmpty(requiredUrl)) {
            requiredUrl = ImageHelper.getResourceUri(R.mipmap.all_default_avatar)
        } else if (UrlGenerator.isImageHost(requiredUrl)) {
            requiredUrl = UrlGenerator.thumbnailUrlX(requiredUrl, drawingSize, drawingSize, 75)
        }
        // Every corner radius is half the size, which makes a circle: 60px gives radius 30. The
        // default avatar is used for both placeholder and failure.
        ImageLoadHelper.loadRoundedWithDrawables(
            sdvIcon, requiredUrl,
            drawingSize, drawingSize,
            drawingSize.times(0.5f),
            drawingSize.times(0.5f),
            drawingSize.times(0.5f),
            drawingSize.times(0.5f),
            null,
            ResourceUtil.getDrawable2(R.mipmap.all_default_avatar),
            ResourceUtil.getDrawable2(R.mipmap.all_default_avatar),
        )
    }

    // 解绑
    private fun unBind(accountInfoVO: UserAccountInfoVO) {
        // The loading dialog is dismissed in both HTTP callbacks when the tag matches this
        // request.
        LoadingDialogHelper.show(this, true)
        mUnBindType = accountInfoVO.aliasType
        OperateConflictPhoneRequest().apply {
            setAliasType(accountInfoVO.aliasType)
            setOpType(2)
            setForce(0)
        }.query(this)
        clickEvent(accountInfoVO, 3)
    }

    // 换绑
    fun changeBind(accountInfoVO: UserAccountInfoVO) {
        // Only mobile and email have change screens; other types are only tracked.
        when (accountInfoVO.aliasType) {
            // 手机号
            27 -> ChangeAccountMobileActivity.Companion.start(this, ChangeAccountMobileActivity.BIND_MOBILE_STEP_VERIFY_BIND)
            // 邮箱
            29 -> ChangeEmailActivity.open(this, 1)
        }
        clickEvent(accountInfoVO, 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the register in onCreate; the reset clears LoginAuthManager's
        // state for this page.
        EventBusManager.getDefault().unregister(this)
        LoginAuthManager.reset()
    }

    override fun onMailNeedVerify() {}

    override fun onMailBind(conflictPhoneModel: ConflictPhoneModel?) {
        // Ignores callbacks after the page starts finishing. Status 1 is success, 5 or more is
        // failure, and anything else is treated as a conflict; e.g. status 3 attaches the current
        // operate task and opens the conflict screen.
        if (isFinishing || conflictPhoneModel == null) {
            return
        }
        if (conflictPhoneModel.status == 1) {
            // 设置成功
            Toaster.showText(ResourceUtil.getString2(R.string.binding_success))
            reloadData()
            PhoneBindUtils.handleConflictPhone(conflictPhoneModel)
        } else if (conflictPhoneModel.status >= 5) {
            // 设置失败
            ToastUtils.showToast(ResourceUtil.getString2(R.string.binding_failed))
        } else {
            // 绑定冲突
            conflictPhoneModel.operateTaskModel = LoginAuthManager.getOperateTask()
            ConflictInfoV2Activity.start(this, conflictPhoneModel)
        }
    }

    override fun onHttpErrorResponse(requestCode: Int, tag: String?, statusCode: Int, message: String?) {
        // Only unbind errors are handled; a failed detail reload shows nothing.
        if (tag == OperateConflictPhoneRequest::class.java.name) {
            // 解绑失败
            LoadingDialogHelper.dismiss(this)
            // The server message is preferred, with the local unbinding-failed text as fallback.
            ToastUtils.showToast(if (TextUtils.isEmpty(message)) ResourceUtil.getString2(R.string.unbinding_faild) else message.orEmpty())
        }
    }

    override fun onHttpSuccessResponse(requestCode: Int, tag: String?, data: Any?) {
        if (tag == OperateConflictPhoneRequest::class.java.name) {
            // 解绑成功
            val conflictPhoneModel = data as ConflictPhoneModel
            LoadingDialogHelper.dismiss(this)
            ToastUtils.showToast(ResourceUtil.getString2(R.string.unbinding_success))
            val helper = PhoneBindUtils.Companion
            helper.saveAccountNames(conflictPhoneModel.userName, conflictPhoneModel.getAliasSsn())
            // 如果是自己的类型，重新登录（当前登录的账号）
            if (helper.toConflictCode(mUnBindType) == UserSession.getLoginType()) {
                logout()
            } else {
                reloadData()
            }
        } else {
            // Every other success is treated as the user-detail response; the info is saved and
            // then each account row is refilled.
            val helper = PhoneBindUtils.Companion
            val userInfoDetailVO = data as UserInfoDetailVO
            helper.saveUserInfo(userInfoDetailVO)
            userInfoDetailVO.getAccountList().forEach { processItemDetail(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes rows after the bind, change or conflict screens
        // return.
        reloadData()
    }

    override fun onStop() {
        super.onStop()
        // Closes any auth SDK dialog while the page is not visible.
        LoginAuthManager.dismissSdkDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(logoutEvent: LogoutEvent?) {
        // Any logout posted elsewhere closes this page on the main thread.
        if (logoutEvent != null) {
            finish()
        }
    }

    override fun onPageStatistics() {
        // Sends the page-view event with an empty parameter map.
        AccountLinkTracker.trackPageEvent("view_accountlinkmanagement", "accountlinkmanagement", mapOf<String, Any?>())
    }

    companion object {
        fun openBinding(context: Context?) {
            // Opens this page through the router using the same scheme declared in @HTRouter.
            SchemeRouter.open(context, "talnolor://accountbinding")
        }
    }
}
