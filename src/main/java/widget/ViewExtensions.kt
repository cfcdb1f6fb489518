package widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.viewpager2.widget.ViewPager2

/**
 * This colour as a background with every corner rounded by radius px.
 */
fun ColorDrawable.roundCorner(radius: Int): Drawable = GradientDrawable().apply {
    setColor(this@roundCorner.color)
    cornerRadius = radius.toFloat()
}

/**
 * Moves the pager to item over duration ms, by dragging it page by page as a finger would.
 */
fun ViewPager2.smoothScrollToItem(item: Int, duration: Long) {
    val distance = width * (item - currentItem)
    if (distance == 0 || isFakeDragging) {
        return
    }
    var dragged = 0
    ValueAnimator.ofInt(0, distance).apply {
        this.duration = duration
        addUpdateListener {
            val value = it.animatedValue as Int
            fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }
        })
        start()
    }
}
