/*
 * Shows one live-room marquee at a time inside a FrameLayout, either a text pill that scrolls
 * across the screen or a static image. setMarquee picks the variant by type. Each variant first
 * clears the pending hide, detaches and cancels the previous animator and removes the old child,
 * so a new marquee replaces the current one. Text marquees are laid out before they animate. Both
 * variants end with the view GONE: text through the animator's end listener, images through a
 * delayed hide runnable.
 */
package com.netease.yanxuan.module.live.widget.marquee

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.yanxuan.module.live.model.MarqueeVO
import app.imagepipeline.ImageLoader2
import app.view.ext.dpToPx
import app.util.ColorUtils
import app.util.ResourceUtil
import util.ScreenUtils2

/**
 * 跑马灯
 */
class LiveMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var textMarquee: TextView
    private var marquee: MarqueeVO? = null
    private var animator: ObjectAnimator? = null
    private var hasMarquee = false

    /**
     * Kept as one instance so removeCallbacks can find and drop the exact hide that
     * setImageMarquee posted.
     */
    private val hideRunnable = Runnable { hideView(this) }

    companion object {

        private fun hideView(view: LiveMarqueeView) {
            view.visibility = View.GONE
        }

        /**
         * Runs after layout, so measuredWidth is real. The text starts one screen width plus its
         * own width to the right and slides to minus its width, entering from the right and
         * leaving fully past the left edge; for example, a 1080 px screen and 300 px text animate
         * from 1380 to -300.
         */
        private fun startAnimation(view: LiveMarqueeView, vo: MarqueeVO) {
            val targetTranslationX = (ScreenUtils2.getScreenWidth() + view.textMarquee.measuredWidth).toFloat()
            val startTranslationX = (0 - view.textMarquee.measuredWidth).toFloat()
            view.animator = ObjectAnimator.ofFloat(
                view.textMarquee,
                "translationX",
                targetTranslationX,
                startTranslationX
            ).apply {
                duration = view.getPlayDuration(vo)
                // textRepeat counts passes while repeatCount counts extra ones: 3 gives 2 repeats,
                // and 0 or a negative value gives a single pass.
                repeatCount = (vo.textRepeat - 1).coerceAtLeast(0)
                addListener(view.animatorListenerAdapter)
            }
            view.visibility = View.VISIBLE
            view.animator?.start()
        }
    }

    /**
     * picPlayTime is in seconds, so 5 gives 5000 ms, and 0 or less falls back to 10 s. It is the
     * length of each pass for text and the display time for images.
     */
    fun getPlayDuration(marqueeVO: MarqueeVO): Long {
        val secondDuration = marqueeVO.picPlayTime.toLong()
        return if (secondDuration > 0) 1000L * secondDuration else 10000L
    }

    fun createBackground(textBGC: String): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 14.dpToPx().toFloat()
            // An unparseable color string makes parseColor throw, so the fixed fallback color is
            // used instead.
            setColor(
                try {
                    Color.parseColor(textBGC)
                } catch (e: Exception) {
                    Color.parseColor("#DD1A21")
                }
            )
            // An alpha of 204 out of 255 leaves the pill about 80% opaque.
            alpha = 204
        }
    }

    /**
     * Uses end() rather than cancel(), so the listener still gets onAnimationEnd and hides the
     * view.
     */
    fun cancelAnimation() {
        removeCallbacks(hideRunnable)
        animator?.apply {
            if (isRunning) {
                end()
            }
        }
    }

    fun setMarquee(marqueeVO: MarqueeVO) {
        // Types other than 0 and 1 change nothing on screen, yet hasMarquee is still set.
        when (marqueeVO.type) {
            0 -> setTextMarquee(marqueeVO)
            1 -> setImageMarquee(marqueeVO)
        }
        hasMarquee = true
    }

    private fun setImageMarquee(marqueeVO: MarqueeVO) {
        removeCallbacks(hideRunnable)
        // Listeners are removed before cancel because cancel also triggers onAnimationEnd, which
        // would otherwise hide the new marquee being set up.
        animator?.removeAllListeners()
        animator?.cancel()
        removeAllViews()
        val sdvMarquee = SimpleDraweeView(context)

        ImageLoader2.with(context)
            .load(marqueeVO.picUrl)
            .resize(ScreenUtils2.getScreenWidth(), 80.dpToPx())
            .into(sdvMarquee)

        addView(sdvMarquee)
        visibility = View.VISIBLE
        // Images do not scroll. They stay up for the play duration, then hideRunnable sets the
        // view GONE.
        postDelayed(hideRunnable, getPlayDuration(marqueeVO))
    }

    private fun setTextMarquee(marqueeVO: MarqueeVO) {
        removeCallbacks(hideRunnable)
        animator?.removeAllListeners()
        animator?.cancel()
        removeAllViews()
        // textMarquee is lateinit and assigned only here, so startAnimation can run only after a
        // text marquee has been set.
        this.textMarquee = getTextView()
        this.marquee = marqueeVO

        with(textMarquee) {
            text = marqueeVO.text
            setTextColor(ColorUtils.getColorOrDefault(marqueeVO.textColor, ResourceUtil.getColor(R.color.white)))
            background = createBackground(marqueeVO.textBGC)
        }
        addView(textMarquee)
        // INVISIBLE rather than GONE, so the new TextView still gets measured and laid out. The
        // posted start then reads its width before making the view VISIBLE.
        visibility = View.INVISIBLE
        textMarquee.post { startAnimation(this@LiveMarqueeView, marqueeVO) }
    }

    private fun getTextView(): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = ResourceUtil.getDimensionPixelSize(R.dimen.size_12dp)
            setPadding(padding, 0, padding, 0)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    topMargin = 2.dpToPx()
                    bottomMargin = 2.dpToPx()
                    gravity = Gravity.CENTER_VERTICAL
                }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp).toFloat())
            paint.isFakeBoldText = true
        }
    }

    /**
     * Shared by every animator, so a text marquee that finishes after all its repeats, or through
     * cancelAnimation, leaves the view GONE.
     */
    val animatorListenerAdapter: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        }
    }
}
