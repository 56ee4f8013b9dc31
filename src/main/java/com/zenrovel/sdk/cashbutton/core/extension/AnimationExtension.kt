/*
 * Runs fade and scale-in view animations, showing the view first and relaying animation events to
 * an optional callback or an end lambda. fadeIn and fadeOut attach an AlphaAnimation whose
 * listener forwards start, repeat and end to an AnimationEventCallback. scaleIn groups a centred
 * scale and an alpha change into one AnimationSet that keeps its end state. The View extensions
 * only pass the receiver to these functions, with scaleIn running willStart before the animation
 * begins.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AlphaAnimation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback

internal object AnimationExtension {

    internal fun fadeIn(view: View, duration: Long = 300L, callback: AnimationEventCallback? = null) {
        // Made visible before animating, since an animation on a gone or invisible view does not
        // show.
        view.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
            this.duration = duration
            // Every event goes to the callback when one is given; with null, the events are
            // dropped.
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    callback?.onAnimationStart(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    callback?.onAnimationRepeat(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    callback?.onAnimationEnd(animation)
                }
            })
        }
        view.startAnimation(animation)
    }

    internal fun fadeOut(view: View, duration: Long = 300L, callback: AnimationEventCallback? = null) {
        // The view is set visible here too, so a hidden view can fade out from full opacity, and
        // nothing here hides it when the fade ends.
        view.visibility = View.VISIBLE
        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            this.duration = duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    callback?.onAnimationStart(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    callback?.onAnimationRepeat(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    callback?.onAnimationEnd(animation)
                }
            })
        }
        view.startAnimation(animation)
    }

    internal fun scaleIn(
        view: View,
        fromX: Float = 0.0f,
        toX: Float = 1.0f,
        fromY: Float = 0.0f,
        toY: Float = 1.0f,
        fromAlpha: Float = 0.0f,
        toAlpha: Float = 1.0f,
        interpolator: Interpolator = LinearInterpolator(),
        duration: Long = 300L,
        callback: () -> Unit = {}
    ) {
        val animationSet = AnimationSet(true).apply {
            // Keeps the last frame applied after the set ends, so the view stays at toX, toY and
            // toAlpha instead of jumping back to its unanimated state.
            fillAfter = true
            // Passing true to AnimationSet makes both child animations use this shared
            // interpolator.
            this.interpolator = interpolator
            // AnimationEventCallback works as the listener here, and only the end event reaches
            // the callback lambda.
            setAnimationListener(object : AnimationEventCallback() {
                override fun onAnimationEnd(animation: Animation) {
                    callback.invoke()
                }
            })
        }

        //--------------
        // Scale Animation
        val startScale = fromX
        // toX is the end scale for the x axis alone; the y axis uses fromY and toY on its own.
        val endScale = toX
        val centerX = 1
        val pivotX = 0.5f
        val centerY = 1
        val pivotY = 0.5f
        // 1 is passed as the pivot type on each axis with 0.5 as the pivot value. With the
        // defaults the view grows from 0 to full size while its alpha goes from 0 to 1 over 300
        // ms.
        val scaleAnimation = ScaleAnimation(startScale, endScale, fromY, toY, centerX, pivotX, centerY, pivotY)
        scaleAnimation.duration = duration

        //--------------
        // Alpha Animation
        val startAlpha = fromAlpha
        val endAlpha = toAlpha
        val alphaAnimation: AlphaAnimation = AlphaAnimation(startAlpha, endAlpha).apply {
            this.duration = duration
        }

        //--------------
        // Add
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)

        //--------------
        // start with visible
        view.visibility = View.VISIBLE
        view.startAnimation(animationSet)
    }

    // The screens call these as extensions on the view they animate.
    @JvmName("fadeInView")
    internal fun View.fadeIn(duration: Long = 300L, callback: AnimationEventCallback? = null) = fadeIn(this, duration, callback)

    /**
     * Without JvmName these extensions would compile to the same JVM signature as the fadeIn and
     * fadeOut functions above, since the receiver becomes a leading View parameter.
     */
    @JvmName("fadeOutView")
    internal fun View.fadeOut(duration: Long = 300L, callback: AnimationEventCallback? = null) = fadeOut(this, duration, callback)

    internal fun View.scaleIn(
        interpolator: Interpolator = LinearInterpolator(),
        duration: Long = 300L,
        willStart: () -> Unit = {},
        onEnd: () -> Unit = {}
    ) {
        // willStart runs synchronously before the animation starts, while onEnd becomes the set's
        // end callback.
        willStart()
        scaleIn(this, interpolator = interpolator, duration = duration, callback = onEnd)
    }
}
