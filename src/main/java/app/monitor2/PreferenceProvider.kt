/*
 * Returns SharedPreferences through CommonPreferenceUtils with the application context from
 * SdkInitializer; a null or empty name, including the default argument, falls back to a fixed
 * default file name.
 */
package app.monitor2

import android.content.SharedPreferences
import app.util5.CommonPreferenceUtils
import app.util5.SdkInitializer

@Suppress("unused")
object PreferenceProvider {
    fun getPreferences(name: String? = null): SharedPreferences {
        if (name.isNullOrEmpty()) {
            return CommonPreferenceUtils.getPreferences(SdkInitializer.applicationContext, "com.netease.monitor.preferences")
        }
        return CommonPreferenceUtils.getPreferences(SdkInitializer.applicationContext, name)
    }
}
