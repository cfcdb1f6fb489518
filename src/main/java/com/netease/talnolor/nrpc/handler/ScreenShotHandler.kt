/*
 * Captures the current window as an image and returns it to the web caller as a Base64 string. The
 * JSON payload sets the format through "type" and the compression through "quality". The decor
 * view's drawing cache is built, turned into a bitmap, encoded by BitmapUtils, then destroyed. A
 * reply goes out only when a callback was given.
 */
package com.netease.talnolor.nrpc.handler

import android.graphics.Bitmap
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import app.image5.BitmapUtils
import jsbridge.DefaultNativeBridge
import org.json.JSONObject
import java.util.HashMap

/**
 * 页面截图
 */
class ScreenShotHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        if (mDispatcher.getActivity() != null && !mDispatcher.getActivity().isFinishing) {
            val data = message.data
            if (data != null) {
                val jsonObject = JSONObject(data)
                val type = jsonObject.optInt("type", 0)
                val quality = jsonObject.optInt("quality", 80)
                var compressFormat = Bitmap.CompressFormat.JPEG
                // For example, type 1 gives PNG, type 2 gives WEBP, and 0 or any other value keeps
                // JPEG; quality defaults to 80.
                when (type) {
                    1 -> compressFormat = Bitmap.CompressFormat.PNG
                    2 -> compressFormat = Bitmap.CompressFormat.WEBP
                    else -> {}
                }
                val activity = mDispatcher.getActivity()
                val decorView = activity.window.decorView
                decorView.isDrawingCacheEnabled = true
                decorView.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(decorView.drawingCache)
                // Encoding happens before destroyDrawingCache below, while the drawing cache still
                // exists.
                val imageData = BitmapUtils.encodeToBase64String(bitmap, compressFormat, quality)
                decorView.destroyDrawingCache()
                if (callBack != null) {
                    val map: MutableMap<String?, Any?> = HashMap()
                    map["imageData"] = imageData
                    callBack.accept(map)
                }
            }
        }
    }
}
