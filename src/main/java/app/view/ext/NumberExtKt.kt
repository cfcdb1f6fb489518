/*
 * Helpers for numbers: unit conversion between dp and px, count and byte-size text, null defaults,
 * and resource lookups through ResourceUtil.
 */
@file:JvmName("NumberExtKt")

package app.view.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.util.ResourceUtil
import com.netease.yanxuan.application.AppContext
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Prints at most two decimals and drops trailing zeros, so 2 prints as "2".
 */
val decimalFormat = DecimalFormat("#.##")

fun Number.dpToPx(): Int {
  // Scales by the system display density, while pxToDp reads the density from the application
  // context.
  return (this.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun Number.pxToDp(): Int {
  val density = AppContext.get().resources.displayMetrics.density
  return (this.toFloat() / density).roundToInt()
}

fun Int.halfDpToPx(): Int {
  // The halving is integer division before scaling, so 5 becomes 2 dp.
  return (this / 2).dpToPx()
}

fun formatCount(count: Int, thousandSuffix: String = "K", tenThousandSuffix: String = "W"): String {
  if (count < 1000) return count.toString()
  return when {
    // For example, 1500 gives "1.5K" and 25000 gives "2.5W".
    count in 1000..9999 -> "${(count.div(1000f)).roundFloat(1)}${thousandSuffix}"
    else -> "${(count.div(10000f)).roundFloat(1)}${tenThousandSuffix}"
  }
}

fun Number.nonZeroOrNull(): Number? {
  // Negative values give null too. A fraction such as 0.5 truncates to 0 and also gives null.
  return if (this.toInt() > 0) this else null
}

fun Number.toNonZeroInteger(): Int? {
  return nonZeroOrNull()?.toInt()
}

fun @receiver:DrawableRes Int.getDrawableById(): Drawable {
  return ResourceUtil.getDrawable(this)
}

fun Float.roundFloat(digits: Int): Float {
  // Formats the value with exactly `digits` decimals in the default locale, then parses the text
  // back. If parsing yields null, the unrounded value is returned. For example, 1.26f with 1 digit
  // gives 1.3f.
  return NumberFormat.getInstance().apply {
    minimumFractionDigits = digits
    maximumFractionDigits = digits
  }.format(this).let { NumberFormat.getInstance().parse(it)?.toFloat() } ?: this
}

fun Long?.orZero() = this ?: 0L

fun Double?.orZero() = this ?: 0.0

@ColorInt
fun Int.resToColor(): Int {
  return ResourceUtil.getColor(this)
}

//单位：px
fun Int.resToPx(): Int {
  return ResourceUtil.getDimensionPixelSize(this)
}

//文件Size转换，bytes single
fun Long.formatByteSize(): String {
  return when {
    this < 1024 -> decimalFormat.format(this) + "B"
    // The division is on Long values, so 2048 gives "2KB".
    this in 1024..1048575 -> decimalFormat.format(this / 1024) + "KB"
    else -> decimalFormat.format(this / 1048576) + "MB"
  }
}

@Suppress("SpreadOperator")
fun Int.formatString(vararg objects: Any?): String {
  return ResourceUtil.getFormattedString(this, *objects)
}
