/*
 * Installs a click listener that drops clicks arriving within interval milliseconds.
 */
package app.binding

import android.view.View

fun View.throttleClick(interval: Long, block: (View) -> Unit) {
    val listener = ThrottleClickListener(interval, block)
    setOnClickListener( listener)
}
