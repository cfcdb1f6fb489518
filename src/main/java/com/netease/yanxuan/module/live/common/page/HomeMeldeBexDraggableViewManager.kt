package com.netease.yanxuan.module.live.common.page

import android.content.Context
import android.view.View
import android.view.ViewGroup
import c9.DimenUtils
import c9.FloatWindowHelper
import c9.FloatWindowHelper.FloatWindowCallback
import c9.ScreenUtils2
import com.netease.yanxuan.R
import com.netease.yanxuan.module.goods.view.crm.CrmFloatWindow
import com.netease.yanxuan.module.live.common.MeldeBexDraggableViewManager
import gh.MeldeBexPolicy
import mc.AccountHelper
import w6.TrackerBuilder

class HomeMeldeBexDraggableViewManager(context: Context, rootView: ViewGroup?) :
    MeldeBexDraggableViewManager(context, rootView), FloatWindowCallback {

    // 配置
    private val floatSize = DimenUtils.getDimenPx(R.dimen.size_160dp)
    /**
     * After the base close handling, the float is redrawn and the closed state is stored in
     * MeldeBexPolicy.
     */
    override fun onFloatClose() {
        super.onFloatClose()
        refreshFloatView()
        MeldeBexPolicy.setClosed(true)
    }

    /**
     * Registers for float window callbacks, then applies the visibility policy at once with a zero
     * time.
     */
    override fun onLiveInfoBound() {
        FloatWindowHelper.register(this)
        onIntercept(0)
    }

    override fun configureController(crmBuilder: CrmFloatWindow.CrmBuilder): CrmFloatWindow.CrmBuilder {
        // The top bound sits below the action bar plus the status bar, so the float cannot be
        // dragged over them.
        crmBuilder.setWidth(floatSize).setLeft(CrmFloatWindow.margin)
            .setHeight(DimenUtils.getDimenPx(R.dimen.size_80dp))
            .setTop(DimenUtils.getDimenPx(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight())
            .setRight(CrmFloatWindow.margin).setBottom(CrmFloatWindow.margin)
        return crmBuilder
    }


    override fun onFloatClicked() {
        getLiveInfo()?.let {
            val liveId = it.liveId
            TrackerBuilder.create("index")
                .param("id", liveId)
                .param("userType", getUserType())
                .build()
                .click("index_live")
        }
    }

    /**
     * Base release runs first, then the float is redrawn and its player released.
     */
    override fun onRelease() {
        super.onRelease()
        refreshFloatView()
        val floatView = getFloatView()
        floatView?.releasePlayer()
    }

    /**
     * Shows the float when the policy allows; otherwise the policy decides whether to redraw it
     * before hiding it.
     */
    override fun onIntercept(time: Long) {
        if (MeldeBexPolicy.shouldShowFloat(getLiveInfo())) {
            setFloatVisibility(View.VISIBLE)
        } else {
            if (MeldeBexPolicy.shouldRefreshFloat(getLiveInfo())) {
                refreshFloatView()
            }
            setFloatVisibility(View.GONE)
        }
    }

    override fun onLiveIdChanged() {
        getLiveInfo()?.let {
            val liveId = it.liveId
            TrackerBuilder.create("index")
                .param("id", liveId)
                .param("userType", getUserType())
                .expose("index_live")
        }
    }


    override fun onBeforeBind() {
        refreshFloatView()
    }

    fun refreshFloatView() {
        FloatWindowHelper.show(this)
    }

    /**
     * 1 when logged in, 0 otherwise; sent as userType in click and exposure events.
     */
    fun getUserType() = if (AccountHelper.isLogin()) 1 else 0

}
