/*
 * Tells the web page which of the requested apps are installed, keyed by the short names it sends.
 */
package com.netease.yanxuan.nrpc.handler

import android.content.pm.PackageManager
import app.util.JsonUtil
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge

class GetInstalledAppHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {

    /**
     * Maps each supported short name to the Android package name looked up on the device.
     */
    val platform: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("wechat", "com.tencent.mm")
            put("yixin", "im.yixin")
            put("sinaweibo", "com.sina.weibo")
            put("mqq", "com.tencent.mobileqq")
            put("alipays", "com.eg.android.AlipayGphone")
        }
    }

    private fun isAppInstall(packageName: String?): Boolean {
        // A package counts as installed when the package manager returns a launch intent for it; a
        // null name or a thrown exception yields false.
        val intent = try {
            packageName?.run {
                val packageManager: PackageManager = mDispatcher.getActivity().packageManager
                packageManager.getLaunchIntentForPackage(packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return intent != null
    }

    override fun handle(message: NativeBridgeMessage, callBack: MapCallback) {
        // With no live activity the handler returns without replying.
        if (mDispatcher.getActivity() == null || mDispatcher.getActivity().isFinishing) {
            return
        }
        val data = message.data ?: return
        // Non-string entries of the "appName" array are dropped.
        val appNameList = JsonUtil.parseJsonObject(data).getJSONArray("appName").filterIsInstance<String>()

        // Names outside the map become false without a lookup, so ["wechat", "foo"] yields wechat
        // mapped to its install state and foo mapped to false.
        val result = appNameList.associateWith {
            platform.containsKey(it) && isAppInstall(platform[it])
        }
        callBack.accept(result)
    }


}
