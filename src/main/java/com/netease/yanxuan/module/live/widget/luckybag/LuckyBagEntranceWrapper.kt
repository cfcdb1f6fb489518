/*
 * Shows a timed lucky-bag lottery entrance on a live screen, animates it in, and opens the
 * participation dialog when it is tapped. showEntrance must run first: it stores the lottery whose
 * ids showLuckyBagDialog later reads, fills the entry view and registers this wrapper as its
 * action listener. A click goes through login if needed, then a coroutine tied to the view's
 * context fetches participant info and builds the dialog. The animator set and the dialog are kept
 * in fields so that cancelAnimation and dismissDialog can stop them later.
 */
package com.netease.yanxuan.module.live.widget.luckybag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.UserSession
import app.live.luckybag.LuckyBagApi
import app.live.tracking.LiveTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.module.live.YXLiveActivity
import com.netease.yanxuan.module.live.model.AppLuckyBagLotteryVO
import com.netease.yanxuan.module.live.widget.MeldeBexWidgetEntryView
import com.netease.yanxuan.module.login.activity.LoginActivity
import account.login.LoginCallback
import app.network.RequestFactoryHolder
import kotlinx.coroutines.launch
import login.callback.LoginCallbackManager
import kotlin.math.max

/**
 * 抽奖入口管理类，包含动画，抽奖弹窗显示等操作
 */
class LuckyBagEntranceWrapper(private val entryView: MeldeBexWidgetEntryView) : MeldeBexWidgetEntryView.ActionListener {
    /**
     * Set only by showEntrance for a lottery that has not ended, so reading it before then throws.
     */
    private lateinit var luckyBagVO: AppLuckyBagLotteryVO
    private var animatorSet: AnimatorSet? = null
    private lateinit var luckyBagDialog: LuckyBagDialog
    var requester: LuckyBagRequester? = null
    /**
     * Created on first use, which is the first dialog request.
     */
    private val luckyBagTask by lazy { RequestFactoryHolder.getInstance().getRequestFactory().create(LuckyBagApi::class.java) }

    fun showEntrance(luckyBagLottery: AppLuckyBagLotteryVO) {
        // Ended lotteries show no entrance and leave luckyBagVO unset. A null end time is not
        // treated as ended.
        if ((luckyBagLottery.lotteryEndTime ?: Long.MAX_VALUE) < System.currentTimeMillis()) {
            return
        }
        luckyBagVO = luckyBagLottery

        entryView.setOpenBtnMargin(0, 0, 0, 0)
        // The countdown comes from getRemainingTime: an end time 5000 ms ahead gives 5000, and a
        // null end time gives 0.
        entryView.showEntry(
            if (luckyBagLottery.entrancePic.isNullOrEmpty()) Uri.parse("res:///2131689865") else luckyBagLottery.entrancePic,
            getRemainingTime(luckyBagLottery.lotteryEndTime),
            entryView.context.getString(R.string.live_luckybag_opening)
        )
        // Kept invisible so the view does not flash at its resting place before the animation
        // moves it; EntranceAnimatorListener makes it visible when the set starts.
        entryView.visibility = View.INVISIBLE
        postEntranceAnimation()
        entryView.setActionListener(this)
        LiveTracker.showLuckyBagEntrance()
    }

    private fun postEntranceAnimation() {
        // Posting defers the animation until the view has handled the work already queued on it,
        // such as the layout that showEntry triggers.
        entryView.post {
            entryView.alpha = 0f
            // The first step holds the view at -136 on the x axis for the animator's default
            // duration. It then fades in while scaling from 0 to 1.5 over 200 ms, holds 1.5 for
            // 600 ms and grows to 2 over 300 ms. Finally it slides to 0 over 200 ms while scaling
            // back to 1 in 100 ms.
            val translationOut = ObjectAnimator.ofFloat(entryView, "translationX", -136f, -136f)
            val translationOutY = ObjectAnimator.ofFloat(entryView, "translationY", 0f, 0f)
            val bounceIn = ObjectAnimator.ofFloat(entryView, "alpha", 0f, 1f).apply {
                duration = 200
            }
            val bounceIn1 = ObjectAnimator.ofFloat(entryView, "scaleX", 0f, 1.5f).apply {
                duration = 200
            }
            val bounceIn2 = ObjectAnimator.ofFloat(entryView, "scaleY", 0f, 1.5f).apply {
                duration = 200
            }

            val nopBig = ObjectAnimator.ofFloat(entryView, "scaleX", 1.5f, 1.5f).apply {
                duration = 600
            }

            val nopBig1 = ObjectAnimator.ofFloat(entryView, "scaleY", 1.5f, 1.5f).apply {
                duration = 600
            }

            val bigger1 = ObjectAnimator.ofFloat(entryView, "scaleX", 1.5f, 2f).apply {
                duration = 300
            }
            val bigger2 = ObjectAnimator.ofFloat(entryView, "scaleY", 1.5f, 2f).apply {
                duration = 300
            }
            val backwardScaler1 = ObjectAnimator.ofFloat(entryView, "scaleX", 2f, 1f).apply {
                duration = 100
            }
            val backwardScaler2 = ObjectAnimator.ofFloat(entryView, "scaleY", 2f, 1f).apply {
                duration = 100
            }

            val translationIn = ObjectAnimator.ofFloat(entryView, "translationX", -136f, 0f).apply {
                duration = 200
            }
            val translationInY = ObjectAnimator.ofFloat(entryView, "translationY", 0f, 0f).apply {
                duration = 200
            }


            // Each play group starts only after the group before it ends, because before() chains
            // the first animator of each group to the next group.
            animatorSet = AnimatorSet().apply {
                play(translationOut).with(translationOutY).before(bounceIn)
                play(bounceIn).with(bounceIn1).with(bounceIn2).before(nopBig)
                play(nopBig).with(nopBig1).before(bigger1)
                play(bigger1).with(bigger2).before(translationIn)
                play(translationIn).with(translationInY).with(backwardScaler1).with(backwardScaler2)
            }
            // Without this listener the view would stay invisible from showEntrance.
            animatorSet!!.addListener(EntranceAnimatorListener(this@LuckyBagEntranceWrapper))
            animatorSet!!.start()
        }
    }

    fun cancelAnimation() {
        if (animatorSet != null) {
            animatorSet?.cancel()
        }
    }

    /**
     * The dialog only exists after a successful participant fetch, so this guard avoids touching
     * an uninitialized field.
     */
    fun dismissDialog() {
        if (this::luckyBagDialog.isInitialized) {
            luckyBagDialog.dismissAllowingStateLoss()
        }
    }

    private fun getRemainingTime(endTime: Long?): Long {
        return if (endTime != null) {
            // Clamped so that a past end time gives 0 rather than a negative countdown.
            max(endTime - System.currentTimeMillis(), 0L)
        } else {
            0
        }
    }

    override fun onEntryClick(isOpen: Boolean) {
        // A logged-out user first goes to login, and the dialog opens from the login callback; the
        // click is tracked only on the logged-in path.
        if (!UserSession.isLogin()) {
            LoginCallbackManager.getInstance().addListener(object : LoginCallback {
                override fun onLoginSuccess() {
                    showLuckyBagDialog()
                }

                override fun onLoginFailed() {}
            })
            LoginActivity.start(entryView.context)
        } else {
            showLuckyBagDialog()
            LiveTracker.clickLuckyBagEntrance()
        }
    }

    override fun onTimeout() {
    }


    private fun showLuckyBagDialog() {
        (entryView.context as LifecycleOwner).lifecycleScope.launch {
            // Any request failure becomes null, and then no dialog is shown.
            val info = try {
                luckyBagTask.getParticipantInfo(
                    luckyBagVO.liveId!!.toString(),
                    luckyBagVO.id!!.toString()
                )
            } catch (e: Exception) {
                null
            }

            if (info != null) {
                try {
                    // Both ids are asserted non-null; a null id throws here and the surrounding
                    // catch ends the attempt.
                    luckyBagDialog = LuckyBagDialog(info, luckyBagVO.liveId!!, luckyBagVO.id!!)
                    luckyBagDialog.apply {
                        bindEntryView(entryView)
                        entranceListener = requester
                    }
                    // The dialog is shown only inside YXLiveActivity, using its live fragment's
                    // parent fragment manager.
                    if (entryView.context is YXLiveActivity) {
                        luckyBagDialog.show((entryView.context as YXLiveActivity).liveFragment.parentFragmentManager, null)
                    }
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * The entrance stays invisible until its entrance animation starts.
     */
    private class EntranceAnimatorListener(private val wrapper: LuckyBagEntranceWrapper) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            wrapper.entryView.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog receives this as its entranceListener.
     */
    interface LuckyBagRequester {
        fun showCommentInput(content: String, callback: ResultCallback)
    }

    interface ResultCallback {
        fun onResult(result: String)
    }
}
