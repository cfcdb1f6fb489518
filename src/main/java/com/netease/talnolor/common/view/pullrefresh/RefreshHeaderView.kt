/*
 * Provides a pull-refresh header for VideoRefreshLayout that shows either a spinner or a text
 * label, picked from style when the view is first attached. style must be set before that attach,
 * because later changes never rebuild the child. In "text" style the callbacks switch the label
 * between a pull prompt and a completion message.
 */
package com.netease.talnolor.common.view.pullrefresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.util.ScreenUtils2
import com.netease.yanxuan.common.view.pullrefresh.VideoRefreshLayout

class RefreshHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * "progress" builds the spinner; any other value, null included, builds the text label, but
     * the callbacks update it only when the value is exactly "text".
     */
    var style: String? = "progress"
    private lateinit var roundProgressView: RoundProgressView
    private lateinit var mTextView: TextView

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        if (isInEditMode) return

        this.clipToPadding = false
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once either child exists, reattaching adds nothing new.
        if (::roundProgressView.isInitialized || ::mTextView.isInitialized) return

        // The child view is picked at the first attach from the current style.
        if (style == "progress") {
            roundProgressView = RoundProgressView(context)
            val progressLayoutParam = LayoutParams(ScreenUtils2.dp2px(20f), ScreenUtils2.dp2px(20f))
            // The 20dp spinner sits at the bottom centre of the header.
            progressLayoutParam.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            roundProgressView.layoutParams = progressLayoutParam
            addView(roundProgressView)
        } else {
            mTextView = TextView(context)
            mTextView.gravity = Gravity.CENTER
            mTextView.setTextColor(Color.WHITE)
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            mTextView.text = "下拉刷新内容"
            // Full width and 20dp tall, pinned to the bottom like the spinner.
            val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(20f))
            layoutParam.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            mTextView.layoutParams = layoutParam
            addView(mTextView)
        }
    }
    fun onPulling(refreshLayout: VideoRefreshLayout, percent: Float) {
    }

    fun onPullStart(refreshLayout: VideoRefreshLayout) {
       // mTextView exists only if the first attach saw a style other than "progress", so style
       // must not change to "text" after a spinner was built.
       if (style == "text") {
           mTextView.text = "下拉刷新内容"
       }
    }

    fun onRefreshComplete(refreshLayout: VideoRefreshLayout) {
        if (style == "text") {
            // Shows "refresh complete" until onPullStart or onReset restores the pull prompt.
            mTextView.text = "刷新完成"
        }
    }

    fun onReset(refreshLayout: VideoRefreshLayout) {
        if (style == "text") {
            mTextView.text = "下拉刷新内容"
        }
    }
}
