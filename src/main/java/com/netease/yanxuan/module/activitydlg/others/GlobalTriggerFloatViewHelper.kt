package com.netease.yanxuan.module.activitydlg.others

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import util.ScreenUtils2
import com.netease.talnolor.module.activitydlg.model.ReachFloatingWindowVO
import com.netease.talnolor.module.base.activity.RootActivity
import com.netease.yanxuan.module.goods.view.crm.CrmFloatWindow
import g6.SchemeJumper
import tp.CategoryTracker
import y8.DensityUtils
import com.netease.talnolor.module.activitydlg.others.CRMFloatHelper
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer

/**
 * 全局悬浮窗
 */
class GlobalTriggerFloatViewHelper(private val context: Context, private val rootView: ViewGroup) : DefaultLifecycleObserver {

    private lateinit var floatView: GlobalTriggerFloatView
    private var floatWindow: CrmFloatWindow? = null
    private var floatingData: ReachFloatingWindowVO? = null
    private var crmHelper: CRMFloatHelper? = null

    private val margin = DensityUtils.dp2px(60)
    private val topOffset = DensityUtils.dp2px(59)

    /**
     * Registration happens only when the context is a LifecycleOwner; otherwise onDestroy is never
     * called for this helper.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * Order matters: the builder targets floatView, which is lateinit. bindData also uses
     * floatView, so it must come after this.
     */
    fun initialize() {
        setupFloatView()
        createFloatWindow()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // An owner that is not a RootActivity is passed on as null.
        GlobalTriggerDialogDisplayer.onActivityDestroy(owner as? RootActivity)
    }

    fun setupFloatView() {
        floatView = GlobalTriggerFloatView(context)
        floatView.closeView?.setOnClickListener { onCloseClick(it) }
        floatView.setOnClickListener { onFloatClick(it) }
    }

    fun createFloatWindow() {
        val builder = CrmFloatWindow.CrmBuilder(context, rootView)
        builder.setTarget(floatView)
        builder.setTopOffset(topOffset)
        builder.setCanDrag(false)
        // Starts the window at the right side: screen width minus 60dp minus EDGE_PADDING.
        builder.setOffsetX(ScreenUtils2.getScreenWidth() - margin - CrmFloatWindow.EDGE_PADDING)
        builder.setMarginStart(CrmFloatWindow.EDGE_PADDING)
        builder.setMarginEnd(CrmFloatWindow.EDGE_PADDING)
        builder.setMarginTop(margin)
        builder.setMarginBottom(margin)
        builder.setClickThrough(false)
        floatWindow = builder.build()
    }

    fun showFloatWindow() {
        floatWindow?.setVisibility(View.VISIBLE)
    }

    fun hideFloatWindow() {
        floatWindow?.setVisibility(View.GONE)
    }

    /**
     * 绑定数据
     */
    fun bindData(data: ReachFloatingWindowVO) {
        floatingData = data
        // Both callbacks only hide the window.
        crmHelper = CRMFloatHelper(context, data, { hideFloatWindow() }, { hideFloatWindow() })
        // 加载悬浮窗图片
        floatView.setImage(floatingData?.imageUrl)
    }

    /**
     * 点击悬浮窗
     */
    private fun onFloatClick(view: View) {
        // Every click is tracked, even one no branch handles; the order id is empty when no data
        // is bound.
        CategoryTracker.trackOrderClick(floatingData?.opOrderId.orEmpty())
        // Null data or a type other than 0, 1 or 2 leaves the click with only the tracking call.
        when (floatingData?.type) {
            // 跳转指定页面后隐藏悬浮窗
            0 -> {
                // With a blank scheme URL nothing jumps and the window stays visible.
                if (!floatingData?.schemeUrl.isNullOrBlank()) {
                    SchemeJumper.jump(context, floatingData?.schemeUrl)
                    hideFloatWindow()
                }
            }
            1 -> {
                crmHelper?.handleTypeOne()
            }
            2 -> {
                crmHelper?.handleTypeTwo()
            }
        }
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        hideFloatWindow()
    }
}
