/*
 * Builds a list-style retention dialog whose subtitle shows either the model's description or a
 * live countdown to its end time. createView inflates the binding. createDialog uses that binding
 * after super.createDialog() returns and chooses what the subtitle shows. The countdown timer is
 * created lazily on first use and runs until it finishes or cancelCountDown is called.
 */
package com.netease.yanxuan.module.pay.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog3.ListDialogBuilder
import com.netease.yanxuan.databinding.DialogListCustomDetentionStyle1Binding
import com.netease.talnolor.httptask.orderpay.OrderRetainVO
import java.text.DecimalFormat

/**
 * 挽留相关Dialog弹窗
 */
class NewCustomOptDetentionListDialog(context: Context, model: OrderRetainVO) : ListDialogBuilder(context) {

    lateinit var binding: DialogListCustomDetentionStyle1Binding

    /**
     * Supplies desc and endTime, which decide the subtitle's content in createDialog.
     */
    var retainVO: OrderRetainVO = model

    /**
     * The "00" pattern pads each time part to two digits, for example 5 becomes "05", while hours
     * above 99 print in full.
     */
    var decimalFormat = DecimalFormat("00")

    private val countDownTimer by lazy {
        // Remaining time is endTime minus now, with a null endTime taken as 0 and the result
        // clamped at 0, so an end time already past gives a timer with nothing left to count.
        val millisInFuture = ((retainVO.endTime ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L)
        object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 剩余时间按 时:分:秒 显示
                val totalSeconds = millisUntilFinished / 1000
                // For example, 3725000 ms gives 3725 s, then 1 hour, 2 minutes and 5 seconds,
                // shown as "01:02:05".
                val hours = totalSeconds / 3600
                val minutes = totalSeconds % 3600 / 60
                val seconds = totalSeconds % 60
                binding.subTitle.text =
                    "${decimalFormat.format(hours)}:${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}"
            }

            // Nothing happens at the end, so the subtitle keeps the text from the last tick.
            override fun onFinish() {
            }
        }
    }

    override fun createDialog(): AlertDialog {
        val dialog = super.createDialog()

        // A non-empty desc takes priority. The countdown starts only when endTime is positive, and
        // otherwise the subtitle is hidden.
        if (!TextUtils.isEmpty(retainVO.desc)) {
            binding.subTitle.text = retainVO.desc
        } else {
            if ((retainVO.endTime ?: 0L) > 0L) {
                countDownTimer.start()
            } else {
                binding.subTitle.visibility = View.GONE
            }
        }
        return dialog
    }

    override fun createView(context: Context): View {
        binding = DialogListCustomDetentionStyle1Binding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Because the timer is lazy, calling this before any countdown has started first builds the
     * timer from the current end time and then cancels it.
     */
    fun cancelCountDown() {
        countDownTimer.cancel()
    }

}
