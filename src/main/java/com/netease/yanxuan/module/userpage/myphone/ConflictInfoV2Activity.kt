/*
 * Walks the user through a phone-binding conflict. The launcher serializes a ConflictPhoneModel
 * into route parameters, and onCreate parses it back and picks either a failure screen or a
 * three-step conflict flow from the model's status and subStatus. The flow moves forward by
 * changing shared fields: mCurrentTab goes from 0 to 1 in updateView and to 2 in bindingSuccess.
 * Each move re-binds the same bottom tvCancel and tvSubmit buttons with new text and listeners.
 * Rebinding goes through UserAccountOperateUtil or MediumRiskConfirmDialog, while the logout paths
 * hand off to LoginActivity. Most screens and taps also send an accountconflict tracking event
 * whose type is derived from the cached status fields.
 */
package com.netease.yanxuan.module.userpage.myphone

import app.account.UserSession
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityConflictInfoV2Binding
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.login.activity.LoginActivity
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictAccountInfoAdapter
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictFalseUserInfoAdapter
import com.netease.yanxuan.module.userpage.myphone.adapter.ConflictUserInfoAdapter
import com.netease.yanxuan.module.userpage.myphone.model.AliasDetailVOS
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.FundInfoVOS
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import com.netease.yanxuan.module.userpage.myphone.util.UserAccountOperateUtil
import com.netease.yanxuan.module.userpage.myphone.view.MediumRiskConfirmDialog
import conflictdialog.ConflictAccountDialog
import app.dialog.DialogUtil
import app.view.ext.loadAvatar
import app.view.ext.setBackgroundRes
import app.view.ext.setHtmlText
import app.view.ext.setTextColorRes
import app.view.ext.setTruncatedText
import app.view.ext.trackClick
import app.view.ext.trackEvent
import app.view.ext.trackExposure
import app.network.DeepLinks
import intent.IntentUtils
import router.SchemeRouter
import app.login.UserSessionManager
import app.util.JsonUtil
import app.util.ResourceUtil

/**
 * Registered with the router under the host that ROUTER_HOST repeats; start builds its query
 * against that same host string, so the two must stay equal.
 */
@HTRouter(url = ["talnolor://conflict_phone_info"])
class ConflictInfoV2Activity : BaseCommonActivity() {

    companion object {
        const val ROUTER_HOST = "conflict_phone_info"
        /**
         * Query keys shared by start and initView. Renaming a key on one side only leaves initView
         * reading its defaults.
         */
        const val EXTRA_DATA = "extra_data"
        const val EXTRA_FROM_TYPE = "extra_from_type"
        const val EXTRA_COOKIE = "header_cookie"
        /**
         * Equals 101. finishWithType sets RESULT_OK for the opener, but only when mFromType is 11.
         */
        const val REQUEST_CODE = 0x65
        /**
         * Packs the model as JSON and the from type as a decimal string into a string map, because
         * route query values are strings. initView parses both back with the same keys.
         */
        fun start(
            activity: android.content.Context, conflictPhoneModel: ConflictPhoneModel,
            fromType: Int = 0, headCookie: String? = null
        ) {
            val map: HashMap<String, String> = hashMapOf()
            map[EXTRA_DATA] = JsonUtil.toJsonSafe(conflictPhoneModel)
            map[EXTRA_FROM_TYPE] = fromType.toString()
            // The cookie key is left out entirely when headCookie is null, so initView then gets
            // its null default.
            headCookie?.let {
                map[EXTRA_COOKIE] = it
            }
            // Opens the route for a result under REQUEST_CODE, which is the request finishWithType
            // answers.
            SchemeRouter.openForResult(
                activity,
                DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, map),
                REQUEST_CODE
            )
        }
    }

    /**
     * Pixel size for every avatar on this page, resolved once when the activity instance is
     * constructed.
     */
    private val AVATAR_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp)
    /**
     * Step bar labels: conflict notice, risk confirmation and success. mCurrentTab is the index
     * into this list, from 0 to 2.
     */
    private val mStepBarTitle = arrayListOf(
        "1.绑定冲突提醒", "2.换绑风险确认", "3.换绑成功"
    )
    private lateinit var mBinding: ActivityConflictInfoV2Binding
    /**
     * These adapters are created only in the branch that shows them: conflictUserInfoAdapter and
     * transferInfoAdapter in updateView, transferSuccessAdapter in bindingSuccess. Reading one
     * before its branch ran throws UninitializedPropertyAccessException.
     */
    private lateinit var conflictUserInfoAdapter: ConflictUserInfoAdapter
    private lateinit var mConflictFalseUserInfoAdapter: ConflictFalseUserInfoAdapter
    private lateinit var transferInfoAdapter: ConflictUserInfoAdapter
    private lateinit var transferSuccessAdapter: ConflictUserInfoAdapter
    /**
     * Parsed from the route's from type. Only the value 11 changes behaviour, in finishWithType.
     */
    private var mFromType = 0
    private var mConflictPhoneModel: ConflictPhoneModel? = null
    /**
     * Current step bar index. The cancel listeners read it at tap time, not when they are created.
     */
    private var mCurrentTab = 0
    /**
     * Copied from the model in initView. The branches compare this copy with 1 and 2 rather than
     * re-reading the model.
     */
    private var mSubStatus = 0
    /**
     * Not read by this page itself; it is only passed on to doBind and MediumRiskConfirmDialog.
     */
    private var mHeadCookie: String? = null
    /**
     * Operation type taken from operateTaskModel, sent as the source field of tracking events.
     */
    var mSource = 0
    /**
     * Model status cached in initView. Tracking uses mStatus - 1, so status 2 reports type 1 and
     * status 3 reports type 2.
     */
    var mStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "绑定冲突"
        mBinding = ActivityConflictInfoV2Binding.inflate(
            LayoutInflater.from(this)
        )
        setNavigationBarBackground(R.color.white)
        // The binding must be set as content before initView binds its views.
        setRealContentView(mBinding.root)
        mBinding.stepBar.setStepList(mStepBarTitle)
        // mCurrentTab is still 0 here, so the bar starts on the first label.
        mBinding.stepBar.setCurrentStep(mCurrentTab)
        initView()
        // Runs after initView because it reads mConflictPhoneModel and mSubStatus. When initView
        // finished early for missing data, the model is still null and nothing is sent.
        onViewPageStatistics()
    }

    /**
     * Has no body; page-view tracking for this screen comes from onViewPageStatistics instead.
     */
    override fun onPageStatistics() {
    }

    /**
     * Reads the route extras, caches the status fields and picks one screen. When there is no JSON
     * it finishes without binding any view.
     */
    fun initView() {
        val data = IntentUtils.getStringExtra(intent, EXTRA_DATA, "")
        val fromType = IntentUtils.getStringExtra(intent, EXTRA_FROM_TYPE, "")
        // An empty from type keeps mFromType at 0. toInt expects the decimal string that start
        // writes.
        if (fromType.isNotEmpty()) {
            mFromType = fromType.toInt()
        }
        val json = data
        // Null or empty data, for example when the page opens without the extra_data key, finishes
        // the activity before the cookie or model are read.
        if (json.isNullOrEmpty()) {
            finish()
            return
        }
        mHeadCookie = IntentUtils.getStringExtra(intent, EXTRA_COOKIE, null)
        // When parsing yields null, no branch below runs and the page keeps its initial layout.
        mConflictPhoneModel = JsonUtil.parseObject(json, ConflictPhoneModel::class.java)
        if (mConflictPhoneModel != null) {
            mStatus = mConflictPhoneModel!!.status
            // mSource comes from the operate task's type, not from the route's from type.
            mSource = mConflictPhoneModel!!.operateTaskModel!!.type
            mSubStatus = mConflictPhoneModel!!.subStatus
            // The failure check comes first, so status 2 with subStatus 2 shows the failure view,
            // not the step flow. Any other status with a subStatus other than 2 binds neither
            // view.
            if (mConflictPhoneModel!!.status == 4 || mSubStatus == 2) {
                bindingFalseView(mConflictPhoneModel)
            } else if (mConflictPhoneModel!!.status == 2 || mConflictPhoneModel!!.status == 3) {
                bindingConflictView(mConflictPhoneModel)
            }
        }
    }

    /**
     * Replaces the step flow with a single failure layout. It hides the step bar, shows the
     * conflicting account's name, avatar and last order time, and lists stop reasons. The bottom
     * buttons then depend on whether mSubStatus is 2.
     */
    private fun bindingFalseView(conflictPhoneModel: ConflictPhoneModel?) {
        conflictPhoneModel?.let { model ->
            title = ResourceUtil.getString(R.string.binding_failed)
            mBinding.stepBar.visibility = View.GONE
            mBinding.viewDivider.visibility = View.GONE
            mBinding.scrollviewFalse.visibility = View.VISIBLE
            mBinding.tvNameFalse.setTruncatedText(
                model.conflictUserAssetsVO?.nickName,
                6
            )
            // When the last order time is null, the row keeps its layout text.
            model.conflictUserAssetsVO?.lastedOrderCreateTime?.let {
                mBinding.tvLastOrderTime.text =
                    "最近下单：$it"
            }
            mBinding.avatarImgFalse.loadAvatar(
                model.conflictUserAssetsVO?.avatar,
                AVATAR_SIZE
            )
            // Opens the account detail dialog. The event reuses type 3, as the failure page view
            // does, and adds a destination node name.
            mBinding.tvAccountInfoFalse.setOnClickListener {
                model.trackEvent(
                    "click_accountconflict_button",
                    "accountconflict"
                ) {
                    putSafely("type", 3)
                    putSafely("source", mSource)
                    putSafely("destNodeName", "账号详情者")
                }
                val dialog = ConflictAccountDialog(this)
                dialog.setContentTitle("账号详情")
                // mConflictPhoneModel is the same object that initView passed in as model.
                dialog.bindData(mConflictPhoneModel!!)
                dialog.setPositiveButton("我知道了") {
                    dialog.dismiss()
                }
                dialog.show()
            }
            mConflictFalseUserInfoAdapter =
                ConflictFalseUserInfoAdapter(this, null)
            mBinding.rvUserInfoFalse.layoutManager =
                LinearLayoutManager(this)
            mBinding.rvUserInfoFalse.adapter = mConflictFalseUserInfoAdapter
            // A null stop reason list leaves the list's visibility as the layout set it. An empty
            // list hides it; otherwise the items are added and shown.
            mConflictFalseUserInfoAdapter.let { adapter ->
                adapter.clear()
                model.stopReasonVOS?.let {
                    if (it.size > 0) {
                        mBinding.rvUserInfoFalse.visibility = View.VISIBLE
                        adapter.addAllItems(it)
                    } else {
                        mBinding.rvUserInfoFalse.visibility = View.GONE
                    }
                }
            }
            // With subStatus 2 the failure page prompts the user to log in with the commonly used
            // account. Otherwise it only offers a close button.
            if (mSubStatus == 2) {
                // Rewrites the server title by replacing each 原 with 常用 and the colour code E77D00
                // with 2BAB52, matching the coloured wording of the second title below.
                mBinding.titleH1False.setHtmlText(
                    model.h1Title?.replace("原", "常用")?.replace("E77D00", "2BAB52")
                )
                mBinding.titleH2False.setHtmlText(
                    "<font color=\"#2BAB52\"><b>常用账号（${model.conflictUserAssetsVO?.nickName})</b></font>存在较多的资产和信息，因此无法继续绑定。<font color=\"#2BAB52\"><b>建议登录常用账号进行绑定</b></font>"
                )
                mBinding.tvCancel.text = "我知道了"
                // Uses finishWithType, not plain finish, so an opener with from type 11 receives
                // RESULT_OK.
                mBinding.tvCancel.setOnClickListener { finishWithType() }
                mBinding.tvSubmit.text = "登录常用账号"
                mBinding.tvSubmit.setOnClickListener {
                    val dialog = DialogUtil.createBuilder(this)
                        .setMessage("登录常用账号需要退出登录，是否确认退出？")
                        .setTextColorRes(R.color.gray_33)
                        .setConfirmText(ResourceUtil.getString(R.string.submit))
                        .setCancelText(ResourceUtil.getString(R.string.cancel))
                        .setCancelListener { dialog, which, extra ->
                            return@setCancelListener true
                        }
                        .setConfirmListener { dialog, which, extra ->
                            UserSessionManager.logout()
                            // The confirm path logs out, clears the saved username and stores the
                            // login type mapped by PhoneBindUtils.toConflictCode from model.type.
                            // It then starts LoginActivity and finishes this page.
                            UserSession.setUsername("")
                            UserSession.setLoginType(PhoneBindUtils.toConflictCode(model.type))
                            LoginActivity.start(this)
                            finish()
                            return@setConfirmListener true
                        }.buildAndShow()
                }
            } else {
                // Without subStatus 2, both titles come straight from the server HTML. Only the
                // submit button remains; the cancel button and its divider are hidden.
                mBinding.titleH1False.setHtmlText(conflictPhoneModel.h1Title)
                mBinding.titleH2False.setHtmlText(conflictPhoneModel.h2Title)
                mBinding.tvCancel.visibility = View.GONE
                mBinding.viewDividerBottom.visibility = View.GONE
                mBinding.tvSubmit.text = "我知道了"
                mBinding.tvSubmit.setOnClickListener {
                    conflictPhoneModel.trackEvent(
                        "click_accountconflict_button",
                        "accountconflict"
                    ) {
                        putSafely("type", 3)
                        putSafely("source", mSource)
                    }
                    // Tracked as type 3 without destNodeName, then closed through finishWithType.
                    finishWithType()
                }
            }
        }
    }

    /**
     * Sends one view_accountconflict event whose type encodes the case. subStatus 2 gives 6
     * whatever the status. Otherwise, status 2 gives 4 or 1 and status 3 gives 5 or 2, depending
     * on whether subStatus is 1, and status 4 gives 3. Other statuses send nothing. For example,
     * status 3 with subStatus 0 reports type 2.
     */
    private fun onViewPageStatistics() {
        if (mConflictPhoneModel != null) {
            val model = mConflictPhoneModel!!
            // Checked before the status, so status 4 with subStatus 2 reports 6, not 3.
            if (mSubStatus == 2) {
                model.trackClick("view_accountconflict", "accountconflict") {
                    putSafely("source", mSource)
                    putSafely("type", 6)
                }
            } else {
                when (model.status) {
                    3 -> {
                        if (model.subStatus == 1) {
                            model.trackClick("view_accountconflict", "accountconflict") {
                                putSafely("source", mSource)
                                putSafely("type", 5)
                            }
                        } else {
                            model.trackClick("view_accountconflict", "accountconflict") {
                                putSafely("source", mSource)
                                putSafely("type", 2)
                            }
                        }
                    }
                    2 -> {
                        if (model.subStatus == 1) {
                            model.trackClick("view_accountconflict", "accountconflict") {
                                putSafely("source", mSource)
                                putSafely("type", 4)
                            }
                        } else {
                            model.trackClick("view_accountconflict", "accountconflict") {
                                putSafely("source", mSource)
                                putSafely("type", 1)
                            }
                        }
                    }
                    4 -> {
                        model.trackClick("view_accountconflict", "accountconflict") {
                            putSafely("source", mSource)
                            putSafely("type", 3)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows step 1 of the flow. With subStatus 1, a prepared view summarises the conflict and the
     * buttons offer either the next step or logging in with the commonly used account. Otherwise,
     * the page sets the conflicting account beside the current one and lets the user cancel or
     * continue. Both forward paths call updateView with the model status.
     */
    private fun bindingConflictView(conflictPhoneModel: ConflictPhoneModel?) {
        conflictPhoneModel?.let { model ->
            mBinding.stepBar.visibility = View.VISIBLE
            mBinding.viewDivider.visibility = View.VISIBLE
            if (mSubStatus == 1) {
                mBinding.usedConflictView.visibility = View.VISIBLE
                mBinding.usedConflictView.bindData(conflictPhoneModel)
                // Here tvCancel is the forward button: its text means next step and it advances to
                // updateView, while tvSubmit leads to logout.
                mBinding.tvCancel.text = "下一步"
                mBinding.tvSubmit.text = "前往登录常用账号"
                mBinding.tvCancel.setOnClickListener {
                    updateView(conflictPhoneModel.status)
                }
                mBinding.tvSubmit.setOnClickListener {
                    val dialog = DialogUtil.createBuilder(this)
                        .setMessage("登录常用账号需要退出登录，是否确认退出？")
                        .setTextColorRes(R.color.gray_33)
                        .setConfirmText(ResourceUtil.getString(R.string.submit))
                        .setCancelText(ResourceUtil.getString(R.string.cancel))
                        .setCancelListener { dialog, which, extra ->
                            return@setCancelListener true
                        }
                        .setConfirmListener { dialog, which, extra ->
                            UserSessionManager.logout()
                            // Unlike the failure view, this confirm path does not clear the stored
                            // username before LoginActivity starts.
                            UserSession.setLoginType(
                                PhoneBindUtils.toConflictCode(conflictPhoneModel.type)
                            )
                            LoginActivity.start(this)
                            finish()
                            return@setConfirmListener true
                        }.buildAndShow()
                }
            } else {
                // Default step 1 shows both accounts: the conflicting one from
                // conflictUserAssetsVO and the current one from the currentAccount fields.
                mBinding.scrollviewStep1.visibility = View.VISIBLE
                mBinding.titleH1Step1.setHtmlText(conflictPhoneModel.h1Title)
                mBinding.tvName.setTruncatedText(
                    conflictPhoneModel.conflictUserAssetsVO?.nickName,
                    6
                )
                mBinding.avatarImg.loadAvatar(
                    conflictPhoneModel.conflictUserAssetsVO?.avatar,
                    AVATAR_SIZE
                )
                mBinding.tvAccountInfoStep1.setOnClickListener {
                    conflictPhoneModel.trackEvent(
                        "click_accountconflict_button",
                        "accountconflict"
                    ) {
                        // Only statuses 2 and 3 reach this view, so mStatus - 1 is 1 or 2.
                        putSafely("type", mStatus - 1)
                        putSafely("source", mSource)
                    }
                    val dialog = ConflictAccountDialog(this)
                    dialog.setContentTitle("账号详情")
                    dialog.bindData(mConflictPhoneModel!!)
                    dialog.setPositiveButton("我知道了") {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                mBinding.titleH2Step1.setHtmlText(
                    "是否换绑至当前<font color=\"#DD1A21\"><b>登录账号</b></font>？"
                )
                mBinding.tvNameNew.setTruncatedText(
                    conflictPhoneModel.currentAccountNickName,
                    6
                )
                mBinding.avatarImgNew.loadAvatar(
                    conflictPhoneModel.currentAccountAvatar,
                    AVATAR_SIZE
                )
                // mCurrentTab is read when tapped; on step 1 it is 0, so the button event is sent.
                // updateView later replaces this listener.
                mBinding.tvCancel.setOnClickListener {
                    if (mCurrentTab == 0) {
                        conflictPhoneModel.trackEvent(
                            "click_accountconflict_button",
                            "accountconflict"
                        ) {
                            putSafely("type", mStatus - 1)
                            putSafely("source", mSource)
                        }
                    } else {
                        conflictPhoneModel.trackEvent(
                            "click_accountconflict",
                            "accountconflict"
                        ) {
                            putSafely("type", mStatus - 1)
                            putSafely("source", mSource)
                        }
                    }
                    finish()
                }
                mBinding.tvSubmit.setOnClickListener {
                    conflictPhoneModel.trackEvent(
                        "click_accountconflict_button",
                        "accountconflict"
                    ) {
                        putSafely("type", mStatus - 1)
                        putSafely("source", mSource)
                    }
                    // Advances to step 2. updateView branches on the status passed here, which is
                    // 2 or 3.
                    updateView(conflictPhoneModel.status)
                }
            }
        }
    }

    /**
     * Switches the page to the final step and rebinds tvSubmit so that a tap tracks, runs
     * successBlock and then finishes, in that order. With status 2 it reuses the step 2 layout to
     * show the current account plus the old account's login methods. Any other status shows the
     * step 3 layout with the migrated funds.
     */
    fun bindingSuccess(
        conflictPhoneModel: ConflictPhoneModel,
        successBlock: () -> Unit
    ) {
        this.trackExposure("show_accountconflict_success", "accountconflict") {
            putSafely("type", mStatus - 1)
        }
        mBinding.tvCancel.visibility = View.GONE
        mBinding.viewDividerBottom.visibility = View.VISIBLE
        mBinding.tvSubmit.text = "知道了"
        mBinding.tvSubmit.setOnClickListener {
            this.trackEvent(
                "click_accountconflict_button",
                "accountconflict"
            ) {
                putSafely("type", mStatus - 1)
                putSafely("source", mSource)
            }
            successBlock.invoke()
            finish()
        }
        // mCurrentTab becomes 2, the last step bar label.
        mCurrentTab = 2
        mBinding.stepBar.setCurrentStep(mCurrentTab)
        mBinding.tvTitle1st.setHtmlText("•   ${conflictPhoneModel.h1Title}")
        // Status 2 keeps scrollviewStep2 visible and rewrites it in place, so views that
        // updateView showed, such as tvTitle2nd and llOldUserInfoStep2, are hidden here.
        if (mStatus == 2) {
            mBinding.changeAccountBindingBar.visibility = View.GONE
            mBinding.tvNameStep2.setTruncatedText(
                mConflictPhoneModel?.currentAccountNickName,
                6
            )
            mBinding.avatarImgStep2.loadAvatar(
                mConflictPhoneModel?.currentAccountAvatar,
                AVATAR_SIZE
            )

            mBinding.tvAccountTagStep2.visibility = View.VISIBLE

            mBinding.tvAccountTagStep2.text = "登录账号"
            mBinding.tvAccountTagStep2.setTextColorRes(this, R.color.ysf_red_dd1a21)
            mBinding.tvAccountTagStep2.setBackgroundRes(
                this,
                R.drawable.conflict_account_new_tag_bg
            )

            mBinding.ivSuccessSteps3.visibility = View.VISIBLE
            mBinding.tvTitle2nd.visibility = View.GONE
            mBinding.llOldUserInfoStep2.visibility = View.GONE
            // subStatus 1 labels the old account as the commonly used one and shows the matching
            // tag. Other values use the original-account wording.
            if (mSubStatus == 1) {
                mBinding.tvTitle3rd.setHtmlText(
                    "•   <font color=\"#2BAB52\"><b>常用账号</b></font>仍可用下列方式进行登录"
                )
                mBinding.tvAccountTagStep2Used.visibility = View.GONE
                mBinding.tvAccountTagStep2LowRisk.visibility = View.GONE
                mBinding.tvAccountTagStep2LowRiskUsed.visibility = View.VISIBLE
            } else {
                mBinding.tvTitle3rd.setHtmlText(
                    "•   <font color=\"#E77D00\"><b>原账号</b></font>仍可用下列方式进行登录"
                )
                mBinding.tvAccountTagStep2LowRisk.visibility = View.VISIBLE
                mBinding.tvAccountTagStep2LowRiskUsed.visibility = View.GONE
            }
            mBinding.tvTitle3rd.visibility = View.VISIBLE
            // Sets the height to 155dp; the status 2 path of updateView had set it to 98dp.
            mBinding.llOldAccountInfoStep2.layoutParams.height = ResourceUtil.getDimensionPixelSize(
                R.dimen.size_155dp
            )
            // updateView hid this block on the status 2 path, so it is shown again here with the
            // old account's avatar and name.
            mBinding.rlAccountInfoStep2LowRisk.visibility = View.VISIBLE
            mBinding.avatarImgStep2LowRisk.loadAvatar(
                conflictPhoneModel.conflictUserAssetsVO?.avatar,
                AVATAR_SIZE
            )
            mBinding.tvNameStep2LowRisk.setTruncatedText(
                conflictPhoneModel.conflictUserAssetsVO?.nickName,
                6
            )
            // Copies mSubStatus onto the model before the detail dialog binds it, so the dialog
            // gets the same sub-status as this page.
            conflictPhoneModel.subStatus = mSubStatus
            mBinding.tvAccountInfoStep2LowRisk.setOnClickListener {
                val dialog = ConflictAccountDialog(this)
                dialog.setContentTitle("账号详情")
                dialog.bindData(conflictPhoneModel)
                dialog.setPositiveButton("我知道了") {
                    dialog.dismiss()
                }
                dialog.show()
            }
        } else {
            // Other statuses leave step 2 and show the step 3 success layout.
            mBinding.scrollviewStep2.visibility = View.GONE
            mBinding.scrollviewStep3.visibility = View.VISIBLE
            mBinding.tvSuccessTips.setHtmlText(conflictPhoneModel.h1Title)
            mConflictPhoneModel?.let { model ->
                mBinding.tvNameSuccess.setTruncatedText(
                    model.currentAccountNickName,
                    6
                )
                mBinding.avatarSuccess.loadAvatar(
                    model.currentAccountAvatar,
                    AVATAR_SIZE
                )
            }
            // Fund views start hidden and are shown only when migrated funds exist.
            mBinding.tvFundAppend.visibility = View.GONE
            mBinding.rlFundAppend.visibility = View.GONE
            mConflictPhoneModel?.let { model ->
                model.migrationFundInfoVOs?.let { migrationFundInfoVOS ->
                    if (migrationFundInfoVOS.isNotEmpty()) {
                        val migrationFundList =
                            ArrayList<FundInfoVOS>(migrationFundInfoVOS.size)
                        // Each migrated fund's value is prefixed with + on the model's own
                        // objects, which are then collected in order; a value of 20 becomes +20.
                        migrationFundInfoVOS.forEach {
                            it.value = "+${it.value}"
                            migrationFundList.add(it)
                        }
                        mBinding.tvFundAppend.visibility = View.VISIBLE
                        mBinding.rlFundAppend.visibility = View.VISIBLE
                        transferSuccessAdapter = ConflictUserInfoAdapter(this, null)
                        // Migrated funds are laid out in three columns.
                        mBinding.rvSuccess.layoutManager =
                            GridLayoutManager(this, 3)
                        mBinding.rvSuccess.adapter = transferSuccessAdapter
                        transferSuccessAdapter.let { adapter ->
                            adapter.clear()
                            adapter.addAllItems(migrationFundList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves to step 2, risk confirmation. It reports an exposure, swaps the step 1 views for
     * scrollviewStep2, lists the conflicting account's funds and rebinds both buttons.
     * bindingTabStatus, the model status, picks between two layouts. Status 2 shows the old
     * account's other login methods and rebinds directly. Any other value shows the funds to be
     * migrated and may need an agreement check or a medium-risk dialog before rebinding.
     */
    private fun updateView(bindingTabStatus: Int) {
        //show_accountconflict_confirmation
        if (mSubStatus == 1) {
            if (mStatus == 2) {
                this.trackExposure(
                    "show_accountconflict_confirmation",
                    "accountconflict"
                ) {
                    putSafely("type", 4)
                    putSafely("source", mSource)
                }
            } else {
                this.trackExposure(
                    "show_accountconflict_confirmation",
                    "accountconflict"
                ) {
                    putSafely("type", 5)
                    putSafely("source", mSource)
                }
            }
        } else {
            this.trackExposure(
                "show_accountconflict_confirmation",
                "accountconflict"
            ) {
                putSafely("type", mStatus - 1)
                putSafely("source", mSource)
            }
        }
        mBinding.usedConflictView.visibility = View.GONE
        mBinding.scrollviewStep1.visibility = View.GONE
        mBinding.scrollviewStep2.visibility = View.VISIBLE
        // Set before the listeners below are created; they read it when tapped.
        mCurrentTab = 1
        mBinding.stepBar.setCurrentStep(mCurrentTab)
        // With subStatus 1 the old account gets the commonly used tag and each 原 in h2Title
        // becomes 常用. Otherwise the normal tag and the unchanged title are shown.
        mConflictPhoneModel?.let { model ->
            if (mSubStatus == 1) {
                mBinding.tvAccountTagStep2.visibility = View.GONE
                mBinding.tvAccountTagStep2Used.visibility = View.VISIBLE
                mBinding.tvTitle1st.setHtmlText(
                    "•   ${model.h2Title?.replace("原", "常用")}"
                )
            } else {
                mBinding.tvAccountTagStep2.visibility = View.VISIBLE
                mBinding.tvAccountTagStep2Used.visibility = View.GONE
                mBinding.tvTitle1st.setHtmlText(
                    "•   ${model.h2Title}"
                )
            }
            mBinding.tvNameStep2.setTruncatedText(
                model.conflictUserAssetsVO?.nickName,
                6
            )
            mBinding.avatarImgStep2.loadAvatar(
                model.conflictUserAssetsVO?.avatar,
                AVATAR_SIZE
            )

            //加载老用数据
            mBinding.llOldUserInfoStep2.visibility = View.VISIBLE
            // A fresh four-column adapter is built each time updateView runs, replacing any
            // earlier one.
            conflictUserInfoAdapter = ConflictUserInfoAdapter(this, null)
            mBinding.rvUserInfoStep2.layoutManager =
                GridLayoutManager(this, 4)
            mBinding.rvUserInfoStep2.adapter = conflictUserInfoAdapter
            conflictUserInfoAdapter.clear()
            // Status 2 lists every fund. Other statuses list at most three, followed by one blank
            // FundInfoVOS placeholder. With five funds that is three plus the placeholder, four
            // cells filling the row. A null list adds nothing.
            model.conflictUserAssetsVO?.let { conflictUserAssetsVO ->
                if (bindingTabStatus == 2) {
                    conflictUserAssetsVO.fundInfoVOS?.let {
                        conflictUserInfoAdapter.addAllItems(it)
                    }
                } else {
                    val size = conflictUserAssetsVO.fundInfoVOS?.size ?: 0
                    val fundInfoVOSize = size.coerceAtMost(3)
                    // slice over 0 until 0 returns an empty list, not null, so an empty fund list
                    // still gets the placeholder.
                    conflictUserAssetsVO.fundInfoVOS?.slice(0 until fundInfoVOSize)
                        ?.let {
                            conflictUserInfoAdapter.addAllItems(it)
                            conflictUserInfoAdapter.addAllItems(listOf(FundInfoVOS()))
                        }
                }
            }
        }
        mBinding.tvCancel.text = "暂不换绑"
        mBinding.tvSubmit.text = "换绑"
        // Cancel now means not rebinding. mCurrentTab is no longer 0 here, so a tap sends
        // click_accountconflict and closes without setting a result.
        mBinding.tvCancel.setOnClickListener {
            if (mCurrentTab == 0) {
                this.trackEvent(
                    "click_accountconflict_button",
                    "accountconflict"
                ) {
                    putSafely("type", mStatus - 1)
                    putSafely("source", mSource)
                }
            } else {
                this.trackEvent(
                    "click_accountconflict",
                    "accountconflict"
                ) {
                    putSafely("type", mStatus - 1)
                    putSafely("source", mSource)
                }
            }
            finish()
        }
        when (bindingTabStatus) {
            2 -> {
                // Status 2 wording: subStatus 1 calls the old account the commonly used one,
                // otherwise the original one. Both say its assets stay behind and that it can
                // still log in by the listed methods.
                if (mSubStatus == 1) {
                    mBinding.tvTitle2nd.setHtmlText(
                        "•   常用账号<font color=\"#DD1A21\"><b>资产和信息不会转移</b></font>到当前账号"
                    )
                    mBinding.tvTitle3rd.setHtmlText(
                        "•   常用账号仍可用下列方式进行登录"
                    )
                } else {
                    mBinding.tvTitle2nd.setHtmlText(
                        "•   原账号<font color=\"#DD1A21\"><b>资产和信息不会转移</b></font>到当前账号"
                    )
                    mBinding.tvTitle3rd.setHtmlText(
                        "•   原账号仍可用下列方式进行登录"
                    )
                }
                mBinding.tvTitle3rd.visibility = View.VISIBLE
                mBinding.rlAccountInfoStep2LowRisk.visibility = View.VISIBLE

                mBinding.changeAccountBindingBar.visibility = View.GONE
                mConflictPhoneModel?.let { model ->

                    mBinding.llOldAccountInfoStep2.layoutParams.height =
                        ResourceUtil.getDimensionPixelSize(R.dimen.size_98dp)
                    // The login method grid replaces the low-risk block, at 98dp height;
                    // bindingSuccess later restores both.
                    mBinding.rlAccountInfoStep2LowRisk.visibility = View.GONE
                    val adapter = ConflictAccountInfoAdapter(this, null)
                    mBinding.rvUserIcon.layoutManager =
                        GridLayoutManager(this, 5)
                    mBinding.rvUserIcon.adapter = adapter
                    // Keeps every alias except those whose aliasType equals the operate task type.
                    // With aliases of types 1, 2 and 3 and a task type of 2, types 1 and 3 are
                    // shown.
                    val infoList = ArrayList<AliasDetailVOS>()
                    model.aliasDetailVOS?.let { aliasList ->
                        for (item in aliasList) {
                            if (item.aliasType != model.operateTaskModel!!.type) {
                                infoList.add(item)
                            }
                        }
                    }
                    adapter.clear()
                    adapter.addAllItems(infoList)
                    mBinding.tvSubmit.setOnClickListener {
                        model.trackEvent(
                            "click_accountconflict",
                            "accountconflict"
                        ) {
                            putSafely("type", mStatus - 1)
                            putSafely("source", mSource)
                        }
                        // startBind runs only when a login result and a task exist, bindType is 3
                        // and the task type maps to the stored login type. Every other case calls
                        // doBind, which gets the header cookie instead of the login result.
                        val loginResultModel = model.loginResultModel
                        val operateTaskModel = model.operateTaskModel
                        if (loginResultModel != null && operateTaskModel != null
                            && operateTaskModel.bindType == 3
                            && PhoneBindUtils.toConflictCode(operateTaskModel.type) == UserSession.getLoginType()
                        ) {
                            UserAccountOperateUtil().startBind(
                                this,
                                operateTaskModel.cookie!!, operateTaskModel.type,
                                operateTaskModel.bindType, 1,
                                operateTaskModel.from!!, loginResultModel
                            )
                        } else {
                            UserAccountOperateUtil().doBind(
                                this,
                                model.operateTaskModel!!.cookie!!, model.operateTaskModel!!.type,
                                model.operateTaskModel!!.bindType, 1,
                                model.operateTaskModel!!.from!!, null, mHeadCookie
                            )
                        }
                    }
                }
            }
            else -> {
                // Any status other than 2 says the old account's assets cannot be recovered. The
                // transfer list and the agreement bar start hidden.
                if (mSubStatus == 1) {
                    mBinding.tvTitle2nd.setHtmlText(
                        "•   常用账号内<font color=\"#DD1A21\"><b>资产和信息无法找回</b></font>"
                    )
                } else {
                    mBinding.tvTitle2nd.setHtmlText(
                        "•   原账号内<font color=\"#DD1A21\"><b>资产和信息无法找回</b></font>"
                    )
                }
                mBinding.rvTransferList.visibility = View.GONE
                mBinding.tvTransferTitle.visibility = View.GONE
                mBinding.changeAccountBindingBar.visibility = View.GONE
                // A non-empty migration list changes the wording to say the remaining assets are
                // lost. It also shows the funds in three columns and reveals the agreement bar,
                // which the medium-risk path below checks.
                mConflictPhoneModel?.migrationFundInfoVOs?.let {
                    if (it.isNotEmpty()) {
                        if (mSubStatus == 1) {
                            mBinding.tvTitle2nd.setHtmlText(
                                "•   <font color=\"#FA1E32\">常用账号内其余资产和订单将丢失</font>"
                            )
                        } else {
                            mBinding.tvTitle2nd.setHtmlText(
                                "•   <font color=\"#FA1E32\">原账号内其余资产和订单将丢失</font>"
                            )
                        }
                        mBinding.rvTransferList.visibility = View.VISIBLE
                        mBinding.tvTransferTitle.visibility = View.VISIBLE

                        transferInfoAdapter = ConflictUserInfoAdapter(this, null)
                        mBinding.rvTransferList.layoutManager =
                            GridLayoutManager(this, 3)
                        mBinding.rvTransferList.adapter = transferInfoAdapter
                        transferInfoAdapter.let { adapter ->
                            adapter.clear()
                            adapter.addAllItems(it)
                        }
                        mBinding.changeAccountBindingBar.visibility = View.VISIBLE
                    }
                }
                mBinding.tvTitle3rd.visibility = View.GONE
                // Hides the old-account login block and its title, which only the status 2 layout
                // uses.
                mBinding.llOldAccountInfoStep2.visibility = View.GONE
                // Without userContentPopVO, submit rebinds directly, with the same startBind or
                // doBind choice as the status 2 path. With it, submit first needs the agreement
                // ticked whenever the agreement bar is visible, then opens
                // MediumRiskConfirmDialog.
                mConflictPhoneModel?.let { model ->
                    if (model.userContentPopVO == null) {
                        mBinding.tvSubmit.setOnClickListener {
                            model.trackEvent(
                                "click_accountconflict",
                                "accountconflict"
                            ) {
                                putSafely("type", mStatus - 1)
                                putSafely("source", mSource)
                            }
                            val loginResultModel = model.loginResultModel
                            val operateTaskModel = model.operateTaskModel
                            if (loginResultModel != null && operateTaskModel != null
                                && operateTaskModel.bindType == 3
                                && PhoneBindUtils.toConflictCode(operateTaskModel.type) == UserSession.getLoginType()
                            ) {
                                UserAccountOperateUtil().startBind(
                                    this,
                                    operateTaskModel.cookie!!, operateTaskModel.type,
                                    operateTaskModel.bindType, 1,
                                    operateTaskModel.from!!, loginResultModel
                                )
                            } else {
                                UserAccountOperateUtil().doBind(
                                    this,
                                    model.operateTaskModel!!.cookie!!, model.operateTaskModel!!.type,
                                    model.operateTaskModel!!.bindType, 1,
                                    model.operateTaskModel!!.from!!, null, mHeadCookie
                                )
                            }
                        }
                    } else {
                        mBinding.tvSubmit.setOnClickListener {
                            // A tap while the bar is visible and the agreement is unticked does
                            // nothing: no event and no dialog.
                            if (mBinding.changeAccountBindingBar.visibility == View.VISIBLE
                                && !mBinding.changeAccountBindingBar.isAgreementChecked()
                            ) {
                                return@setOnClickListener
                            }
                            model.trackEvent(
                                "click_accountconflict",
                                "accountconflict"
                            ) {
                                putSafely("type", mStatus - 1)
                                putSafely("source", mSource)
                            }
                            val dialog = MediumRiskConfirmDialog(this)
                            // The dialog title comes from userContentPopVO, which is non-null on
                            // this path. loadData receives the model and header cookie. Only the
                            // negative button is set here; it tracks a popup click and dismisses
                            // the dialog.
                            dialog.setContentTitle(model.userContentPopVO!!.title!!)
                            dialog.loadData(mConflictPhoneModel!!, mHeadCookie)
                            dialog.setNegativeButton("取消") {
                                dialog.trackEvent(
                                    "click_accountconflict_confirmationpopup",
                                    "accountconflict"
                                ) {}
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the page. Only when opened with from type 11 does it first set RESULT_OK with
     * key_result_id 1; otherwise no result is set and the opener receives Android's default
     * RESULT_CANCELED.
     */
    private fun finishWithType() {
        if (mFromType == 11) {
            val intent = Intent()
            intent.putExtra("key_result_id", 1)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

}
