/*
 * Runnable for the popup ad activity. Kind 0 smooth-scrolls the list to the next position; any
 * other kind marks the activity ready and calls restartVideo and updateCta with 0.
 */
package ad.banner

import io.adrop.ads.popupAd.AdropPopupAdActivity

class PopupAdTask(@JvmField val activity: AdropPopupAdActivity, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0x0 -> activity.recyclerView.smoothScrollToPosition(activity.currentPosition() + 1)
            else -> {
                activity.ready = true
                activity.restartVideo(0x0)
                activity.updateCta(0x0)
            }
        }
    }
}
