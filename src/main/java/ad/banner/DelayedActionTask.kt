/*
 * Runs on a timer thread and acts on its target according to mode: 0, 1 and 2 expect splash, quest
 * and popup activities, and any other value expects an ad container. A target of the wrong type
 * fails its cast with a ClassCastException.
 */
package ad.banner

import adview.AdContainer
import android.view.KeyEvent
import io.adrop.ads.banner.AdropQuestActivity
import io.adrop.ads.popupAd.AdropPopupAdActivity
import io.adrop.ads.splash.AdropSplashAdActivity
import java.util.TimerTask

internal class DelayedActionTask(
    private val target: KeyEvent.Callback,
    private val mode: Int
) : TimerTask() {
    override fun run() {
        when (mode) {
            0 -> {
                AdropSdk.holder.getInstance().settings.execute(SplashLayoutTask(target as AdropSplashAdActivity, 0))
            }

            1 -> {
                val activity = target as AdropQuestActivity
                if (!activity.paused) {
                    AdropSdk.holder.getInstance().settings.execute(QuestUiUpdater(activity, 0))
                    activity.close()
                }
            }

            2 -> {
                val activity = target as AdropPopupAdActivity
                // A popup that is finishing or destroyed is not touched through its view; it is
                // dismissed instead.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.recyclerView.post(PopupAdTask(activity, 0))
                } else {
                    activity.dismiss()
                }
            }

            else -> (target as AdContainer).also {
                it.webView?.trackImpression()
                // Cancelling and clearing the container's timer stops further scheduled runs, so
                // the impression is tracked once per timer.
                it.timer?.cancel()
                it.timer = null
            }
        }
    }
}
