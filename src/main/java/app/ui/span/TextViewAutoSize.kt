package app.ui.span

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

 fun TextView.setUniformAutoSizeText(text: CharSequence?, maxTextSize: Int, minTextSize : Int = 1, stepGranularity : Int = 1) {
    // Auto-size is switched off first; while it is on, setTextSize is ignored.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    setText(text)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize.toFloat())

    // Launch a one-shot layout change listener to configure the auto-sizing features after the
    // original layout properties have been inflated and initialized in the text view.
    addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing the listener first makes it one-shot, so later layouts don't reapply
                // the configuration.
                removeOnLayoutChangeListener(this)
                // Auto-size the TextView to use uniform text size configuration.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this@setUniformAutoSizeText,
                    minTextSize, maxTextSize, stepGranularity, TypedValue.COMPLEX_UNIT_PX)
            }
        }
    )
}

fun TextView.setAutoSizeText(text: CharSequence?, maxTextSize: Int) {
    // This uses a minimum of 1px and a step of 1px.
    setUniformAutoSizeText(text, maxTextSize)
}
