/*
 * Header shown by VideoRefreshLayout for pull-to-refresh. On its first attach it builds either a
 * bottom-aligned spinner or a white status label, chosen by style. When style is "text", the pull
 * callbacks switch the label between its pull and done messages. style must therefore be set
 * before the view is attached.
 */
package com.netease.yanxuan.common.view.pullrefresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import dimens.dpToPx

class RefreshHeaderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private lateinit var progressView: RoundProgressView
  private lateinit var textView: TextView
  /**
   * Read only on the first attach: "progress" builds the spinner and any other value builds the
   * label. The callbacks change text only for exactly "text".
   */
  var style: String? = "progress"

  init {
    initView(attrs, defStyleAttr)
  }

  fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
    if (isInEditMode) {
      return
    }
    clipToPadding = false
    setWillNotDraw(false)
  }

  fun onPullStart(refreshLayout: VideoRefreshLayout?) {
    // 下拉刷新内容
    if (style == "text") {
      // textView is lateinit, so with style "text" this needs onAttachedToWindow to have run
      // first.
      textView.text = "下拉刷新内容"
    }
  }

  fun onPulling(refreshLayout: VideoRefreshLayout?, fraction: Float) {

  }

  fun onRefreshComplete(refreshLayout: VideoRefreshLayout?) {
    // 刷新完成
    if (style == "text") {
      textView.text = "刷新完成"
    }
  }

  fun onReset(refreshLayout: VideoRefreshLayout?) {
    // 还原界面
    if (style == "text") {
      textView.text = "下拉刷新内容"
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Either view being set means the content is already built, which keeps reattaches from adding
    // a duplicate.
    if (::progressView.isInitialized || ::textView.isInitialized) {
      return
    }
    if (style == "progress") {
      progressView = RoundProgressView(context)
      val lps = LayoutParams(20.dpToPx(), 20.dpToPx())
      // Bottom gravity keeps the spinner at the header edge next to the content, and it comes into
      // view first as the header slides down.
      lps.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
      progressView.layoutParams = lps
      addView(progressView)
    } else {
      textView = TextView(context)
      textView.gravity = Gravity.CENTER
      textView.setTextColor(Color.WHITE)
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
      textView.text = "下拉刷新内容"
      val lps = LayoutParams(LayoutParams.MATCH_PARENT, 20.dpToPx())
      lps.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
      textView.layoutParams = lps
      addView(textView)
    }
  }
}
