/*
 * Plays 125 ms pop animations on a view. dismissAnimation scales X and Y and fades alpha from 1 to
 * 0 together, showAnimation runs the same three from 0 to 1, and each then calls onEnd. Neither
 * changes the view's visibility, so a dismissed view stays laid out at zero scale and alpha until
 * the caller acts in onEnd.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback

internal object CashButtonActionAnimator {
    const val DURATION: Long = 125

    fun dismissAnimation(view: View, onEnd: () -> Unit = {}) {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.0F)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.0F)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F)

        val animatorSet = AnimatorSet()
        // A duration set on the AnimatorSet applies to all three child animators.
        animatorSet.duration = DURATION
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.addListener(object : AnimatorEventCallback() {
            override fun onAnimationEnd(animation: Animator) {
                view.clearAnimation()
                onEnd()
            }
        })
        animatorSet.start()
    }

    /**
     * Starts from zero scale and alpha whatever the view's current values are, so a visible view
     * jumps to hidden before it grows back.
     */
    fun showAnimation(view: View, onEnd: () -> Unit = {}) {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0F, 1.0F)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0F, 1.0F)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F)

        val animatorSet = AnimatorSet()
        animatorSet.duration = DURATION
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.addListener(object : AnimatorEventCallback() {
            override fun onAnimationEnd(animation: Animator) {
                view.clearAnimation()
                onEnd()
            }
        })
        animatorSet.start()
    }
}
