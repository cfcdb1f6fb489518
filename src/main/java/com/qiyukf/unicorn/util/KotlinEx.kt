/*
 * Extension functions that set a View's visibility, including one that picks visible or gone from
 * a boolean.
 */
package com.qiyukf.unicorn.util

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
