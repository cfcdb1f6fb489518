/*
 * Shows a full-screen live-stream lucky-bag dialog that displays the prize, description and
 * participant count, and lets the viewer join the draw. Joining first runs a risk check through
 * LuckyBagApi; unconditional draws then call participate directly, while conditional draws hand
 * the keyword comment to entranceListener and dismiss, with participation finished later in
 * onResult. Successful joins are cached in preferences under a live-and-lottery key. Countdown
 * text comes from the bound MeldeBexWidgetEntryView, so bindEntryView must be called before the
 * dialog detaches, because onDetach reads entryView.
 */
package com.netease.yanxuan.module.live.widget.luckybag

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.live.LiveActivityReporter
import app.live.luckybag.LuckyBagApi
import app.imagepipeline.ImageLoader2
import app.live.tracking.LiveTracker
import app.network.RequestFactoryHolder
import app.setting.PrefsUtils
import app.util.ResourceUtil
import app.util.ToastUtils
import app.view.ext.dpToPx
import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.R
import com.netease.talnolor.common.util.LogUtil
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade
import com.netease.yanxuan.databinding.ViewLuckyBagBinding
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryDetailForParticipantVO
import com.netease.talnolor.module.live.request.luckybag.ParticipatedVO
import com.netease.talnolor.module.live.request.luckybag.QueryLuckBagParticipantInfo
import com.netease.yanxuan.module.live.widget.MeldeBexWidgetEntryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * 直播间中奖强互动弹窗
 * 引导用户参与抽奖，分为两种
 * 1、无条件参与:  点击按钮直接报名
 * 2、有条件参与： 点击按钮后评论再报名
 */
class LuckyBagDialog(
    private val participantInfo: QueryLuckBagParticipantInfo,
    private val liveId: Long,
    private val lotteryId: Long
) : FullScreenDialogWithoutDowngrade(), MeldeBexWidgetEntryView.CountdownListener,
    LuckyBagEntranceWrapper.ResultCallback {

    companion object

    private lateinit var entryView: MeldeBexWidgetEntryView
    private lateinit var binding: ViewLuckyBagBinding
    /**
     * Built on first use, so no request service is created unless a join is attempted.
     */
    private val luckyBagTask by lazy {
        RequestFactoryHolder.getInstance().requestFactory.create(LuckyBagApi::class.java)
    }
    /**
     * Holds the keywords set in onViewCreated for conditional draws; stays null otherwise, and
     * joinLottery then skips the comment input.
     */
    private var comment: String? = null

    /**
     * Receives the comment request for conditional draws; if it is null, the conditional join only
     * dismisses the dialog.
     */
    var entranceListener: LuckyBagEntranceWrapper.LuckyBagRequester? = null

    override fun onCountdownEnd() {
        // The listener is registered in bindEntryView, which can happen before onCreateView, so
        // ticks may arrive before binding exists.
        if (::binding.isInitialized) {
            binding.countdownText.text = getString(R.string.live_luckybag_wait)
        }
    }

    override fun onCountdownTick(time: String) {
        if (::binding.isInitialized) {
            binding.countdownText.text = String.format(getString(R.string.live_luckybag_countdown_str), time)
        }
    }

    /**
     * Returns null if anything throws, including a null luckyNumber or participantNum hitting !!,
     * and the prize content row is then hidden.
     */
    private val des by lazy {
        try {
            SpannableStringBuilder().apply {
                val info = participantInfo.lotteryInfo
                if (info != null && info.luckyNumber!! > 0) {
                    val numStr = String.format(
                        getString(R.string.live_luckybag_des_num),
                        info.luckyNumber
                    )
                    append(numStr)
                    // 给数字加颜色
                    val color = ForegroundColorSpan(ResourceUtil.getColor2(R.color.yx_red))
                    // The span covers all but the last three characters of the formatted text, so
                    // those trailing characters stay uncolored.
                    setSpan(color, 0, numStr.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (participantInfo.participantNum!! > 0) {
                    // The divider is added only when the lucky-number part was appended first, so
                    // a count-only text starts without a separator.
                    if (!isEmpty()) { // 有前面的子串，需要分隔号
                        append(getString(R.string.live_luckybag_des_divider))
                    }
                    append(String.format(getString(R.string.live_luckybag_des_joined_num), participantInfo.participantNum))
                }
            }.let {
                SpannedString(it)
            }
        } catch(e: Exception){
            null
        }
    }

    private fun joinLottery(isConditional: Boolean) {
        val text = binding.joinLottery.text
        LiveTracker.clickLuckyBagButton(text?.toString(), lotteryId)
        // lifecycleScope runs on the main thread, so the UI updates below happen there unless the
        // dialog's lifecycle cancels the job first.
        lifecycleScope.launch {
            try {
                // 参与之前会进行风控
                luckyBagTask.checkRiskUser()
                // Conditional draws do not call participate here; the server call happens in
                // onResult once the comment has been sent.
                if (isConditional) {
                    // 风控通过后切换到主线程
                    withContext(Dispatchers.Main) {
                        comment?.let {
                            entranceListener?.showCommentInput(it, this@LuckyBagDialog)
                        }
                        // Dismissed right after the hand-off, so the later result cannot update
                        // this dialog's views.
                        dismissAllowingStateLoss()
                    }
                } else {
                    // participate catches its own HTTP errors and returns null, so failures there
                    // show the generic failure toast instead of reaching the catch below.
                    val result = participate(isConditional)
                    if (result?.participated == true) {
                        ToastUtils.show(getString(R.string.live_luckybag_join_success))
                        LiveActivityReporter.reportSuccess(liveId, "luckyBag")
                        // 已参与的业务需要在本地缓存
                        saveLuckyBagCache()
                        // Disabling the button prevents a second join from this dialog instance.
                        binding.joinLottery.isEnabled = false
                        binding.joinLottery.text = getString(R.string.live_luckybag_joined)
                    } else {
                        ToastUtils.show(getString(R.string.live_luckybag_join_fail))
                    }
                }
            } catch(exception: HttpErrorException) {
                // A 400 shows the server's own message and is not reported; other codes show a
                // generic toast and are reported under the riskUser task.
                if (exception.code == 400) {
                    ToastUtils.show(exception.errorMsg)
                } else {
                    ToastUtils.show(getString(R.string.live_luckybag_join_fail))
                    LiveActivityReporter.reportFailure(liveId, "luckyBag",
                        String.format(Locale.ENGLISH, "Task: %s \n Code: %d\n errorMsg: %s", "riskUser", exception.code, exception.errorMsg)
                    )
                }
            }
        }
    }

    /**
     * Sends joinConditionType as 1 or 0 and an empty string when content is null or empty; on an
     * HTTP error it reports the failure and returns null, and other exceptions reach the caller.
     */
    private suspend fun participate(joinConditionType: Boolean, content: String? = comment) : ParticipatedVO? {
        try {
            val map = hashMapOf<String, Any>(
                "liveId" to liveId,
                "lotteryId" to lotteryId,
                "joinConditionType" to if (joinConditionType) 1 else 0,
                "content" to if (content.isNullOrEmpty()) "" else content
            )
            return luckyBagTask.participate(map)
        } catch(exception: HttpErrorException) {
            // Only a 400 shows a toast here; every HTTP error is still reported.
            if (exception.code == 400) {
                ToastUtils.show(exception.errorMsg)
            }
            LiveActivityReporter.reportFailure(liveId, "luckyBag",
                String.format(Locale.ENGLISH, "Task: %s \n Code: %d\n errorMsg: %s", "luckyBagTask participate", exception.code, exception.errorMsg)
            )
        }
        return null
    }

    override fun onResult(comment: String) {
        // Uses GlobalScope instead of lifecycleScope, so the call is not tied to this dialog,
        // which joinLottery dismisses after handing off; strings therefore come from ResourceUtil
        // instead of the fragment.
        GlobalScope.launch(Dispatchers.Main) {
            // 评论发送完成，直接调用报名业务
            val result = participate(true, comment)
            if (result?.participated == true) {
                ToastUtils.show(ResourceUtil.getString2(R.string.live_luckybag_join_success))
                LiveActivityReporter.reportSuccess(liveId, "luckyBag")
                // 已参与的业务需要在本地缓存
                saveLuckyBagCache()
                // The comment click is tracked only when participation succeeds.
                LiveTracker.clickLiveComment(liveId)
            } else {
                ToastUtils.show(ResourceUtil.getString2(R.string.live_luckybag_join_fail))
                LiveActivityReporter.reportFailure(liveId, "luckyBag", "participated = false")
            }
        }
    }

    private fun saveLuckyBagCache() {
        //将已经参与了的业务 缓存到本地
        PrefsUtils.putBooleanRaw("luckbag", "$liveId-$lotteryId", true)
        LogUtil.logDebugNoThrowable("LuckyBagDialog", "put：$liveId-$lotteryId")
    }

    fun bindEntryView(entryView: MeldeBexWidgetEntryView) {
        this.entryView = entryView
        this.entryView.countdownListener = this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewLuckyBagBinding.bind(
            inflater.inflate(R.layout.view_lucky_bag, container, false)
        )
        // Conditional draws get 340dp to fit the condition row, others 269dp.
        binding.dialogLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            if(participantInfo.lotteryInfo?.joinConditionType == 1){
                340.dpToPx()
            }else{
                269.dpToPx()
            })
        // The rule panel gets the same height as the dialog so it fully covers it when shown.
        binding.ruleLayout.root.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            if(participantInfo.lotteryInfo?.joinConditionType == 1){
                340.dpToPx()
            }else{
                269.dpToPx()
            })
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters the countdown so ticks stop reaching a detached dialog.
        entryView.clearCountdownListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyHolder.setOnClickListener {
            dismissAllowingStateLoss()
        }

        //查看规则
        binding.luckyBagHelp.setOnClickListener {
            //展示规则
            binding.ruleLayout.ruleContent.text = participantInfo.lotteryInfo?.desc
            binding.ruleLayout.root.visibility = View.VISIBLE
        }

        //返回
        binding.ruleLayout.ruleBack.setOnClickListener {
            binding.ruleLayout.root.visibility = View.GONE
        }

        // Without lotteryInfo nothing below is filled in and the join button gets no click
        // listener.
        participantInfo.lotteryInfo?.let { info ->
            ImageLoader2.with(context)
                .load(info.prizePic)
                .resize(80.dpToPx(), 80.dpToPx())
                .into(binding.prizeImg)
            binding.prizeName.text = info.prizeName
            binding.prizeDes.visibility = if (info.prizeExplain.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.prizeDes.text =  info.prizeExplain
            // des is evaluated here for the first time, after the fragment can resolve strings.
            binding.prizeContent.visibility = if (des.isNullOrEmpty()) View.GONE else View.VISIBLE
            des?.let {
                binding.prizeContent.text = it
            }
            val hasCondition = info.joinConditionType == 1
            if (hasCondition) {
                binding.conditionLayout.visibility = View.VISIBLE
                comment = info.keywords
                binding.condition.text = String.format(getString(R.string.live_luckybag_comment), info.keywords)
                // For conditional draws, an existing participation is shown as the condition being
                // reached.
                binding.luckyBagState.text = getString(if(participantInfo.participated == true) R.string.live_luckybag_reached else R.string.live_luckybag_not_reached)
            } else {
                binding.conditionLayout.visibility = View.GONE
            }
            // Enabled only when participated is exactly false, so a null value also leaves the
            // button disabled.
            binding.joinLottery.isEnabled = participantInfo.participated == false
            // A joined draw shows the joined label; otherwise the label depends on whether a
            // comment condition applies.
            binding.joinLottery.text =
                getString(if (participantInfo.participated == true) R.string.live_luckybag_joined else {
                    if (hasCondition) R.string.live_luckybag_join_conditional else R.string.live_luckybag_join_unconditional
                })
            LiveTracker.showLuckyBagPopup(binding.joinLottery.text.toString())
            binding.joinLottery.setOnClickListener {
                joinLottery(hasCondition)
            }
        }
    }
}
