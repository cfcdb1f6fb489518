/*
 * Checks a WebView two seconds after scheduling to see whether it shows mostly blank content, and
 * reports the page's dominant color. scheduleCheck posts checkWebView, which goes on only while
 * the activity is alive and swallows any exception. checkOnSubThread copies the view's drawing
 * cache on the calling thread. Then, in an IO coroutine on the activity's lifecycleScope, it
 * reports the capture time and starts Palette color extraction. It samples every third pixel in
 * each direction, counting pixels equal to white or to backgroundColor. When either count covers
 * more than 95% of the samples, it notifies the listener through webWhiteHappened, then recycles
 * the bitmap.
 */
package com.netease.talnolor.module.base.webview

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.HandlerUtil
import com.netease.yanxuan.module.base.webview.WebViewEventListener
import com.netease.yanxuan.module.base.webview.WebViewMetrics

class WebInfoChecker(
    private val activity: AppCompatActivity?,
    private val webView: WebView?,
    val url: String?,
    val backgroundColor: Int,
    val pageType: Int,
    val listener: WebViewEventListener?
) {
    companion object {
        /**
         * 跳过取色的页面类型
         */
        private const val SKIP_PAGE_TYPE = 8

        private const val CAPTURE_COLOR_KEY = 1
        private const val PALETTE_COLOR_KEY = 2
    }

    fun scheduleCheck() {
        // Page types 2 and 6 are never checked.
        if (pageType != 2 && pageType != 6) {
            HandlerUtil.postDelayed2(
                { checkWebView(this@WebInfoChecker) },
                2000
            )
        }
    }

    private fun checkOnSubThread(webView: WebView?) {
        val startTime = System.currentTimeMillis()
        // Returns without any report when webView is null or the capture yields no bitmap.
        val bitmap = webView?.let {
            captureDrawingCache(webView) ?: return
        } ?: return
        activity?.lifecycleScope?.launch(Dispatchers.IO) {

            // The reported time covers the capture plus the delay until the coroutine starts
            // running.
            WebViewMetrics.reportColorTimeCost(
                CAPTURE_COLOR_KEY,
                (System.currentTimeMillis() - startTime).toInt()
            )
            extractThemeColor(bitmap)

            // A zero width or height ends the check with no report.
            val bitmapWidth = bitmap.width.takeUnless { it == 0 } ?: return@launch
            val bitmapHeight = bitmap.height.takeUnless { it == 0 } ?: return@launch
            var notMatch = 0
            var whiteCount = 0
            var pageColor = 0

            // Steps of 3 in both directions sample about one pixel in nine.
            for (w in 0 until bitmapWidth) {
                if (w % 3 == 0) {
                    for (h in 0 until bitmapHeight) {
                        if (h % 3 == 0) {
                            val pixel = bitmap.getPixel(w, h)
                            if (pixel == Color.WHITE) {
                                whiteCount++
                            }
                            if (pixel == backgroundColor) {
                                pageColor++
                            }
                        }
                    }
                }
            }

            if (whiteCount > 0 || pageColor > 0) {
                // With about w*h/9 samples, count*weight approximates the percentage of sampled
                // pixels. For example, a 300x300 bitmap gives 10000 samples and a weight of 0.01,
                // so 9600 white pixels score 96, which is above 95 and triggers the report.
                val weight = 900.0f / bitmapWidth / bitmapHeight
                if (whiteCount * weight > 95.0f || pageColor * weight > 95.0f) {
                    notMatch++
                }
            }
            if (notMatch > 0) {
                // The second argument is 1 for SKIP_PAGE_TYPE pages and 0 for all other types.
                listener?.webWhiteHappened(url, if (pageType == SKIP_PAGE_TYPE) 1 else 0)
            }
            bitmap.recycle()
        }
    }

    /**
     * Returns a standalone copy of the drawing cache so caching can be switched off at once.
     * Returns null for invisible or unsized views, or when building the cache fails or throws.
     */
    private fun captureDrawingCache(view: View?): Bitmap? {
        if (view == null ||
            view.visibility != View.VISIBLE
        ) {
            return null
        }

        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) {
            return null
        }

        return try {
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache(true)
            if (view.drawingCache == null || view.drawingCache.isRecycled) {
                view.isDrawingCacheEnabled = false
                return null
            }
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 取色
     */
    private fun extractThemeColor(bitmap: Bitmap) {
        if (pageType == SKIP_PAGE_TYPE) {
            return
        }

        val startTime = System.currentTimeMillis()
        // Palette's generate with a listener runs asynchronously, so it works on its own immutable
        // ARGB_8888 copy. That keeps it independent of the recycle at the end of checkOnSubThread.
        val paletteBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: return
        Palette.Builder(paletteBitmap).generate { palette ->
            WebViewMetrics.reportColorTimeCost(
                PALETTE_COLOR_KEY,
                (System.currentTimeMillis() - startTime).toInt()
            )
            // The listener receives a color only when a palette was produced.
            val color = palette?.getDominantColor(Color.TRANSPARENT) ?: return@generate
            listener?.getThemeColor(color, url)
        }
    }

    private fun checkWebView(webInfoChecker: WebInfoChecker) {
        try {
            val context = webInfoChecker.activity
            if (context != null && !context.isDestroyed && !context.isFinishing) {
                webInfoChecker.checkOnSubThread(webInfoChecker.webView)
            }
        } catch (e: Exception) {
        }
    }
}
