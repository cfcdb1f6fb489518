package span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds a text piece by piece; each configure call appends one piece with its style.
 */
class SpanBuilder {
    val text = SpannableStringBuilder()

    fun configure(text: String, boldItalic: Boolean = false) {
        val start = this.text.length
        this.text.append(text)
        if (boldItalic) {
            this.text.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, this.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun TextView.showSpan(block: SpanBuilder.() -> Unit) {
    text = SpanBuilder().apply(block).text
}
