/*
 * Opens a named SharedPreferences file in private mode, readable only by this app.
 */
package app.util5

import android.content.Context
import android.content.SharedPreferences

/**
 * The monitor's own preference files.
 */
object CommonPreferenceUtils {
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
