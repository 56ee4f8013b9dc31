/*
 * Fades in the cash button view when three things hold: the cash button preference is on, the view
 * is not visible, and the layout reports that it should be shown. After the fade ends, the
 * layout's bubble tips are shown, unless the call was flagged as inspection.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.view.View
import android.view.animation.Animation

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView

internal class SynchronizationCallback(
    private val layout: CashButtonLayout
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, inspection: Boolean) {
        if (PrefRepository.Config.useCashButton) {
            // A view that is already visible is left alone, so repeated calls do not restart the
            // fade or show the tips again.
            if (layout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.visibility != View.VISIBLE) {
                if (layout.isVisibleCashButton) {
                    with(AnimationExtension) {
                        layout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.fadeIn(callback = object : AnimationEventCallback() {
                            override fun onAnimationEnd(animation: Animation) {
                                // The inspection flag suppresses the bubble tips, but the fade-in
                                // still runs.
                                if (!inspection) {
                                    layout.showBubbleTips()
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
