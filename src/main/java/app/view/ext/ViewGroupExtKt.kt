/*
 * Inflates a layout, with the receiver as the parent by default.
 */
package app.view.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun <T : ViewGroup> T.inflateView(@LayoutRes layoutId: Int, canAddToParent: Boolean = true, attachToRoot: Boolean  = false): View {
  // With a parent, the view gets layout params from this group. With attachToRoot true, inflate
  // returns the group itself rather than the new view.
  return if(canAddToParent) LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
      else LayoutInflater.from(context).inflate(layoutId, null, attachToRoot)
}
