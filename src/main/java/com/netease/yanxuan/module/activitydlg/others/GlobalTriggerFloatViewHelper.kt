/*
 * Builds a fixed, non-draggable 60dp floating window inside a given root view, fills it from a
 * reach floating-window record, and acts on clicks by the record's type. initialize must run
 * before bindData, because bindData writes to the lateinit float view that setupFloatView creates.
 * When the context is a LifecycleOwner, the helper observes it and, on destroy, asks
 * GlobalTriggerDialogDisplayer to drop the helper for that activity. Type 0 opens the record's
 * scheme address; types 1 and 2 hand off to a CRMFloatHelper whose two callbacks both hide the
 * window.
 */
package com.netease.yanxuan.module.activitydlg.others

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import util.ScreenUtils2
import com.netease.talnolor.module.activitydlg.model.ReachFloatingWindowVO
import com.netease.yanxuan.module.base.activity.BaseActivity
import com.netease.yanxuan.module.goods.view.crm.DraggableFloatView
import app.track.TrackEvents
import app.view.ext.dpToPx
import router.SchemeRouter
import com.netease.talnolor.module.activitydlg.others.CRMFloatHelper
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer

/**
 * 全局悬浮窗
 */
class GlobalTriggerFloatViewHelper(private val context: Context, private val rootView: ViewGroup) : DefaultLifecycleObserver {

    /**
     * Reading this before setupFloatView has run throws UninitializedPropertyAccessException,
     * which applies to bindData and createFloatWindow.
     */
    private lateinit var floatView: GlobalTriggerFloatView
    private var floatWindow: DraggableFloatView? = null
    private var floatingData: ReachFloatingWindowVO? = null
    private var crmHelper: CRMFloatHelper? = null

    private val margin = 60.dpToPx()
    private val topOffset = 59.dpToPx()

    /**
     * The helper registers only when the context itself is a LifecycleOwner; otherwise onDestroy
     * never fires and the displayer is never told to drop it.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * The order matters: the window config takes floatView as its custom view, so the view must
     * exist before createFloatWindow runs.
     */
    fun initialize() {
        setupFloatView()
        createFloatWindow()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // An owner that is not a BaseActivity is passed on as null.
        GlobalTriggerDialogDisplayer.removeFloatViewHelper(owner as? BaseActivity<*>)
    }

    fun setupFloatView() {
        floatView = GlobalTriggerFloatView(context)
        // If the layout has no close view, the safe call skips it and only the body click is
        // wired.
        floatView.closeView?.setOnClickListener { onCloseClick(it) }
        floatView.setOnClickListener { onFloatClick(it) }
    }

    fun createFloatWindow() {
        val config = DraggableFloatView.FloatConfig()
        config.context = context
        config.parent = rootView
        config.customView = floatView
        config.minTop = topOffset
        config.draggable = false
        // A 60dp window at the right side, edge margin from the screen's edge and 60dp above the
        // bottom.
        config.width = margin
        config.height = margin
        config.marginRight = DraggableFloatView.edgeMargin
        config.minLeft = DraggableFloatView.edgeMargin
        config.maxRight = DraggableFloatView.edgeMargin
        config.marginBottom = margin
        config.maxBottom = margin
        floatWindow = DraggableFloatView(config)
    }

    /**
     * Both show and hide do nothing until createFloatWindow has set floatWindow.
     */
    fun showFloatWindow() {
        floatWindow?.setFloatVisibility(View.VISIBLE)
    }

    fun hideFloatWindow() {
        floatWindow?.setFloatVisibility(View.GONE)
    }

    /**
     * 绑定数据
     */
    fun bindData(data: ReachFloatingWindowVO) {
        floatingData = data
        // Each bind replaces any earlier CRMFloatHelper, and both callbacks given to it hide the
        // window.
        crmHelper = CRMFloatHelper(context, data, { hideFloatWindow() }, { hideFloatWindow() })
        // 加载悬浮窗图片
        floatView.setImage(floatingData?.imageUrl)
    }

    /**
     * 点击悬浮窗
     */
    private fun onFloatClick(view: View) {
        // The click is tracked first for every type, with an empty id when no data is bound.
        TrackEvents.clickCrmFloatDialog(floatingData?.opOrderId.orEmpty())
        // With no data, or a type other than 0, 1 or 2, nothing happens beyond the tracking call.
        when (floatingData?.type) {
            // 跳转指定页面后隐藏悬浮窗
            0 -> {
                // For type 0 with a blank scheme address, nothing happens and the window stays
                // visible.
                if (!floatingData?.schemeUrl.isNullOrBlank()) {
                    SchemeRouter.route(context, floatingData?.schemeUrl)
                    hideFloatWindow()
                }
            }
            1 -> {
                crmHelper?.activate()
            }
            2 -> {
                crmHelper?.getLuckyMoney()
            }
        }
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        // Only visibility changes: floatingData and crmHelper are kept, so showFloatWindow brings
        // the window back with the same content.
        hideFloatWindow()
    }
}
