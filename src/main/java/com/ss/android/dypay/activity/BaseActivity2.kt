/*
 * Base activity that adds itself to ActivityStack when created and removes itself when finished or
 * destroyed. On creation it measures orientation, inflates the subclass layout, colors the status
 * bar and pads the content. It then calls onInitData, initViews and initListeners in that order,
 * so all three run after the layout and contentView exist. Because isLandscape is set before
 * setContentView, a subclass's getLayoutId can read it to pick a landscape layout.
 */
package com.ss.android.dypay.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ss.android.dypay.base.ActivityStack
import com.ss.android.dypay.utils.adjustContentPadding

abstract class BaseActivity2 : Activity() {

    var isLandscape = false //当前是否为横屏
    var contentView: ViewGroup? = null

    abstract fun getLayoutId(): Int

    /**
     * @return 状态栏颜色
     */
    abstract fun getStatusBarColor(): Int

    open fun initViews() {

    }

    open fun onInitData(savedInstanceState: Bundle?) {

    }

    open fun initListeners() {

    }

    override fun finish() {
        super.finish()
        //finish时就要移除掉
        ActivityStack.getActivities()?.remove(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getActivities()?.add(this)
        val density = resources.displayMetrics
        // Orientation comes from the current pixel size, so a 2340x1080 screen gives true and
        // 1080x2340 gives false.
        isLandscape = density.widthPixels > density.heightPixels
        setContentView(getLayoutId())
        //获取窗口根布局
        window.decorView.findViewById<ViewGroup>(android.R.id.content)?.let { contentFrameLayout ->
            (if (contentFrameLayout.childCount <= 0) null else contentFrameLayout)?.let {
                contentView = it.getChildAt(0) as? ViewGroup
            }
        }
        setSysBarColor(getStatusBarColor())
        // The last argument is false in landscape, so the padding step behaves differently from
        // portrait.
        adjustContentPadding(this, contentView, true, !isLandscape)
        onInitData(savedInstanceState)
        initViews()
        initListeners()
    }

    // 设置状态栏颜色，横屏时内容延伸到刘海区域
    private fun setSysBarColor(color: Int) {
        val sdkInt = Build.VERSION.SDK_INT
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The display cutout mode attribute only exists from API 28, so older devices skip it.
        if (isLandscape && sdkInt >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getActivities()?.remove(this)
    }
}
