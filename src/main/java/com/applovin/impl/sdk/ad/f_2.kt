/*
 * One class serves as both a consent result callback and a window insets listener. Each callback
 * behaves the same whatever the kind.
 */
package com.applovin.impl.sdk.ad

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.syrorel.shakeit.core.consent.ConsentCallback
import com.syrorel.shakeit.core.consent.ConsentRequestable

/**
 * The app's consent callbacks that the optimizer merged here, chosen by [kind]. Kind 14: the
 * mission screen's consent gathering, which only refreshes the stored consent (the consent
 * manager keeps it) before the mission banner asks for it; the status needs nothing more.
 * Kind 18: the chat screen's edge-to-edge insets listener, which pads its content by the system
 * bars (and the keyboard, so the input stays above it).
 * Kind 15: the settings screen's privacy options form, whose dismissal needs nothing more than the
 * consent manager's own refresh.
 */
class f_2(val kind: Int) : ConsentCallback, OnApplyWindowInsetsListener, ConsentRequestable {
    override fun onResult(consentStatus: String?) {
        when (kind) {
            // Kind 14 ignores the status string, including a null one.
            14 -> Unit
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Combining system bars with the keyboard gives the larger inset on each side, so while
        // the keyboard is open the bottom padding grows to the keyboard's height.
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        // setPadding replaces the view's existing padding, so any padding from the layout is
        // overwritten.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
