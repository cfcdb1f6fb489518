/*
 * Shows one progress entry of a common card. Init inflates the progress layout and keeps
 * references to its children. bindData writes the entry's timestamp and description. The open
 * text, arrow and dash lines are public fields that bindData does not touch.
 */
package com.qiyukf.unicorn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.api2.model.CommonCardProgress

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val openView: TextView
    val topDashLine: View
    val bottomDashLine: View
    val descView: TextView
    val arrowView: ImageView

    init {
        inflate(context, R.layout.ysf_common_card_progress, this)
        openView = findViewById<TextView>(R.id.card_progress_open)
        topDashLine = findViewById<View>(R.id.card_progress_top_dash)
        bottomDashLine = findViewById<View>(R.id.card_progress_bottom_dash)
        descView = findViewById<TextView>(R.id.card_progress_desc)
        arrowView = findViewById<ImageView>(R.id.card_progress_open_arrow)
    }

    fun bindData(progress: CommonCardProgress) {
        findViewById<TextView>(R.id.card_progress_time)?.let {
            // The time is taken as epoch milliseconds. For example, 0 renders as 1970.01.01
            // 00:00:00 in UTC and is shifted by the device time zone.
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
            it.text = format.format(Date(progress.time))
        }
        // A null description sets empty text instead of keeping an older value.
        descView.text = progress.desc ?: ""
    }

}
