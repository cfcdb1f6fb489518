package app.market

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.context.AppContextHolder
import app.util.ToastUtils

/**
 * 打开应用市场进行升级
 */
object MarketLauncher {
    /**
     * Read from the holder context when the object is first used, so that context must be
     * available by then.
     */
    private val mPackageManager = AppContextHolder.getContext().packageManager
    private val mPackageName = AppContextHolder.getContext().packageName

    /**
     * 可直接跳转应用市场详情的品牌
     */
    private val brandWhitelist = listOf("HUAWEI", "Xiaomi", "vivo", "Meizu", "OPPO")

    /**
     * 是否是支持的品牌，此品牌支持详情跳转
     * @return true，是详情可跳转品牌，可直接跳转应用详情；反之，需要其他判断
     */
    private val isSupportedBrand: Boolean
        private get() {
            val brand = Build.MANUFACTURER
            for (whiteBrand in brandWhitelist) {
                // The comparison ignores case, so "xiaomi" or "HUAWEI" both match.
                if (whiteBrand.equals(brand, true)) {
                    return true
                }
            }
            return false
        }

    /**
     * 跳转市场升级
     * @param context 上下文
     * @param url url
     */
    fun openMarket(context: Context, url: String?): Boolean {
        var isJumped = false
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse("market://details?id=$mPackageName")
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Both conditions must hold. On an unlisted brand the store intent is skipped even
            // when it would resolve.
            if (isSupportedBrand && intent.resolveActivity(mPackageManager) != null) {
                context.applicationContext.startActivity(intent)
                return true
            }
            // 无法直接跳转详情时，使用url跳转
            if (!url.isNullOrEmpty()) {
                // The same intent is reused, so `FLAG_ACTIVITY_NEW_TASK` is still set, which is
                // needed when starting from the application context.
                intent.data = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.applicationContext.startActivity(intent)
                isJumped = true
            }
        } catch (e: Exception) {
            // Any exception gives `false` and a toast. A null or empty URL also returns `false`,
            // but without a toast.
            isJumped = false
            ToastUtils.show("请跳转应用市场升级")
        }
        return isJumped
    }
}
