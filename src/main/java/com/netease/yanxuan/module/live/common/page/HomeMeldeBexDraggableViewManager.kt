/*
 * Runs the home page live float, sized 160 dp by 80 dp and kept below the action bar and status
 * bar. A countdown timer decides whether the float is shown. When live info is bound, this manager
 * registers with CountDownManager and calls onIntercept once at once. Each later tick calls
 * onIntercept again, which shows the float during the live, hides it otherwise and unregisters
 * once the live has ended. refreshFloatView only unregisters; it also runs before a bind, on close
 * and on release. Clicks and live-id changes send analytics with the live id and a login-based
 * user type.
 */
package com.netease.yanxuan.module.live.common.page

import android.content.Context
import android.view.View
import android.view.ViewGroup
import analytics.EventBuilderFactory
import app.account.UserSession
import app.meldebex.MeldeBexManager
import app.util.CountDownManager
import app.util.CountDownManager.CountDownListener
import app.util.ResourceUtil
import app.util.ScreenUtils2
import com.netease.yanxuan.R
import com.netease.yanxuan.module.goods.view.crm.DraggableFloatView
import com.netease.yanxuan.module.live.common.MeldeBexDraggableViewManager

class HomeMeldeBexDraggableViewManager(context: Context, rootView: ViewGroup?) :
    MeldeBexDraggableViewManager(context, rootView), CountDownListener {

    // 配置
    private val floatSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_160dp)
    /**
     * After the base close handling, the float's timer callbacks stop and no further live info is
     * requested.
     */
    override fun onFloatClose() {
        super.onFloatClose()
        refreshFloatView()
        MeldeBexManager.setRequested(true)
    }

    override fun onLiveInfoBound() {
        CountDownManager.register(this)
        // The immediate call sets visibility without waiting for the first tick; onIntercept
        // ignores the time argument.
        onIntercept(0)
    }

    override fun configureController(crmBuilder: DraggableFloatView.FloatViewBuilder): DraggableFloatView.FloatViewBuilder {
        crmBuilder.setWidth(floatSize).setMinLeft(DraggableFloatView.edgeMargin)
            .setHeight(ResourceUtil.getDimensionPixelSize(R.dimen.size_80dp))
            .setMinTop(ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight())
            .setMaxRight(DraggableFloatView.edgeMargin).setMaxBottom(DraggableFloatView.edgeMargin)
        return crmBuilder
    }


    override fun onFloatClicked() {
        // Nothing is reported while liveInfo is null.
        liveInfo?.let {
            val liveId = it.liveId
            EventBuilderFactory.newBuilder("index")
                .put("id", liveId)
                .put("userType", getUserType())
                .click("index_live")
        }
    }

    /**
     * Base release runs first, then the float's timer callbacks stop and its player is released.
     */
    override fun onRelease() {
        super.onRelease()
        refreshFloatView()
        floatView?.releasePlayer()
    }

    /**
     * Shows the float while the live is on; otherwise hides it, and stops the timer once the live
     * has ended.
     */
    override fun onIntercept(time: Long) {
        if (MeldeBexManager.isLiveNow(liveInfo)) {
            setFloatVisibility(View.VISIBLE)
        } else {
            if (MeldeBexManager.hasLiveEnded(liveInfo)) {
                refreshFloatView()
            }
            setFloatVisibility(View.GONE)
        }
    }

    /**
     * Sends the same payload as the click, but as a show event for each new live id.
     */
    override fun onLiveIdChanged() {
        liveInfo?.let {
            val liveId = it.liveId
            EventBuilderFactory.newBuilder("index")
                .put("id", liveId)
                .put("userType", getUserType())
                .show("index_live")
        }
    }


    override fun onBeforeBind() {
        // Clears any registration left from an earlier bind; onLiveInfoBound registers again
        // afterwards.
        refreshFloatView()
    }

    fun refreshFloatView() {
        CountDownManager.unregister(this)
    }

    /**
     * Returns 1 for a logged-in user and 0 otherwise.
     */
    fun getUserType() = if (UserSession.isLogin()) 1 else 0

}
