/*
 * A text view that always measures to a fixed width of 72 dp and ignores layout requests once it
 * holds text.
 */
package com.netease.yanxuan.module.category.activity

import app.view.ext.dpToPx
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ScaleTextView(context: Context) : AppCompatTextView(context) {
    /**
     * After the first layout request made while text is non-empty, this becomes true and later
     * requests are dropped.
     */
    var skipRequestLayout = false

    override fun requestLayout() {
        if (!skipRequestLayout) {
            skipRequestLayout = text.isNotEmpty()
            super.requestLayout()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minTextWidth = 72.dpToPx()
        val widthMeasure = View.MeasureSpec.makeMeasureSpec(minTextWidth, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasure, heightMeasureSpec)
    }
}
