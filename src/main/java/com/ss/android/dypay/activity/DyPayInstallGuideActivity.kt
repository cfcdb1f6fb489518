/*
 * Guide screen shown when Douyin has to be opened or installed before paying. Every exit path
 * returns RESULT_OK with an integer "result" extra and logs a click event. The base onCreate calls
 * initViews, which binds the views and logs an impression, and then initListeners, which wires the
 * buttons. Tracking uses button code 0 for open Douyin, 3 for download and 4 for back. A result of
 * 1 means Douyin was opened, and 0 means it was not.
 */
package com.ss.android.dypay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.dypay.R
import com.ss.android.dypay.base.EventTracker
import com.ss.android.dypay.utils.DouyinHelper
import com.ss.android.dypay.utils.exitAnimation
import com.ss.android.dypay.utils.setSafeClickListener
import org.json.JSONObject

class DyPayInstallGuideActivity : BaseActivity2() {

    /**
     * The base onCreate sets isLandscape before calling this, so the layout follows the
     * orientation at creation.
     */
    override fun getLayoutId() =
        if (isLandscape) R.layout.dypay_activity_install_guide_layout_landscape else R.layout.dypay_activity_install_guide_layout

    lateinit var tvGotoDyPay: TextView
    lateinit var tvDownloadDyPay: TextView
    lateinit var tvBack: TextView
    lateinit var ivBack: ImageView

    companion object {
        // 默认返回数据
        const val defaultResult = 0
        // 以 resultData 作为返回数据结束当前页面，并执行退出动画
        fun finishWithResult(context: DyPayInstallGuideActivity, resultData: Int) {
            val intent = Intent()
            intent.putExtra("result", resultData)
            context.setResult(Activity.RESULT_OK, intent)
            context.finish()
            exitAnimation(context)
        }
    }

    /**
     * A system back press reports button 4 with result 0, the same as the two back views.
     */
    override fun onBackPressed() {
        finishWithResult(this, 0)
        reportClick(4, 0, false)
        super.onBackPressed()
    }

    override fun initViews() {
        val tvGuideContent: TextView = findViewById(R.id.tv_guide_content)
        tvGotoDyPay = findViewById(R.id.tv_goto_dypay)
        tvDownloadDyPay = findViewById(R.id.tv_goto_download)
        tvBack = findViewById(R.id.tv_dypay_back)
        ivBack = findViewById(R.id.dy_pay_back_view)
        // 曝光统计
        EventTracker.track("wallet_cashier_usedouyin_imp", JSONObject())
    }

    /**
     * Pending Douyin state is cleared only when needDouyinCheck is true. A null result leaves out
     * the "result" key, which the download button relies on.
     */
    fun reportClick(buttonName: Int, result: Int?, needDouyinCheck: Boolean) {
        if (needDouyinCheck) {
            DouyinHelper.clearPending(this)
        }
        EventTracker.track("wallet_cashier_usedouyin_click", JSONObject().apply {
            try { put("button_name", buttonName) } catch (e: Exception) { e.printStackTrace() }
            result?.let { try { put("result", it) } catch (e: Exception) { e.printStackTrace() } }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {
        ivBack.setSafeClickListener {
            finishWithResult(this, defaultResult)
            reportClick(4, defaultResult, false)
        }

        // The download button only clears the pending state and logs the click, and the screen
        // stays open.
        tvDownloadDyPay.setSafeClickListener {
            reportClick(3, null, true)
        }

        tvGotoDyPay.setSafeClickListener {
            // 跳转抖音，埋点
            val ok = DouyinHelper.openDouyin(this, null)
            // On success the click is logged directly instead of through reportClick, so the
            // pending state is not cleared. On failure it is cleared, result 0 is logged and the
            // screen stays open.
            if (ok) {
                finishWithResult(this, 1)
                EventTracker.track("wallet_cashier_usedouyin_click", JSONObject().apply {
                    try { put("button_name", 0) } catch (e: Exception) { e.printStackTrace() }
                    try { put("result", 1) } catch (e: Exception) { e.printStackTrace() }
                })
            } else {
                reportClick(0, 0, true)
            }
        }

        tvBack.setSafeClickListener {
            finishWithResult(this, defaultResult)
            reportClick(4, defaultResult, false)
        }
    }

    override fun getStatusBarColor() = resources.getColor(R.color.dypay_white)
}
