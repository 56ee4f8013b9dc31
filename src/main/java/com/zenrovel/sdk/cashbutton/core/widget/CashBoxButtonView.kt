/*
 * Draws the cash box button, which appears only when the cash box setting is on, with a
 * wave-drawable icon whose level and opacity show whether AppDataStore reports the box available.
 * updateCashBoxAvailable runs once during construction and can be called again after availability
 * changes, since each call builds a fresh drawable. action adds a debounced click that plays a
 * short scale pulse and calls back when the pulse ends.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.waveprogress.WaveDrawable
import kotlinx.android.synthetic.main.component_cash_box_button_layout.view.*

internal class CashBoxButtonView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val NAME = "CashBoxButtonView"
    }

    // Inflation must come first because updateCashBoxAvailable writes to the inflated icon view;
    // this block runs before buttonActionAnimation is initialised, so nothing here may touch that
    // field.
    init {
        LayoutInflater.from(context).inflate(R.layout.component_cash_box_button_layout, this)
        updateCashBoxAvailable()
    }

    // Scales from 100% to 120% around the view's centre; with 50 ms duration, one repeat and
    // REVERSE, it grows for 50 ms and shrinks back for 50 ms, ending at normal size after about
    // 100 ms.
    private val buttonActionAnimation = ScaleAnimation(
        1.0f, 1.2f,
        1.0f, 1.2f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 50
        repeatCount = 1
        repeatMode = ScaleAnimation.REVERSE
    }

    private fun getWaveDrawable(drawableRes: Int): WaveDrawable {
        val mWaveDrawable = WaveDrawable(context, drawableRes)
        mWaveDrawable.setWaveAmplitude(4)
        mWaveDrawable.setWaveLength(150)
        mWaveDrawable.setWaveSpeed(1)
        mWaveDrawable.setIndeterminate(false)
        return mWaveDrawable
    }

    //  region << Animation >>

    fun action(callback: () -> Unit) {
        // Only the first click attaches the animation and its end listener; later clicks find it
        // already set and just restart it, and the same listener calls the callback again at each
        // end.
        this.setOnClickWithDebounce {
            requestLayout()
            if (animation != null) {
                animation.start()
                return@setOnClickWithDebounce
            }
            animation = buttonActionAnimation
            animation.setAnimationListener(object : AnimationEventCallback() {
                override fun onAnimationEnd(animation: Animation) {
                    callback.invoke()
                }
            })
            animation?.start()
        }
    }

    fun updateCashBoxAvailable() {
        if (AppConstants.Setting.CashBox.useCashBox) {
            LogTracer.i {
                "CashBoxButtonView -> useCashBox -> ${AppConstants.Setting.CashBox.useCashBox} , updateCashBoxAvailable -> ${AppDataStore.CashBox.isAvailable()}"
            }
            // Drawable levels run from 0 to 10000, so an available box gets the full level and an
            // unavailable one gets level 0 at 80% opacity.
            val level = if (AppDataStore.CashBox.isAvailable()) 10000 else 0
            val alpha = if (AppDataStore.CashBox.isAvailable()) 1.0f else 0.8f

            val waveDrawable = getWaveDrawable(R.drawable.avtcb_ic_cash_box_button)
            avt_cp_cbbl_cash_button_icon.setImageDrawable(waveDrawable)
            avt_cp_cbbl_cash_button_icon.alpha = alpha
            waveDrawable.setLevel(level)
        }
        toVisible(AppConstants.Setting.CashBox.useCashBox)
    }
}
