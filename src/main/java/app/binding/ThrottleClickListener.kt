package app.binding

import android.view.View

internal class ThrottleClickListener(
    private val intervalMillis: Long,
    var block: (View) -> Unit
) :
    View.OnClickListener {

    /**
     * Starting at zero lets the first click through, since wall-clock millis far exceed any
     * realistic interval.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that arrive within the interval of the last accepted one
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            block.invoke(v)
        }
    }
}
