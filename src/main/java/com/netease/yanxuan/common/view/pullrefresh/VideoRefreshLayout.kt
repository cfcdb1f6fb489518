/*
 * Container for a single scrolling ViewGroup that adds pull-to-refresh at the top and pull-up
 * load-more at the bottom. On attach it adds a header and a footer, offset by margins so both sit
 * outside its bounds. A drag is intercepted only when the child cannot scroll further that way.
 * onTouchEvent then moves the header or footer with damping, and a release past headerHeight calls
 * refreshListener. The owner ends refreshing with resetHeaderLater and ends loading with
 * resetFooterLater.
 */
package com.netease.yanxuan.common.view.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.netease.yanxuan.R
import app.view.ext.dpToPx
import refresh.RefreshStatus
import refresh.VideoRefreshListener
import com.netease.talnolor.common.view.pullrefresh.RefreshFooterView
import com.netease.talnolor.common.view.pullrefresh.RefreshHeaderView

/**
 * 下拉刷新
 */
class VideoRefreshLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  // 刷新头部View
  private var headerView: RefreshHeaderView? = null
  // 刷新底部View
  private var footerView: RefreshFooterView? = null
  // 拖拽距释放刷新
  var headerHeight: Float = 0f
  // 子控件
  private var childView: ViewGroup? = null
  // 正在刷新
  private var refreshing: Boolean = false
  // 跟踪按下位置
  private var downY = 0f
  // 跟踪上滑滑动位置
  private var lastY = 0f
  // 阻尼效果
  private var interpolator: DecelerateInterpolator? = null
  // 下拉刷新回调
  var refreshListener: VideoRefreshListener? = null
  // 子控件刷新/加载状态
  private var canChildScrollListener: RefreshStatus? = null
  // 加载更多
  private var loadingMore = false
  // 允许上拉加载更多
  var enableLoadMore = false
  // 下拉刷新view样式
  var headerStyle: String? = "progress"

  init {
    initAttrs(context, attrs, defStyleAttr)
  }

  /**
   * Deferred through post. It acts only while loadingMore is set, so a second call does nothing.
   */
  fun resetFooterLater() {
    post {
      footerView?.apply {
        if (this@VideoRefreshLayout.loadingMore) {
          this@VideoRefreshLayout.loadingMore = false
          // 复位容器位置
          this.translationY = 0f
          // 通知加载完成
          this.onRefreshComplete(this@VideoRefreshLayout)
        }
      }
    }
  }

  fun resetHeaderLater() {
    post {
      resetHeader()
    }
  }

  /**
   * 判断是否能向上滑动
   * true：可继续向上滑动
   * false：不可继续向上滑动
   */
  fun canScrollUp(): Boolean {
    // Direction -1 asks whether the child can scroll toward its top. A load-more reported by the
    // status listener also counts as true, which blocks pull-to-refresh while loading.
    return if (childView == null) {
      false
    } else if (childView!!.canScrollVertically(-1)) {
      true
    } else {
      // 正在加载更多：视为可继续向上滑动
      canChildScrollListener?.isLoadingMore() == true
    }
  }

  /**
   * 判断是否能向下滑动
   * true：可继续向下滑动
   * false：不可继续向下滑动
   */
  fun canScrollDown(): Boolean {
    // Mirrors canScrollUp: a refresh reported by the status listener counts as scrollable, which
    // blocks load-more while refreshing.
    return if (childView == null) {
      false
    } else if (childView!!.canScrollVertically(1)) {
      true
    } else {
      // 正在刷新：视为可继续向下滑动
      canChildScrollListener?.isRefreshing() == true
    }
  }

  /**
   * 复位
   */
  fun resetHeader() {
    if (childView != null && headerView != null) {
      headerView!!.translationY = 0f
      headerView!!.onRefreshComplete(this)
    }
    // The flag is cleared even when no header exists yet, so touch handling resumes.
    refreshing = false
  }

  /**
   * 初始化
   */
  fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    if (isInEditMode) {
      return
    }
    val childCount = childCount
    if (childCount > 1) {
      throw RuntimeException("can only have one child widget")
    }
    val a = context.obtainStyledAttributes(attrs, R.styleable.VideoRefreshLayout, defStyleAttr, 0)
    // A missing or empty attribute falls back to "progress".
    headerStyle = a.getString(0)
    if (headerStyle.isNullOrEmpty()) {
      headerStyle = "progress"
    }
    a.recycle()
    interpolator = DecelerateInterpolator(10f)
    // 80dp serves both as the header's height and as the release threshold for refresh and
    // load-more.
    headerHeight = 80.dpToPx().toFloat()
  }

  /**
   * 开始刷新加载更多
   */
  fun startLoadMore() {
    loadingMore = true
    footerView?.onReset(this)
    if (refreshListener != null) {
      refreshListener!!.onLoadMore(this)
    }
  }

  /**
   * 开始刷新
   */
  fun startRefresh() {
    refreshing = true
    headerView?.onReset(this)
    if (refreshListener != null) {
      refreshListener!!.onRefresh(this)
    }
  }

  /**
   * 添加到窗口之后的操作
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The first child must be a ViewGroup, or the cast throws. With no child, setup is retried on
    // the next attach.
    childView = getChildAt(0) as ViewGroup?
    if (childView == null) {
      return
    }
    if (headerView != null) {
      return
    }
    // 初始化头部View
    headerView = RefreshHeaderView(context)
    val headerLp = LayoutParams(LayoutParams.MATCH_PARENT, headerHeight.toInt())
    headerLp.gravity = Gravity.TOP
    // The negative margin hides the header just above the top edge, and a translationY of
    // headerHeight brings it fully into view.
    headerLp.topMargin = -headerHeight.toInt()
    headerView!!.layoutParams = headerLp
    headerView!!.style = headerStyle
    setHeaderView(headerView!!)
    // 初始化底部View
    footerView = RefreshFooterView(context)
    val footerLp = LayoutParams(LayoutParams.MATCH_PARENT, 80.dpToPx())
    footerLp.gravity = Gravity.BOTTOM
    // The footer is pushed below the bottom edge by headerHeight. It is brought into view by a
    // negative translationY.
    footerLp.bottomMargin = -headerHeight.toInt()
    footerView!!.layoutParams = footerLp
    setFooterView(footerView)
  }

  /**
   * 拦截事件
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // While refreshing, every event is intercepted, so the child receives no touches until
    // resetHeader runs.
    if (refreshing) {
      return true
    }
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downY = ev.y
        lastY = downY
      }

      MotionEvent.ACTION_MOVE -> {
        // dy is measured from the down point, not from the previous move.
        val dy = ev.y - downY
        // 下拉刷新
        if (dy > 0 && !canScrollUp()) {
          headerView?.onPullStart(this)
          return true
        }
        // 上滑加载更多
        if (dy < 0 && !canScrollDown() && enableLoadMore) {
          if (footerView != null && !loadingMore) {
            footerView!!.onPullStart(this)
          }
          return true
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * 处理事件
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (refreshing) {
      return super.onTouchEvent(event)
    }
    when (event.action) {
      MotionEvent.ACTION_MOVE -> {
        lastY = event.y
        if (childView == null) {
          return true
        }
        val dy = lastY - downY
        // 下拉刷新
        if (dy > 0 && !canScrollUp()) {
          // Drag is clamped to 0..2×headerHeight, then damped. With headerHeight 80 and dy 80 the
          // input is 0.5, giving 1−0.5^20 ≈ 1 and translateY ≈ 40; dy 160 gives exactly 80. The
          // threshold is therefore reached only near twice headerHeight of finger travel.
          val height = 0f.coerceAtLeast((headerHeight * 2).coerceAtMost(dy))
          val tan = 2f
          val translateY = (interpolator!!.getInterpolation(height / headerHeight / tan) * height / tan)
          // 拉动进度
          val fraction = translateY / headerHeight
          if (headerView != null) {
            headerView!!.translationY = translateY
            headerView!!.onPulling(this, fraction)
          }
        }
        // 上滑加载更多
        else if (dy < 0 && !canScrollDown()) {
          // With load-more disabled, the move is consumed and the footer stays still.
          if (!enableLoadMore) {
            return true
          }
          // Same damping as the header, with signs flipped: dy is clamped to −2×headerHeight..0
          // and translateY comes out negative.
          val height = 0f.coerceAtMost((-headerHeight * 2).coerceAtLeast(dy))
          val tan = 2f
          val translateY = -(interpolator!!.getInterpolation(-height / headerHeight / tan) * -height / tan)
          val fraction = -translateY / headerHeight
          if (footerView != null) {
            footerView!!.translationY = translateY
            footerView!!.onPulling(this, fraction)
          }
        }
        return true
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        if (childView == null) {
          return true
        }
        // 下拉刷新
        if (headerView != null) {
          // Since translateY tops out at headerHeight, only a near-full drag starts a refresh. The
          // header is then parked fully in view.
          if (headerView!!.translationY >= headerHeight) {
            startRefresh()
            headerView!!.translationY = headerHeight
          } else {
            headerView!!.translationY = 0f
          }
        }
        // 上滑加载更多
        if (footerView != null) {
          // loadingMore stops a second onLoadMore while one is running; the footer still parks at
          // its loading position.
          if (footerView!!.translationY <= -headerHeight) {
            if (!loadingMore) {
              startLoadMore()
            }
            // 停留在loading位置
            footerView!!.translationY = -headerHeight
          } else {
            footerView!!.translationY = 0f
          }
        }
      }
      else -> {
        // ACTION_DOWN and any other action go to FrameLayout's default handling.
        return super.onTouchEvent(event)
      }
    }
    return true
  }

  /**
   * The status consulted by canScrollUp and canScrollDown when the child itself reports it cannot
   * scroll.
   */
  fun setChildCanScrollListener(canChildScrollListener: RefreshStatus) {
    this.canChildScrollListener = canChildScrollListener
  }

  private fun setHeaderView(view: View) {
    addView(view)
  }

  private fun setFooterView(view: View?) {
    addView(view)
  }

  companion object
}
