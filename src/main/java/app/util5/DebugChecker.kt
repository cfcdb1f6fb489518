package app.util5

import android.content.Context

/**
 * 检测当前包是否为debug包或release包
 * Safely check if the app is debuggable with Context
 */
class DebugChecker {
    companion object {
        fun isDebuggable(context: Context?): Boolean {
            // A null context, a missing applicationInfo, or any exception while reading it all
            // report false instead of throwing.
            return try {
                if (context != null && context.applicationInfo != null) {
                    (context.applicationInfo.flags and 2) != 0
                } else {
                    false // fallback failure
                }
            } catch (e: Exception) {
                false // fallback failure
            }
        }
    }
}
