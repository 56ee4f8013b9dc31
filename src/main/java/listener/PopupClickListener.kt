/*
 * Handles taps in the Adrop popup ad activity, either closing it on a background tap or running
 * the popup's finish action.
 */
package listener

import android.view.View
import io.adrop.ads.PopupFinishAction
import io.adrop.ads.popupAd.AdropPopupAdActivity

/**
 * The popup's click listeners, chosen by [kind]. Kind 0: a tap on the dimmed background closes the
 * popup when its options allow it. Kind 1: the close button inside the creative closes it as the
 * bar's close button does.
 */
class PopupClickListener(private val activity: AdropPopupAdActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Missing options count as not allowing the tap, so the popup stays open. Every kind
            // other than 0 takes the finish path.
            0 -> if (activity.currentOptions()?.useDimTapToClose == true) activity.dismiss()
            else -> PopupFinishAction(activity).invoke()
        }
    }
}
