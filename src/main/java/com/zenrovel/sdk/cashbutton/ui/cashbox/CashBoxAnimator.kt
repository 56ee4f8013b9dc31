/*
 * Animates a cash box image and its welcome message, and fades text in and out character by
 * character. The box image is a WaveDrawable whose level is read and written through boxWaveLevel;
 * intro, outro and setBoxAnimationDrawable replace that drawable and keep the level where the code
 * chooses. Text changes run in two steps: hideAnimation fades the old text out, and its last frame
 * calls showAnimation, which fades the new text in. Both steps share the spannablestring, spans,
 * alphas and isShow state, so only one text change should run at a time.
 */
package com.zenrovel.sdk.cashbutton.ui.cashbox

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.waveprogress.WaveDrawable
import java.util.ArrayList
import kotlin.math.max

/**
 * Holds the current drawable and the per-character text state for one box view and its welcome
 * message; every animation it starts runs on the views passed in here.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
internal class CashBoxAnimator(
    private val context: Context,
    private val welcomeMessageView: ImageView,
    private val boxView: ImageView
) {
    /**
     * Set only while resetSpannableString updates span colours; resetSpannable does nothing while
     * it is true, so its spans and alphas are not rebuilt partway through that loop.
     */
    private var isTextInitializing: Boolean = false
    /**
     * False while the old text fades out and true while the new text fades in; both the fade
     * direction and the hand-off from hide to show depend on it.
     */
    private var isShow = false

    /**
     * Building this drawable also sets it on boxView through getWaveDrawable, so the box shows the
     * max image at level 0 as soon as the animator is constructed.
     */
    private var mWaveDrawable: WaveDrawable = getWaveDrawable(R.drawable.avtcb_ic_cashbox_anim_max)

    /**
     * Kept so that animationBoxTouchUp can cancel a press-down scale that is still running.
     */
    private var downAnimatorSet: AnimatorSet? = null

    /**
     * Creates a determinate wave drawable at the given level and puts it on boxView as a side
     * effect; the caller still has to assign the result to mWaveDrawable.
     */
    private fun getWaveDrawable(@DrawableRes resourceId: Int, level: Int = 0): WaveDrawable {
        return WaveDrawable(this.context, resourceId).apply {
            isIndeterminate = false
            this@CashBoxAnimator.boxView.setImageDrawable(this)
            waveAmplitude = 4
            waveLength = 150
            waveSpeed = 1
            this.level = level
        }
    }

    /**
     * Reads and writes the level of whichever drawable is current, so a later
     * setBoxAnimationDrawable call keeps this value.
     */
    var boxWaveLevel: Int
        get() = this.mWaveDrawable.level
        set(value) {
            this.mWaveDrawable.level = value
        }

    /**
     * Adds 1000 with no clamping; for example, level 3000 becomes 4000, and ten calls from 0 reach
     * 10000 (MaxAnimationLevel).
     */
    fun waveUp() {
        this.boxWaveLevel += 1000
    }

    fun boxWaveDown() {
        this.boxWaveLevel -= 1000
    }

    fun clear() {
        this.mWaveDrawable.clear()
    }

    /**
     * The welcome message pops in only when AppDataStore reports the first run and the message is
     * still fully transparent, so a repeat call does not replay it.
     */
    fun intro(callback: AnimatorEventCallback) {
        if (AppDataStore.CashBox.isFirst() && this.welcomeMessageView.alpha == 0f) {
            AnimatorSet().apply {
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(welcomeMessageView, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_X, 0.5f, 1f),
                    ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_Y, 0.5f, 1f),
                    ObjectAnimator.ofFloat(welcomeMessageView, View.TRANSLATION_Y, 0.5f, 1f)
                )
                start()
            }
        }

        // Waits 1300 ms so the welcome pop-in can finish first; Handler() binds to the calling
        // thread's looper, so this must be called from a thread that has one, such as the UI
        // thread.
        Handler().postDelayed(
            {
                mWaveDrawable =
                    getWaveDrawable(R.drawable.avtcb_ic_cashbox, 10000)
                boxView.setImageDrawable(mWaveDrawable)
                AnimatorSet().apply {
                    duration = 1000
                    playTogether(
                        ObjectAnimator.ofFloat(boxView, View.ROTATION, 10f, -10f, 10f, -10f, 0f)
                    )
                    interpolator = OvershootInterpolator()
                    addListener(object : AnimatorEventCallback() {
                        // After the shake, a 100 ms bounce plays and the box switches to the max
                        // image at level 10000, and only then is the caller's callback run.
                        override fun onAnimationEnd(animation: Animator) {
                            AnimatorSet().apply {
                                duration = 100
                                playTogether(
                                    ObjectAnimator.ofFloat(
                                        boxView,
                                        View.SCALE_X,
                                        1.2f,
                                        0.8f,
                                        1.0f
                                    ),
                                    ObjectAnimator.ofFloat(
                                        boxView,
                                        View.SCALE_Y,
                                        1.2f,
                                        0.8f,
                                        1.0f
                                    )
                                )
                                interpolator = BounceInterpolator()
                                start()
                            }

                            mWaveDrawable =
                                getWaveDrawable(
                                    R.drawable.avtcb_ic_cashbox_anim_max,
                                    10000
                                )
                            boxView.setImageDrawable(mWaveDrawable)
                            callback.onAnimationEnd(animation)
                        }
                    })
                    start()
                }
            },
            1300
        )
    }

    /**
     * After a 1000 ms delay, shows the plain cash box full (level 10000) and drains it to 0 over
     * 600 ms; the welcome message shrinks out at the same time on the first run.
     */
    fun outro(callback: AnimatorEventCallback) {
        Handler().postDelayed(
            {
                mWaveDrawable =
                    getWaveDrawable(R.drawable.avtcb_ic_cashbox, 10000)
                boxView.setImageDrawable(mWaveDrawable)
                ValueAnimator.ofInt(10000, 0).apply {
                    addUpdateListener { value ->
                        val iValue = value.animatedValue as Int
                        // The callback runs on the frame that reports 0, before that frame's level
                        // is applied, and it receives the ValueAnimator rather than an
                        // AnimatorSet.
                        if (iValue == 0) {
                            callback.onAnimationEnd(value)
                        }
                        mWaveDrawable.level = iValue
                    }
                    duration = 600
                    start()
                }

                if (AppDataStore.CashBox.isFirst()) {
                    AnimatorSet().apply {
                        duration = 600
                        playTogether(
                            ObjectAnimator.ofFloat(welcomeMessageView, View.ALPHA, 1f, 0f),
                            ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_X, 1f, 0.4f),
                            ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_Y, 1f, 0.4f),
                            ObjectAnimator.ofFloat(welcomeMessageView, View.TRANSLATION_Y, 1f, 0f)
                        )
                        interpolator = OvershootInterpolator()
                        start()
                    }
                }
            },
            1000
        )
    }

    /**
     * Grows the box to 1.2 by 1.1 over 100 ms and keeps the set so a release can interrupt it.
     */
    fun animationBoxTouchDown() {
        AnimatorSet().apply {
            duration = 100
            playTogether(
                ObjectAnimator.ofFloat(boxView, "scaleX", 1f, 1.2f),
                ObjectAnimator.ofFloat(boxView, "scaleY", 1f, 1.1f)
            )
            interpolator = BounceInterpolator()
            this@CashBoxAnimator.downAnimatorSet = this
            start()
        }
    }

    fun animationBoxTouchUp() {
        // Cancels any press-down still running, then bounces from 1.2 through 0.8 to 1.0, starting
        // from 1.2 even if the press never reached it.
        this.downAnimatorSet?.cancel()
        AnimatorSet().apply {
            duration = 100
            playTogether(
                ObjectAnimator.ofFloat(boxView, "scaleX", 1.2f, 0.8f, 1.0f),
                ObjectAnimator.ofFloat(boxView, "scaleY", 1.2f, 0.8f, 1.0f)
            )
            interpolator = BounceInterpolator()
            start()
        }
    }

    /**
     * Swaps the box image and carries over the current wave level, so a fill of 4000 stays at 4000
     * on the new image.
     */
    fun setBoxAnimationDrawable(@DrawableRes resourceId: Int) {
        this.mWaveDrawable = this.getWaveDrawable(resourceId, this.boxWaveLevel)
        this.boxView.setImageDrawable(this.mWaveDrawable)
    }

    /**
     * Clears isShow so the fade runs out first; hideAnimation then chains into showAnimation.
     */
    fun textChangeAnimation(textView: TextView, text: String, forcousLength: Int = 0) {
        this.isShow = false
        hideAnimation(textView, text, forcousLength)
    }

    private fun hideAnimation(textView: TextView, text: String, forcousLength: Int = 0) {
        resetSpannable(textView, textView.text.toString())
        LogTracer.i { "CashBoxViewActivity  Hide-> ${textView.text}" }
        // The value runs from 0 to 2 over 250 ms. With isShow false, up = 2 - value falls from 2
        // to 0, fading each character out. No forcousLength is passed here, so the fading text is
        // coloured white.
        ValueAnimator.ofFloat(0f, 2f).apply {
            addUpdateListener { value ->
                val animatedValue = value.animatedValue as Float
                resetSpannableString(
                    textView,
                    if (isShow) animatedValue.toDouble() else (2 - animatedValue).toDouble(),
                    text
                )
                // The last frame reports exactly 2f; flipping isShow first means this hand-off to
                // showAnimation happens only once.
                if (animatedValue == 2f && this@CashBoxAnimator.isShow.not()) {
                    this@CashBoxAnimator.isShow = true
                    showAnimation(textView, text, forcousLength)
                }
            }
            duration = 250
            start()
        }
    }

    private lateinit var alphas: DoubleArray

    /**
     * Each offset lies in [-1, 0), so a character becomes visible only once up exceeds its own
     * offset, which staggers the fade.
     */
    private fun resetAlphas(length: Int) {
        this.alphas = DoubleArray(length)
        this.alphas.forEachIndexed { index, _ ->
            this.alphas[index] = Math.random() - 1
        }
    }

    private lateinit var spannablestring: SpannableString

    private lateinit var spans: MutableList<SpanColor>

    /**
     * Puts one colour span on each character of the text currently in the view, and new random
     * offsets, then paints at the end state for the current direction: 2.0 (opaque) when showing,
     * 0.0 (hidden) when hiding.
     */
    private fun resetSpannable(view: TextView, text: String) {
        if (!isTextInitializing) {
            this.spannablestring = SpannableString(text)
            this.spans = ArrayList()

            var i = 0
            val length = view.text.toString().length
            while (i < length) {
                val span = SpanColor()
                this.spannablestring.setSpan(
                    span,
                    i,
                    i + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                this.spans.add(i, span)
                i++
            }
            resetAlphas(view.text.toString().length)
            resetSpannableString(
                view,
                if (isShow) 2.0 else 0.0,
                view.text.toString()
            )
        }
    }

    /**
     * Character alpha is 255 * clamp(up + alphas[i], 0, 1). For example, with up 0.5 and offset
     * -0.3 the alpha is 0.2, which gives 51. At up 2 every character is opaque and at up 0 every
     * character is hidden. The first forcousLength characters take the bright yellow RGB and the
     * rest take white. The text argument is not read; the loop runs over view.text.
     */
    private fun resetSpannableString(view: TextView, up: Double, text: String, forcousLength: Int = 0) {
        this.isTextInitializing = true
        val length = view.text.length
        var i = 0
        while (i < length) {
            this.spans[i].setColor(
                Color.argb(
                    (255 * Math.min(1.0, max(up + this.alphas[i], 0.0))).toInt(),
                    Color.red(
                        if (i < forcousLength) this.context.resources.getColor(R.color.avtcb_clr_bright_yellow)
                        else this.context.resources.getColor(R.color.avtcb_clr_white)
                    ),
                    Color.green(
                        if (i < forcousLength) this.context.resources.getColor(R.color.avtcb_clr_bright_yellow)
                        else this.context.resources.getColor(R.color.avtcb_clr_white)
                    ),
                    Color.blue(
                        if (i < forcousLength) this.context.resources.getColor(R.color.avtcb_clr_bright_yellow)
                        else this.context.resources.getColor(R.color.avtcb_clr_white)
                    )
                )
            )
            i++
        }
        // Setting the text again makes the view show the updated span colours.
        view.text = spannablestring
        this.isTextInitializing = false
    }

    /**
     * Puts the new text in place and rebuilds spans and alphas for its length. Because isShow is
     * now true, up = value rises from 0 to 2 over 250 ms and fades the characters in, with the
     * highlight colour on the first forcousLength characters.
     */
    private fun showAnimation(textView: TextView, text: String, forcousLength: Int = 0) {
        textView.text = text
        this.resetSpannable(textView, textView.text.toString())
        ValueAnimator.ofFloat(0f, 2f).apply {
            addUpdateListener { value ->
                val animatedValue = value.animatedValue as Float
                resetSpannableString(
                    textView,
                    if (isShow.not()) (2 - animatedValue).toDouble() else animatedValue.toDouble(),
                    text,
                    forcousLength
                )
            }
            duration = 250
            start()
        }
    }

    companion object {
        /**
         * Equals the level 10000 that intro and outro use for a full box.
         */
        const val MaxAnimationLevel = 10000
    }
}
