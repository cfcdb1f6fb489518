/*
 * Shows a screen for resolving a conflict when binding an account, phone or email. A
 * ConflictPhoneModel travels as JSON in a deep-link query: start writes it, and initView reads it
 * and picks a layout by the model's status. Status 4 gives a notice with one button that closes
 * the page. Every other status shows cancel and continue buttons, with continue kept disabled
 * while triggerCallback, registered with CountDownManager, counts mCountdownTime down and calls
 * render. Continuing calls PhoneBindCallback.bindPhone, after a confirmation dialog when status is
 * 3, and onDestroy unregisters the countdown listener.
 */
package com.netease.yanxuan.module.userpage.myphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import android.app.Activity
import analytics.EventTracker
import app.dialog.DialogUtil
import app.dialog2.DialogUtils
import app.login.flow.PhoneBindCallback
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import app.network.DeepLinks
import app.prefs.accessors.UserSession2
import app.util.CountDownManager
import app.util.JsonUtil
import app.view.ext.setBackgroundRes
import app.view.ext.trackClick
import app.view.ext.trackEvent
import app.view.ext.trackExposure
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityConflictPhoneLayoutBinding
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import intent.IntentUtils
import router.SchemeRouter

/**
 * 绑定冲突处理页面
 */
@HTRouter(url = ["talnolor://conflict_phone"])
class ConflictPhoneActivity : BaseCommonActivity() {

    /**
     * EXTRA_DATA is both the query key start writes and the extra key initView reads, so renaming
     * it on one side alone leaves initView with an empty string and the page closes at once.
     */
    companion object {
        const val EXTRA_DATA = "extra_data"
        const val ROUTER_HOST = "conflict_phone"

        /**
         * Serializes the model with JsonUtil.toJsonSafe and routes to the deep link built from
         * ROUTER_HOST, which reaches this activity through its HTRouter url.
         */
        fun start(activity: Activity, conflictPhoneModel: ConflictPhoneModel) {
            SchemeRouter.route(activity, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, hashMapOf(EXTRA_DATA to JsonUtil.toJsonSafe(conflictPhoneModel))))
        }
    }

    private lateinit var mBinding: ActivityConflictPhoneLayoutBinding
    /**
     * Null until initView parses the extra; also read later by the dialog's confirm listener and
     * by onPageStatistics.
     */
    var mConflictPhoneModel: ConflictPhoneModel? = null
    /**
     * Milliseconds left before continue is enabled; each onIntercept call subtracts 1000, so 6000
     * takes six calls to reach 0.
     */
    var mCountdownTime = 6000 // 倒计时时间
    /**
     * Set from operateTaskModel.type in setActivityTitle and sent as "source" by onPageStatistics;
     * stays 0 when operateTaskModel is null.
     */
    var mSource: Int = 0 // 绑定来源类型

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("绑定冲突")
        setSepLineVisible(false)
        navigationBarView.setBackgroundResource(R.color.white)
        // The binding must exist before initView, which writes to its views; mBinding is lateinit
        // and would throw if read earlier.
        mBinding = ActivityConflictPhoneLayoutBinding.inflate(LayoutInflater.from(this))
        setRealContentView(mBinding.root)
        initView()
    }

    fun initView() {
        val data = IntentUtils.getStringExtra(intent, EXTRA_DATA, "")
        // A missing or empty extra closes the page before any view is filled, and
        // mConflictPhoneModel stays null, so onPageStatistics sends nothing.
        if (data.isNullOrEmpty()) {
            finish()
            return
        }
        val model = JsonUtil.parseObject(data, ConflictPhoneModel::class.java)
        mConflictPhoneModel = model
        // If parsing returns null, no branch runs and the views keep their layout defaults.
        if (model != null) {
            if (model.status == 4) { // 第4种状态显示
                setActivityTitle(model.operateTaskModel, 4)
                mBinding.viewDivide.visibility = View.VISIBLE
                mBinding.tvSubtitle.visibility = View.VISIBLE
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.tvTips.text = "用户（${model.conflictUserAssetsVO?.nickName}）的资产情况如下:"
                mBinding.tvTitle.text = model.title
                mBinding.tvSubmit.text = "知道了"
                mBinding.tvSubmit.setOnClickListener {
                    finish()
                    // finish only schedules the close, so the click event below is still sent.
                    model.trackClick("click_accountconflict_button", "accountconflict") {
                        put("label", "知道了")
                    }
                }
                // The reason view is shown only for a non-empty HTML string; otherwise it keeps
                // its layout visibility.
                model.conflictHtmlStr?.let {
                    if (it.isNotEmpty()) {
                        mBinding.tvReason.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        mBinding.tvReason.visibility = View.VISIBLE
                    }
                }
                // This branch registers no countdown, so the submit button works at once.
                mBinding.tvCancel.visibility = View.GONE
            } else {
                setActivityTitle(model.operateTaskModel, 5)
                // let is called without ?. here, so the block also runs for null, and both null
                // and "" hide the subtitle.
                model.conflictHtmlStr.let {
                    if (!it.isNullOrEmpty()) {
                        mBinding.tvSubtitle.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        mBinding.tvSubtitle.setTextSize(12f)
                        mBinding.tvSubtitle.visibility = View.VISIBLE
                    } else {
                        mBinding.tvSubtitle.visibility = View.GONE
                    }
                }
                mBinding.tvCancel.visibility = View.VISIBLE
                mBinding.tvCancel.text = "取消绑定"
                mBinding.tvCancel.setOnClickListener {
                    EventTracker.getInstance().trackClick(
                            "click_accountconflict_button",
                            "accountconflict",
                            mapOf("label" to "取消绑定")
                    )
                    finish()
                }
                // The check keeps the same listener from being registered twice if initView runs
                // again.
                if (!CountDownManager.isRegistered(triggerCallback)) {
                    CountDownManager.register(triggerCallback)
                }
                // Clicks only take effect once render has enabled the button after the countdown.
                mBinding.tvSubmit.setOnClickListener {
                    EventTracker.getInstance().trackClick(
                            "click_accountconflict_button",
                            "accountconflict",
                            mapOf("label" to "继续绑定")
                    )
                    // Only status 3 asks for confirmation; the HTML shown in the dialog is the
                    // same conflictHtmlStr, with "" used for null.
                    if (model.status == 3) {
                        // 状态3先弹确认弹窗，确认后才继续绑定
                        DialogUtil.createBuilder(activity)
                                .setMessage(HtmlCompat.fromHtml(model.conflictHtmlStr
                                        ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                                .setTextColorRes(R.color.gray_33)
                                .setPositiveText("确认绑定")
                                .setNegativeText("取消绑定")
                                .setNegativeListener(object : DialogUtils.DialogClickListener {
                                    // Cancelling in the dialog only logs an event; no binding call
                                    // is made.
                                    override fun onDialogClick(dialog: AlertDialog?, which: Int, position: Int): Boolean {
                                        EventTracker.getInstance().trackClick(
                                                "click_accountconflict_alert",
                                                "accountconflict",
                                                mapOf("label" to "取消绑定")
                                        )
                                        return true
                                    }
                                })
                                .setPositiveButtonListener(object : DialogUtils.DialogClickListener {
                                    override fun onDialogClick(dialog: AlertDialog?, which: Int, position: Int): Boolean {
                                        // The login result is passed only when bindType is 3 and
                                        // toConflictCode of the task type equals the current login
                                        // type; otherwise the call without loginResultModel is
                                        // used. Both calls pass 1 as the fifth argument.
                                        if (mConflictPhoneModel!!.loginResultModel != null && mConflictPhoneModel!!.operateTaskModel != null && mConflictPhoneModel!!.operateTaskModel?.bindType == 3 && PhoneBindUtils.toConflictCode(
                                                        mConflictPhoneModel?.operateTaskModel?.type!!) == UserSession2.getLoginType()
                                        ) {
                                            PhoneBindCallback().bindPhone(this@ConflictPhoneActivity, mConflictPhoneModel!!.operateTaskModel?.cookie!!, mConflictPhoneModel!!.operateTaskModel?.type!!, mConflictPhoneModel!!.operateTaskModel?.bindType!!, 1, mConflictPhoneModel!!.operateTaskModel?.from!!,
                                                    mConflictPhoneModel!!.loginResultModel)
                                        } else {
                                            PhoneBindCallback().bindPhone(this@ConflictPhoneActivity, mConflictPhoneModel!!.operateTaskModel?.cookie!!, mConflictPhoneModel!!.operateTaskModel?.type!!, mConflictPhoneModel!!.operateTaskModel?.bindType!!, 1, mConflictPhoneModel!!.operateTaskModel?.from!!)
                                        }
                                        EventTracker.getInstance().trackClick(
                                                "click_accountconflict_alert",
                                                "accountconflict",
                                                mapOf("label" to "确认绑定")
                                        )
                                        return true
                                    }
                                })
                                .buildAndShow()
                        // The exposure event is sent right after the dialog is shown, not when the
                        // user acts on it.
                        model.trackExposure(
                                "show_accountconflict_alert",
                                "accountconflict"
                        ) {}
                    } else {
                        // Same choice between the two bindPhone calls as the dialog's confirm
                        // listener, made here without confirmation.
                        if (model.loginResultModel != null && model.operateTaskModel != null && model.operateTaskModel?.bindType == 3 && PhoneBindUtils.toConflictCode(
                                        model.operateTaskModel?.type!!) == UserSession2.getLoginType()
                        ) {
                            PhoneBindCallback().bindPhone(this, model.operateTaskModel?.cookie!!, model.operateTaskModel?.type!!, model.operateTaskModel?.bindType!!, 1, model.operateTaskModel?.from!!,
                                    model.loginResultModel)
                        } else {
                            PhoneBindCallback().bindPhone(this, model.operateTaskModel?.cookie!!, model.operateTaskModel?.type!!, model.operateTaskModel?.bindType!!, 1, model.operateTaskModel?.from!!)
                        }
                    }
                }
            }
            // Runs for every status, so both layouts get the title and the asset view of the
            // conflicting user.
            mBinding.tvTitle.text = model.title
            mBinding.assetsView.bindUserAssets(model.conflictUserAssetsVO)
        }
    }

    /**
     * Maps the task type to a label, e.g. type 16 with titleType 5 gives "微信绑定冲突" and type 29 with
     * titleType 4 gives "无法绑定新邮箱"; an unknown type gives an empty label, and a null model leaves
     * the "绑定冲突" title set in onCreate.
     */
    private fun setActivityTitle(operateTaskModel: OperateTaskModel?, titleType: Int) {
        operateTaskModel?.let {
            mSource = it.type
            val bindStr: String = when (it.type) {
                11 -> "QQ"
                12 -> "微博"
                16 -> "微信"
                27 -> "手机号"
                29 -> "邮箱"
                else -> ""
            }
            if (titleType == 4) {
                setTitle("无法绑定新$bindStr")
            } else {
                setTitle("${bindStr}绑定冲突")
            }
        }
    }

    /**
     * Integer division rounds down, e.g. 2500 ms shows "继续绑定(2s)"; at 0 or below the listener is
     * unregistered and the button is enabled with the red background.
     */
    fun render() {
        if (mCountdownTime > 0) {
            val second: Int = mCountdownTime / 1000
            mBinding.tvSubmit.text = "继续绑定(${second}s)"
            mBinding.tvSubmit.isEnabled = false
            mBinding.tvSubmit.setBackgroundRes(this, R.drawable.bg_gray_corner_45)
        } else {
            CountDownManager.unregister(triggerCallback)
            mBinding.tvSubmit.isEnabled = true
            mBinding.tvSubmit.setBackgroundRes(this, R.drawable.bg_red_corner_45)
            mBinding.tvSubmit.text = "继续绑定"
        }
    }

    /**
     * The time argument is ignored; every call subtracts a fixed 1000. The listener unregisters
     * itself on reaching 0 and still calls render once, which enables the button.
     */
    private val triggerCallback = object : CountDownManager.CountDownListener {
        override fun onIntercept(time: Long) {
            mCountdownTime -= 1000
            if (mCountdownTime <= 0) {
                CountDownManager.unregister(this)
            }
            render()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops CountDownManager from keeping the listener and calling render
        // after the page is destroyed.
        CountDownManager.unregister(triggerCallback)
    }

    /**
     * Status 2, 3 and 4 report type 1, 2 and 3; other statuses or a null model send nothing.
     * mSource is whatever setActivityTitle left, or 0 if it has not run.
     */
    override fun onPageStatistics() {
        mConflictPhoneModel?.let {
            when (it.status) {
                2 -> {
                    it.trackEvent("view_accountconflict", "accountconflict") {
                        put("source", mSource)
                        put("type", 1)
                    }
                }
                3 -> {
                    EventTracker.getInstance().trackEvent(
                            "view_accountconflict",
                            "accountconflict",
                            mapOf("source" to mSource, "type" to 2)
                    )
                }
                4 -> {
                    EventTracker.getInstance().trackEvent(
                            "view_accountconflict",
                            "accountconflict",
                            mapOf("source" to mSource, "type" to 3)
                    )
                }
                else -> {
                }
            }
        }
    }
}
