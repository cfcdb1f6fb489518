/*
 * Extensions that set a view's text, color, background and visibility, and hide a TextView when
 * there is no text to show.
 */
package app.view.ext

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

inline fun <reified T : TextView> T.setTruncatedText(text: String?, maxLen: Int) {
   // A null text leaves both the view and its current text unchanged. Only an empty string hides
   // the view.
   if (text != null) {
     if (TextUtils.isEmpty(text)) {
       visibility = View.GONE
     } else {
       // For example, "abcdef" with maxLen 3 shows "abc...".
       val textToSet = if (text.length > maxLen) text.substring(0, maxLen) + "..." else text
       this.text = textToSet
       showView()
     }
   }
}

inline fun <reified T : TextView>T.setHtmlText(text :String?){
  // Both null and empty text hide the view. Otherwise the HTML is parsed in legacy mode.
  if (text.isNullOrEmpty()) {
    visibility = View.GONE
  } else {
    visibility = View.VISIBLE
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
  }
}

inline fun <reified T : TextView> T.setTextColorRes(context: Activity, colorId: Int) {
  val color = ContextCompat.getColor(context, colorId)
  this.setTextColor(color)
}

inline fun <reified T : View>T.setBackgroundRes(context: Context, @DrawableRes resId: Int){
  background = ContextCompat.getDrawable(context, resId)
}

inline fun <reified T : View> T.showView() = apply {
  // Writes visibility only when it differs, and apply returns the receiver so calls can be
  // chained.
  if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
}
