/*
 * Builds rich text step by step in one shared SpannableStringBuilder: each configure call stores
 * its arguments in the public fields, then applySpans appends the text and wraps just that new
 * segment with one span per enabled option. Options use sentinel values (-1, -1f, empty string,
 * null, false) to mean "not set". attachView must run before any configure call that passes
 * clickSpan, because the bound TextView is then given a LinkMovementMethod. From Android P the
 * platform QuoteSpan and BulletSpan are used; older versions use LegacyQuoteSpan and
 * CircleBulletSpan.
 */
package com.netease.talnolor.util.span

import android.graphics.BlurMaskFilter
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MaskFilterSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Px

import spans.LegacyQuoteSpan
import spans.RoundedBorderSpan
import spans.SpaceWidthSpan

/**
 *
 * Span 实用工具类,集合所有Span效果
 *
 */
class KtxSpan {
    /**
     * lateinit, so reading it before attachView throws; applySpans only reads it when clickSpan is
     * set.
     */
    lateinit var mTextView: TextView // 绑定TextView
    /**
     * Span ranges are offsets read from this builder's length just before and after each append,
     * so segments follow one another in call order.
     */
    private val mSpanBuilder by lazy { SpannableStringBuilder() } // 富文本处理Builder对象
    private val lineSeparator = System.getProperty("line.separator")

    @Suppress("MemberVisibilityCanBePrivate")
    var text: CharSequence = "" // 需要处理的文字
    @Suppress("MemberVisibilityCanBePrivate")
    var newLine = true // 是否另起一行

    /**
     * -1 skips AbsoluteSizeSpan; the boolean below is passed as that span's second argument.
     */
    var absoluteSize = -1
    var fontFamily = ""
    var typeface: Typeface? = null
    var absoluteSizeInPx = true
    /**
     * -1.0F here and in scaleX means no RelativeSizeSpan or ScaleXSpan.
     */
    var relativeSize: Float = -1.0F
    var scaleX: Float = -1.0F
    /**
     * -1 means unset for the colour fields; as an ARGB int -1 is 0xFFFFFFFF, so opaque white is
     * read as unset.
     */
    var borderColor: Int = -1
    @ColorInt
    var foregroundColor = -1
    var backgroundColor = -1
    var alignment: Layout.Alignment? = null // 文字对齐方式
    var bold = false // 是否加粗
    var strikethrough = false // 是否加删除线
    var underline = false // 是否加底线
    var italic = false // 是否斜体
    var boldItalic = false // 是否加粗斜体
    var superscript = false // 是否上标
    var subscript = false // 是否下标
    /**
     * Both values go into a LeadingMarginSpan.Standard that is added to every segment, even when
     * they are 0.
     */
    var leadingMarginFirst = 0 // 行首缩进
    var leadingMarginRest = 0 // 非行首缩进
    /**
     * Set only by appendSpace; -1 appends the placeholder without a SpaceWidthSpan.
     */
    var spaceWidth = -1 // 空格宽度
    var spaceAfter = false // 是否在之后显示空格
    /**
     * -1 skips the quote span entirely; stripe width and colour are used only when a gap is given.
     */
    var quoteGap = -1
    var quoteStripeWidth = 2
    var quoteColor = 2
    /**
     * -1 skips the bullet span; radius, colour and gap are used only otherwise.
     */
    var bulletRadius = -1
    var bulletColor = CircleBulletSpan.defaultIndent
    var bulletGapWidth = 2
    /**
     * -1f skips the MaskFilterSpan; otherwise a BlurMaskFilter with blurStyle is built per
     * segment.
     */
    var blurRadius = -1f
    var blurStyle = BlurMaskFilter.Blur.NORMAL
    var clickSpan: ClickableSpan? = null
    var linkUrl: String? = null

    /**
     * Used for every span in applySpans; exclusive-exclusive keeps text inserted at a segment's
     * edges from taking its spans.
     */
    var spanFlags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    // 空格Span
    internal fun appendSpace(@Px width: Int, after: Boolean) {
        // Overwrites text with a literal "[space]" placeholder plus line separator, appended as
        // its own segment without running applySpans.
        this.text = "[space]$lineSeparator"
        val start = mSpanBuilder.length
        mSpanBuilder.append(this.text)
        val end = mSpanBuilder.length
        this.spaceWidth = width
        this.spaceAfter = after
        // The span uses INCLUSIVE_EXCLUSIVE rather than spanFlags, so text inserted at the segment
        // start joins it.
        if (width > -1) {
            mSpanBuilder.setSpan(SpaceWidthSpan(width), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    @Suppress("unused")
    fun configure(
        text: CharSequence,
        newLine: Boolean = false,
        absoluteSize: Int = -1,
        fontFamily: String = "",
        typeface: Typeface? = null,
        absoluteSizeInPx: Boolean = true,
        relativeSize: Float = -1.0F,
        scaleX: Float = -1.0F,
        borderColor: Int = -1,
        @ColorInt foregroundColor: Int = -1,
        backgroundColor: Int = -1,
        alignment: Layout.Alignment? = null, // 文字对齐方式
        bold: Boolean = false, // 是否加粗
        strikethrough: Boolean = false, // 是否加删除线
        underline: Boolean = false, // 是否加底线
        italic: Boolean = false, // 是否斜体
        boldItalic: Boolean = false, // 是否加粗斜体
        superscript: Boolean = false, // 是否上标
        subscript: Boolean = false, // 是否下标
        leadingMarginFirst: Int = 0, // 行首缩进
        leadingMarginRest: Int = 0, // 非行首缩进
        quoteGap: Int = -1,
        quoteStripeWidth: Int = 2,
        quoteColor: Int = 2,
        bulletRadius: Int = -1,
        bulletColor: Int = CircleBulletSpan.defaultIndent,
        bulletGapWidth: Int = 2,
        clickSpan: ClickableSpan? = null,
        linkUrl: String? = null,
        blurRadius: Float = -1f,
        blurStyle: BlurMaskFilter.Blur = BlurMaskFilter.Blur.NORMAL
    ): KtxSpan {
        // Flattens to String, e.g. "Hi" with newLine=true becomes "Hi" followed by the separator.
        // Note this parameter defaults to false while the field starts true.
        this.text = StringBuilder().append(text).append(if (newLine) lineSeparator else "").toString()
        this.absoluteSize = absoluteSize
        this.fontFamily = fontFamily
        this.typeface = typeface
        this.absoluteSizeInPx = absoluteSizeInPx
        this.relativeSize = relativeSize
        this.scaleX = scaleX
        this.borderColor = borderColor
        this.foregroundColor = foregroundColor
        this.backgroundColor = backgroundColor
        this.alignment = alignment
        this.leadingMarginFirst = leadingMarginFirst
        this.leadingMarginRest = leadingMarginRest
        this.quoteGap = quoteGap
        this.quoteStripeWidth = quoteStripeWidth
        this.quoteColor = quoteColor
        this.bulletRadius = bulletRadius
        this.bulletColor = bulletColor
        this.bulletGapWidth = bulletGapWidth
        this.clickSpan = clickSpan
        this.linkUrl = linkUrl
        this.blurRadius = blurRadius
        this.blurStyle = blurStyle

        this.bold = bold
        this.italic = italic
        this.boldItalic = boldItalic
        this.strikethrough = strikethrough
        this.underline = underline
        this.superscript = superscript
        this.subscript = subscript
        this.newLine = newLine

        // applySpans reads only the fields, so every assignment above must happen first; returning
        // this allows chained calls.
        applySpans()
        return this
    }

    private fun applySpans() {
        // Empty text appends nothing and adds no spans, though the fields keep the new values.
        if (this.text.isEmpty()) return
        // start and end bracket only the new segment, e.g. a builder of 5 chars plus "Hi" gives
        // start 5, end 7.
        val start = mSpanBuilder.length
        mSpanBuilder.append(this.text)
        val end = mSpanBuilder.length

        alignment?.let {
            mSpanBuilder.setSpan(AlignmentSpan.Standard(alignment!!), start, end, spanFlags)
        }

        clickSpan?.let {
            // An existing movement method is kept; one is set only when none is present.
            if (mTextView.movementMethod == null) {
                mTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            mSpanBuilder.setSpan(it, start, end, spanFlags)
        }

        linkUrl?.let {
            mSpanBuilder.setSpan(URLSpan(linkUrl), start, end, spanFlags)
        }

        // Each following check adds its span independently, so several styles can stack on the
        // same segment.
        if (absoluteSize != -1) {
            mSpanBuilder.setSpan(AbsoluteSizeSpan(absoluteSize, absoluteSizeInPx), start, end, spanFlags)
        }
        if (fontFamily.isNotEmpty()) {
            mSpanBuilder.setSpan(TypefaceSpan(fontFamily), start, end, spanFlags)
        }
        typeface?.let {
            mSpanBuilder.setSpan(KtxTypefaceSpan(it), start, end, spanFlags)
        }
        if (relativeSize != -1.0F) {
            mSpanBuilder.setSpan(RelativeSizeSpan(relativeSize), start, end, spanFlags)
        }
        if (scaleX != -1.0F) {
            mSpanBuilder.setSpan(ScaleXSpan(scaleX), start, end, spanFlags)
        }

        if (borderColor != -1) {
            mSpanBuilder.setSpan(RoundedBorderSpan(borderColor, 2), start, end, spanFlags)
        }
        if (foregroundColor != -1) {
            mSpanBuilder.setSpan(ForegroundColorSpan(foregroundColor), start, end, spanFlags)
        }
        if (backgroundColor != -1) {
            mSpanBuilder.setSpan(BackgroundColorSpan(backgroundColor), start, end, spanFlags)
        }
        // Added unconditionally, unlike the other spans.
        mSpanBuilder.setSpan(LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags)

        if (quoteGap != -1) {
            // The platform QuoteSpan constructor taking colour, stripe width and gap exists from
            // API 28; LegacyQuoteSpan takes gap, stripe width and colour in that order.
            val quoteSpan = if (usesModernSpans()) {
                quoteStripeWidth?.let {
                    QuoteSpan(quoteColor, quoteStripeWidth, quoteGap)
                }
            } else {
                quoteStripeWidth?.let {
                    LegacyQuoteSpan(quoteGap, quoteStripeWidth, quoteColor)
                }
            }
            mSpanBuilder.setSpan(quoteSpan, start, end, spanFlags)
        }

        if (bulletRadius != -1) {
            // BulletSpan with gap, colour and radius is an API 28 constructor, hence the version
            // check.
            val bulletSpan = if (usesModernSpans()) {
                BulletSpan(bulletGapWidth, bulletColor, bulletRadius)
            } else {
                CircleBulletSpan(bulletGapWidth, bulletRadius, bulletColor)
            }
            mSpanBuilder.setSpan(bulletSpan, start, end, spanFlags)
        }

        if (blurRadius != -1f) {
            val blurMaskFilter = BlurMaskFilter(blurRadius, blurStyle)
            mSpanBuilder.setSpan(MaskFilterSpan(blurMaskFilter), start, end, spanFlags)
        }

        // bold, italic and boldItalic each add their own StyleSpan, so setting several stacks them
        // on the segment.
        if (bold) {
            mSpanBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, spanFlags)
        }
        if (italic) {
            mSpanBuilder.setSpan(StyleSpan(Typeface.ITALIC), start, end, spanFlags)
        }
        if (boldItalic) {
            mSpanBuilder.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags)
        }
        if (strikethrough) {
            mSpanBuilder.setSpan(StrikethroughSpan(), start, end, spanFlags)
        }
        if (underline) {
            mSpanBuilder.setSpan(UnderlineSpan(), start, end, spanFlags)
        }
        if (superscript) {
            mSpanBuilder.setSpan(SuperscriptSpan(), start, end, spanFlags)
        }
        if (subscript) {
            mSpanBuilder.setSpan(SubscriptSpan(), start, end, spanFlags)
        }

        // spaceAfter is set only by appendSpace, so after one call with after=true each later
        // newLine segment is followed by another placeholder using the stored spaceWidth.
        if (spaceAfter && newLine) {
            appendSpace(spaceWidth, spaceAfter)
        }
    }

    /**
     * 绑定TextView，点击Span会为其设置LinkMovementMethod
     */
    fun attachView(view: TextView): KtxSpan {
        // Stored for applySpans, which sets its movement method when a clickSpan is applied.
        this.mTextView = view
        return this
    }

    private fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk
    /**
     * True from API 28 (Android P), selecting the platform quote and bullet spans.
     */
    private fun usesModernSpans() = isSdkAtLeast(Build.VERSION_CODES.P)
}
