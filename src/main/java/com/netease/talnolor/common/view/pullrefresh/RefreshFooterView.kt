/*
 * Provides a pull-refresh footer for VideoRefreshLayout that only shows a 20dp centered
 * RoundProgressView; its pull callbacks do nothing.
 */
package com.netease.talnolor.common.view.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.util.ScreenUtils2
import com.netease.yanxuan.common.view.pullrefresh.VideoRefreshLayout

/**
 * context must be non-null because it is force-unwrapped for the FrameLayout constructor.
 */
class RefreshFooterView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context!!, attrs, defStyleAttr) {

    private var progressView: RoundProgressView? = null

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

        // In the layout editor no setup happens.
        if (isInEditMode) return

        this.clipToPadding = false

        // Lets onDraw run for this FrameLayout, which would otherwise skip drawing itself.
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On later attaches the existing spinner is kept, so it is never added twice.
        if (progressView != null) return

        // A 20dp centered spinner is created and added on the first attach.
        progressView = RoundProgressView(context)
        val progressLayoutParam = LayoutParams(ScreenUtils2.dp2px(20f), ScreenUtils2.dp2px(20f))
        progressLayoutParam.gravity = Gravity.CENTER
        progressView!!.layoutParams = progressLayoutParam

        addView(progressView)

    }

    /**
     * This and the following callbacks leave the footer unchanged for every pull state.
     */
    fun onPullStart(refreshLayout: VideoRefreshLayout) {

    }

    fun onRefreshComplete(refreshLayout: VideoRefreshLayout) {

    }

    fun onReset(refreshLayout: VideoRefreshLayout) {

    }

    fun onPulling(refreshLayout: VideoRefreshLayout, percent: Float) {

    }
}
