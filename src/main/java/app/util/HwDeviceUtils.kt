/*
 * Detects foldable devices from the manufacturer, a system feature and known device and model
 * identifiers, and caches the first result for the process. It also infers multi-window state from
 * the configuration's text.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.Log
import app.context.AppContextHolder
import java.util.Locale

object HwDeviceUtils {

    private var foldScreen: Boolean? = null
    private val foldModels = setOf(
        "TAH-AN00", "TAH-N29", "TAH-AN00M", "TAH-N29M", "RLI-AN00",
        "RLI-N29", "RHA-AN00M", "RHA-N29M", "TXL-AN00", "TXL-AN10",
        "TXL-NX9", "TET-AN00", "TET-AN10", "TET-NX9"
    )
    private val foldDevices = setOf(
        "HWTAH", "HWTAH-C", "UNKNOWNTXL", "UNKNOWNRLI", "UNKNOWNRHA",
        "HWTET"
    )

    /**
     * Any manufacturer other than HUAWEI (case-insensitive) is rejected before the feature check
     * or set lookups; otherwise any one of the three checks is enough.
     */
    private fun isFoldableDevice(context: Context): Boolean {
        return if (!"HUAWEI".equals(Build.MANUFACTURER, true)) {
            false
        } else context.packageManager.hasSystemFeature("com.huawei.hardware.sensor.posture") || foldDevices.contains(
            Build.DEVICE.uppercase(
                Locale.getDefault()
            )
        ) || foldModels.contains(
            Build.MODEL.uppercase(
                Locale.getDefault()
            )
        )
    }

    fun isFoldScreen(context: Context): Boolean {
        // The result is computed once from whichever context arrives first, and later calls reuse
        // it regardless of the context passed.
        if (HwDeviceUtils.foldScreen == null) {
            HwDeviceUtils.foldScreen = isFoldableDevice(context)
        }
        Log.i("HWUtils", "isFoldScreen: " + HwDeviceUtils.foldScreen)
        return HwDeviceUtils.foldScreen as Boolean
    }

    fun isMultiWindowMode(context: Context): Boolean {
        val configuration = context.resources.configuration
        val configText = configuration.toString()
        // Matches either marker substring anywhere in Configuration.toString().
        return configText.contains("hwMultiwindow-magic") || configText.contains("hw-magic-windows")
    }

    fun isFoldScreenCurrent(): Boolean {
        val application = AppContextHolder.getContext()
        return isFoldScreen(application)
    }
}
