/*
 * Shows a string in Compose through one remembered Android TextView hosted by AndroidView, copying
 * TextStyle fields onto that view on every update. Line height and indents are turned into pixels
 * during composition, using the current density. The update block then uses those pixel values. A
 * layout modifier on the caller's modifier reports the same TextView's baseline as FirstBaseline,
 * so the view can line up with other Compose text.
 */
package com.netease.talnolor.compose

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import font.FontUtils
import kotlin.math.roundToInt

/**
 * 使用 TextView 的 AndroidView 来做文本展示，
 * 并通过 layout 修正首行基线，使其与其它 compose 文本保持对齐，详细见 modifier 参数
 */
@Composable
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // 用于获取主题对应的 font
    val context = LocalContext.current
    // One instance survives recomposition, and the factory returns it, so the layout block reads
    // the baseline of the view actually shown.
    val textView = remember { TextView(context) }
    // Line height in pixels, or null when unspecified; for example 20.sp at density 2 and font
    // scale 1 gives 40f.
    val complexUnit = if (style.lineHeight == TextUnit.Unspecified) {
        null
    } else {
        LocalDensity.current.run { style.lineHeight.toPx() }
    }
    // A null textIndent or a non-positive first-line indent both give 0f, which later skips the
    // span.
    val firstIndent = style.textIndent?.let {
        if (it.firstLine > 0.sp) LocalDensity.current.run { it.firstLine.toPx() } else 0f
    } ?: 0f
    val restIndent = style.textIndent?.let {
        if (it.restLine > 0.sp) LocalDensity.current.run { it.restLine.toPx() } else 0f
    } ?: 0f


    // Added after the caller's modifiers, so the baseline is reported after any padding or sizing
    // they apply.
    val compModifier = modifier
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)

            // 使用 textView 的 baseline 作为首行基线，使 AndroidView 能与其它文本对齐
            val alignmentLines = mapOf<AlignmentLine, Int>(
                FirstBaseline to textView.baseline
            )
            // Keeps the measured size and position unchanged and only adds the alignment line.
            layout(placeable.width, placeable.height, alignmentLines) {
                placeable.place(0, 0)
            }
        }

    AndroidView(
        factory = {
            textView
        }, modifier = compModifier,
    ) {
        it.text = text
        it.setTextColor(style.color.toArgb())
        if (style.fontSize != TextUnit.Unspecified) {
            // The raw number goes to TextView.textSize, which treats it as sp, so 14.sp sets 14
            // sp.
            it.textSize = style.fontSize.value
        }

        // 字重 1~500 按常规字重处理，其它统一折叠为 bold
        val weight = style.fontWeight
        // For the Gilroy family, a null weight or a weight of 1 to 500 uses the regular typeface,
        // and any other weight uses the bold one; other families get null.
        val isGilroy = style.fontFamily == FontUtils.gilroyFontFamily
        val typeface: Typeface? = if (isGilroy) {
            if (weight != null) {
                if (weight.weight in 1..500) {
                    FontUtils.getRegularTypeface(context)
                } else {
                    FontUtils.getBoldTypeface(context)
                }
            } else {
                FontUtils.getRegularTypeface(context)
            }
        } else null

        it.typeface = typeface

        // Bold styling is only requested for non-Gilroy families, because for Gilroy the weight is
        // already chosen through the typeface.
        val theBold = if (!isGilroy && weight != null && weight.weight !in 1..500) {
            Typeface.BOLD
        } else Typeface.NORMAL

        it.setTypeface(it.getTypeface(), theBold)

        val textDecoration = style.textDecoration
        // Both paint flags are written on every update, because the reused TextView would
        // otherwise keep flags from an earlier style.
        if (textDecoration != null && textDecoration != TextDecoration.None) {
            it.paint.isUnderlineText = textDecoration.contains(TextDecoration.Underline)
            it.paint.isStrikeThruText = textDecoration.contains(TextDecoration.LineThrough)
        } else {
            it.paint.isUnderlineText = false
            it.paint.isStrikeThruText = false
        }

        // Justify, a null alignment and any unlisted value all fall back to view start.
        it.textAlignment = when (style.textAlign) {
            TextAlign.Start, TextAlign.Left, TextAlign.Justify -> View.TEXT_ALIGNMENT_VIEW_START
            TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
            TextAlign.Right, TextAlign.End -> View.TEXT_ALIGNMENT_VIEW_END
            null -> View.TEXT_ALIGNMENT_VIEW_START
            else -> View.TEXT_ALIGNMENT_VIEW_START
        }
        // Without font padding, the line height and baseline follow the font metrics alone.
        it.includeFontPadding = false

        // 未指定行高时使用字体默认高度
        TextViewCompat.setLineHeight(it, complexUnit?.toInt() ?: it.paint.getFontMetricsInt(null))
        it.maxLines = maxLines
        it.minLines = minLines
        // Every overflow mode other than Ellipsis clears ellipsizing.
        it.ellipsize = if (overflow == TextOverflow.Ellipsis) TextUtils.TruncateAt.END else null

        // 首行缩进通过 LeadingMarginSpan 实现
        if (firstIndent > 0) {
            // Replaces the plain text set above. Standard(first, 0) indents only the first line of
            // each paragraph.
            val spannableText = SpannableString(text)
            val indentSpan =
                LeadingMarginSpan.Standard(firstIndent.roundToInt(), 0)
            spannableText.setSpan(indentSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = spannableText
        }

        // 其余行缩进通过 paddingLeft 实现
        if (restIndent > 0) {
            // The padding shifts every line, so the first line is inset by both amounts; with a
            // first-line indent of 16px and a rest indent of 8px, the first line starts at 24px
            // and the rest at 8px.
            it.setPadding(
                restIndent.roundToInt(), it.paddingTop,
                it.paddingRight, it.paddingBottom
            )
        }
    }
}
