/*
 * Footer shown by VideoRefreshLayout for load-more. On its first attach it adds a centred
 * RoundProgressView. Its pull callbacks do nothing, so the footer follows the drag only through
 * the translationY that the layout sets on it.
 */
package com.netease.yanxuan.common.view.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import dimens.dpToPx

class RefreshFooterView @JvmOverloads constructor(
  context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

  private var progressView: RoundProgressView? = null

  init {
    initView(attrs, defStyleAttr)
  }

  fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
    // The preview editor skips setup.
    if (isInEditMode) {
      return
    }
    clipToPadding = false
    setWillNotDraw(false)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // After a detach and reattach the existing spinner is kept, so a second one is never added.
    if (progressView != null) return
    progressView = RoundProgressView(context)
    // A fixed 20dp spinner is centred in the footer and added the first time the view is attached.
    val lps = LayoutParams(20.dpToPx(), 20.dpToPx())
    lps.gravity = Gravity.CENTER
    progressView!!.layoutParams = lps
    addView(progressView)
  }

  fun onPullStart(refreshLayout: VideoRefreshLayout?) {
  }

  fun onPulling(refreshLayout: VideoRefreshLayout?, fraction: Float) {

  }

  fun onRefreshComplete(refreshLayout: VideoRefreshLayout?) {
  }

  fun onReset(refreshLayout: VideoRefreshLayout?) {
  }

}
