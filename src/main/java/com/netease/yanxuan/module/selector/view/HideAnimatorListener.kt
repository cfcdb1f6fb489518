/*
 * Removes a FiltersMoreOptionsView from its parent when the slide-out ends, after unregistering
 * itself; when there is no ViewGroup parent, it only unregisters.
 */
package com.netease.yanxuan.module.selector.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.ViewGroup

class HideAnimatorListener(private val animator: ObjectAnimator, private val view: FiltersMoreOptionsView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.removeListener(this)
        view.parent.let {
            if (it is ViewGroup) {
                it.removeView(view)
            }
        }
    }

}
