/*
 * Drives the coin button, showing the balance and switching between inspection, login-required,
 * enabled and disabled looks. Assigning coin derives allowAcquisition from the balance, and that
 * setter redraws through setButtonStateBind. cashAction is blocked while inspecting, while a
 * request is pending, or when acquisition is off; otherwise it requests a coin save, updates coin
 * and plays a pulse when the reply succeeds. Reading allowAction has side effects: while login is
 * unverified, it grants one action and then locks for 30 seconds.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import kotlinx.android.synthetic.main.cashbutton_widget_layout.view.*

internal class CashButtonView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val NAME = "CashButtonView"
    }

    // region << private >>

    private val buttonActionAnimation = ScaleAnimation(
        1.0f, 1.2f,
        1.0f, 1.2f,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 50
        repeatCount = 1
        repeatMode = ScaleAnimation.REVERSE
    }

    // endregion

    // region << button state >>

    private var isActive = false
    private var isLoginVerifyCheckable = true

    // The initializer writes the backing field without running the setter, so the init block
    // assigns the value again to fill in the views.
    private var coin = AppDataStore.Coin.balance
        set(value) {
            field = value
            // A balance of 0 or less turns acquisition off; for example, 0 selects the off
            // drawables and 5 selects the on ones.
            allowAcquisition = field > 0
            // %,d groups thousands using the default locale, so 1234567 becomes 1,234,567 in an
            // English locale.
            avt_cp_cwl_tv_coin.text = String.format("%,d", field)
        }

    private var allowRequest = true
    private var allowAcquisition = true
        set(value) {
            field = value
            setButtonStateBind()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.cashbutton_widget_layout, this)
        coin = AppDataStore.Coin.balance
    }

    private fun setButtonStateBind() {
        // Clears any 0.2 dimming left by allowAction before a look is chosen; inspection outranks
        // the login state, and the login state outranks allowAcquisition.
        alpha = 1f
        if (CashButtonConfig.inspecting) {
            avt_cp_cwl_cashbutton_frame.setBackgroundResource(R.drawable.avtcb_vd_cashbutton_frame_off)
            avt_cp_cwl_cashbutton_hole.setImageResource(R.drawable.avtcb_vd_cashbutton_hole_off)
            avt_cp_cwl_cashbutton_coin.setImageResource(R.drawable.avtcb_vd_cashbutton_coin_off)

            avt_cp_cwl_tv_coin.toVisible(false)
            avt_cp_cwl_cashbutton_hole.toVisible(true)
            avt_cp_cwl_cashbutton_coin.toVisible(true)

            avt_cp_cwl_tv_coin_inspection.toVisible(true)
            avt_cp_cwl_cashbutton_verify_login.toVisible(false)
        } else {
            if (!CashButtonConfig.isLoginVerify) {
                avt_cp_cwl_cashbutton_frame.setBackgroundResource(R.drawable.avtcb_vd_cashbutton_frame_xx)

                avt_cp_cwl_cashbutton_hole.setImageResource(R.drawable.avtcb_vd_cashbutton_hole_on)
                avt_cp_cwl_cashbutton_coin.setImageResource(R.drawable.avtcb_vd_cashbutton_coin_on)

                avt_cp_cwl_tv_coin.toVisible(false)
                avt_cp_cwl_cashbutton_hole.toVisible(false)
                avt_cp_cwl_cashbutton_coin.toVisible(false)

                avt_cp_cwl_tv_coin_inspection.toVisible(false)
                avt_cp_cwl_cashbutton_verify_login.toVisible(true)

            } else {
                if (allowAcquisition) {
                    avt_cp_cwl_cashbutton_frame.setBackgroundResource(R.drawable.avtcb_vd_cashbutton_frame_on)

                    avt_cp_cwl_cashbutton_hole.setImageResource(R.drawable.avtcb_vd_cashbutton_hole_on)
                    avt_cp_cwl_cashbutton_coin.setImageResource(R.drawable.avtcb_vd_cashbutton_coin_on)

                    avt_cp_cwl_tv_coin.toVisible(true)
                    avt_cp_cwl_cashbutton_hole.toVisible(true)
                    avt_cp_cwl_cashbutton_coin.toVisible(true)

                    avt_cp_cwl_tv_coin_inspection.toVisible(false)
                    avt_cp_cwl_cashbutton_verify_login.toVisible(false)
                } else {
                    avt_cp_cwl_cashbutton_frame.setBackgroundResource(R.drawable.avtcb_vd_cashbutton_frame_off)
                    avt_cp_cwl_cashbutton_hole.setImageResource(R.drawable.avtcb_vd_cashbutton_hole_off)
                    avt_cp_cwl_cashbutton_coin.setImageResource(R.drawable.avtcb_vd_cashbutton_coin_off)

                    avt_cp_cwl_tv_coin.toVisible(true)
                    avt_cp_cwl_cashbutton_hole.toVisible(true)
                    avt_cp_cwl_cashbutton_coin.toVisible(true)

                    avt_cp_cwl_tv_coin_inspection.toVisible(false)
                    avt_cp_cwl_cashbutton_verify_login.toVisible(false)
                }
            }
        }
    }

    // endregion

    // region << set (public) >>

    fun isActive(): Boolean {
        return isActive
    }

    fun setActive(isActive: Boolean) {
        this.isActive = isActive
    }

    fun requestRefresh() {
        // Reads the stored account coin; through the setter, this also recomputes allowAcquisition
        // and redraws.
        coin = PrefRepository.Account.coin
    }

    // endregion

    // region << interface >>

    fun getCoin(): Int {
        return coin
    }

    val allowAction: Boolean get() {
        // True only when acquisition is allowed and no request is pending, unless the login branch
        // below overrides it.
        var allowAction = (allowAcquisition && allowRequest)
        if (!CashButtonConfig.isLoginVerify) {
            // While login is unverified, the first read returns true and dims the view; reads
            // during the next 30000 ms return false, then the delayed block re-enables checks and
            // setButtonStateBind restores alpha 1.
            if (isLoginVerifyCheckable) {
                allowAction = true
                isLoginVerifyCheckable = false
                alpha = 0.2f
                // A Handler built without a Looper binds to the current thread's Looper, so this
                // getter must be read on a thread that has one, normally the main thread.
                Handler().postDelayed({
                    isLoginVerifyCheckable = true
                    setButtonStateBind()
                }, 30000)
            } else {
                allowAction = false
            }
        }
        return allowAction
    }

    fun cashAction(callback: (Int) -> Unit) {
        if (CashButtonConfig.inspecting) {
            return
        }
        if (!allowRequest) {
            return
        }
        if (!allowAcquisition) {
            return
        }
        // Set before the request so repeated taps return at the check above until the reply
        // arrives.
        allowRequest = false
        AppDataStore.Coin.requestSaveCoin(context) { balance ->
            if (balance >= 0) {
                // Only non-negative results update the balance and play the pulse; a negative
                // value skips to the lines below, which still re-enable requests and pass that
                // value to the callback.
                coin = balance
                requestLayout()
                if (animation != null) {
                    animation.start()
                } else {
                    animation = buttonActionAnimation
                    animation?.start()
                }
            }
            allowRequest = true
            callback(balance)
        }
    }

    // Lets callers redraw after flags such as inspecting or isLoginVerify change, because changing
    // those does not run the setters here.
    fun updateButtonState() {
        setButtonStateBind()
    }

    // endregion
}
