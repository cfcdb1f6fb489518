/*
 * Manages a draggable floating live window. setLiveInfo filters by time window, stores the info
 * and creates the view once. It then loads video or a cover image and observes the activity
 * lifecycle. When the view reports it is prepared, a controller is built once through the
 * subclass's configureController, and the live id is checked for change. Lifecycle events pause,
 * resume and unregister. A close removes the view, and a click routes to the scheme.
 */
package com.netease.yanxuan.module.live.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.ScreenUtils2
import app.view.ext.dpToPx
import com.netease.yanxuan.module.goods.view.crm.DraggableFloatView
import com.netease.yanxuan.config.ConfigManager
import router.SchemeRouter
import kotlin.math.roundToInt

/**
 *
 * 小窗视频直播抽取通用构造类
 *  */
abstract class MeldeBexDraggableViewManager(
    private val mContext: Context,
    private val container: ViewGroup?
) :
    MeldeBexView.OnFloatCloseListener, LifecycleObserver,
    MeldeBexView.OnLivePreparedListener, View.OnClickListener {

    companion object {
        private const val FLOAT_ANIM_DURATION = 500
    }

    /**
     * On a 1080 px wide screen, 226.8 rounds to 227 px, then 5dp is added.
     */
    private val floatWidth = (ScreenUtils2.getScreenWidth() * 0.21).roundToInt() + 5.dpToPx()
    /**
     * Height is 1.75 times the already padded width, plus 7dp; a 240 px width gives 420 px plus
     * 7dp.
     */
    private val floatHeight = (floatWidth * 1.75).roundToInt() + 7.dpToPx()

    var liveInfo: CommonLiveInfoVO? = null
        /**
         * The JVM name keeps this private setter from clashing in signature with the public
         * setLiveInfo method.
         */
        @JvmName("updateLiveInfo") private set

    var floatView: MeldeBexView? = null
        private set

    var floatController: DraggableFloatView? = null
        private set

    var isPrepared = false
        private set

    var currentLiveId: Long? = null

    open fun setLiveInfo(newInfo: CommonLiveInfoVO?) {
        // Null only hides the view; the previous liveInfo is kept.
        if (newInfo == null) {
            setFloatVisibility(View.GONE)
            return
        }

        // 非强制显示时，仅在直播时间段内显示
        val currentTime = System.currentTimeMillis()
        // A null forceShow counts as not forced, and both bounds are inclusive: with start 1000,
        // end 2000 and now 2001, the view is hidden.
        if (newInfo.forceShow != true && (currentTime < newInfo.startTime || currentTime > newInfo.endTime)) {
            setFloatVisibility(View.GONE)
            return
        }

        // The info must be stored first because createFloatView and prepareFloatView read it.
        this.liveInfo = newInfo
        onBeforeBind() // 绑定前准备工作
        createFloatView()
        prepareFloatView()
        onLiveInfoBound() // 绑定后附加操作
        if (mContext is AppCompatActivity) {
            mContext.lifecycle.addObserver(this)
        }
    }

    // 绑定前准备（子类可覆盖）
    open fun onBeforeBind() {}

    // 绑定后附加操作（子类可覆盖）
    open fun onLiveInfoBound() {}

    // 更新浮窗显示状态（子类可覆盖）
    open fun setFloatVisibility(visibility: Int) {
        floatView?.visibility = visibility
    }

    private fun createFloatView() {
        // The view is built once and reused on later calls, so its listeners are registered only
        // once.
        if (null == floatView) {
            floatView = MeldeBexView(mContext).apply {
                setOnFloatCloseListener(this@MeldeBexDraggableViewManager)
                setOnLivePreparedListener(this@MeldeBexDraggableViewManager)
            }
        }
    }

    fun prepareFloatView() {
        if (ConfigManager.getInstance().isLiveDisabled()) {
            return
        }
        floatView?.let {
            it.liveImageUrl = liveInfo?.picUrl
            // Video wins over the cover. A cover alone calls onPrepared directly so the controller
            // is still built. With neither, nothing loads and isPrepared stays unchanged.
            if (!liveInfo?.videoUrl.isNullOrBlank()) {
                isPrepared = true
                it.setLiveDataSource(liveInfo?.videoUrl)
            } else if (!liveInfo?.picUrl.isNullOrBlank()) {
                isPrepared = true
                it.onPrepared()
                floatView?.showLiveHolder()
            }
        }

    }

    fun removeFloatView() {
        container?.removeView(floatView)
        // Clearing the controller lets the next onPrepared build a fresh one around the same
        // reused view.
        floatController = null
    }

    fun checkLiveIdChanged() {
        // On the first check, currentLiveId is null, so any stored liveId, even 0, counts as a
        // change.
        if (liveInfo?.liveId != currentLiveId) {
            currentLiveId = liveInfo?.liveId
            onLiveIdChanged()
        }
    }

    abstract fun onLiveIdChanged()

    override fun onFloatClose() {
        removeFloatView()
    }

    override fun onClick(view: View?) {
        SchemeRouter.route(mContext, liveInfo?.schemeUrl)
        onFloatClicked()
    }

    abstract fun onFloatClicked()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        floatView?.player?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        floatView?.player?.let {
            // The player restarts only if it was prepared, so a resume before loading finishes
            // does nothing.
            if (!it.isPlaying && it.isPrepared()) {
                it.start()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        if (mContext is AppCompatActivity) {
            mContext.lifecycle.removeObserver(this)
        }
        onRelease()
    }

    open fun onRelease() {}

    override fun onPrepared() {
        // The builder goes through configureController for subclass adjustments. The live id check
        // then runs only when a new controller is built.
        floatController ?: run {
            floatController = configureController(
                DraggableFloatView.FloatViewBuilder(
                    mContext,
                    container
                )
                    .setCustomView(floatView)
                    .setDraggable(true)
                    .setDuration(FLOAT_ANIM_DURATION)
                    .setClickListener(this)
                    .setHeight(floatHeight)
                    .setWidth(floatWidth)
            ).build()

            checkLiveIdChanged()
        }
    }

    abstract fun configureController(builder: DraggableFloatView.FloatViewBuilder): DraggableFloatView.FloatViewBuilder
}
