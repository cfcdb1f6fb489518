/*
 * Turns touch events into single-click or double-click callbacks. The first ACTION_UP records its
 * time and posts a delayed message. A second ACTION_UP within the timeout withdraws that message
 * and reports a double click. Otherwise the handler reports a single click when the message runs
 * and clears both times.
 */
package com.netease.talnolor.module.shortvideo

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent

class DoubleTapDetector {
    private var firstTapTime: Long = 0
    private var secondTapTime: Long = 0
    private var doubleTapTimeout = 200L
    private var listener: TapListener? = null

    /**
     * Bound to the main looper, so onSingleClick is delivered on the main thread; message 0 is the
     * pending single click.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (listener != null && msg.what == 0) {
                listener?.onSingleClick()
                resetTapState()
            }
        }
    }

    interface TapListener {
        fun onDoubleClick()
        fun onSingleClick()
    }

    private fun resetTapState() {
        firstTapTime = 0
        secondTapTime = 0
    }

    fun setListener(listener: TapListener) {
        this.listener = listener
    }

    fun onTouchEvent(me: MotionEvent?): Boolean {
        when (me?.action) {
            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                if (firstTapTime == 0L) {
                    firstTapTime = currentTime
                    handler.sendEmptyMessageDelayed(0, doubleTapTimeout)
                } else if (secondTapTime == 0L) {
                    secondTapTime = currentTime
                    // E.g. taps at 1000 and 1150 ms differ by 150, under 200, so only a double
                    // click fires; a tap at 1250 comes after the 1200 message has already reset
                    // state, so it starts a new pair.
                    if (currentTime - firstTapTime < doubleTapTimeout) {
                        // 方式双击时，拦截单击事件
                        handler.removeMessages(0)
                        listener?.onDoubleClick()
                        resetTapState()
                    }
                    resetTapState()
                }
            }

            MotionEvent.ACTION_CANCEL -> resetTapState()

            MotionEvent.ACTION_MOVE -> {}
        }
        // Every event is consumed, including moves and other actions that are ignored.
        return true
    }
}
