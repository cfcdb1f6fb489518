/*
 * Countdown that calls handleTimeout on the entrance activity once the full duration elapses;
 * ticks do nothing, so only the final callback has an effect.
 */
package com.ss.android.dypay.activity

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

internal class EntranceCountdownTimer(
    private val entranceActivity: DyPayEntranceActivity,
    remainsMillis: Ref.LongRef,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        entranceActivity.handleTimeout()
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
