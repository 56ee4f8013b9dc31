/*
 * Runnable for an AdropQuestActivity: action 0 shows a short end-early toast, and any other value
 * hides the progress bar and reveals the web view. It touches views, so it must run on the UI
 * thread.
 */
package ad.banner

import android.view.View
import android.widget.Toast
import io.adrop.ads.R
import io.adrop.ads.banner.AdropQuestActivity

class QuestUiUpdater(
    private val activity: AdropQuestActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        if (action == 0) {
            Toast.makeText(
                activity,
                R.string.app_ad_quest_toast_end_early,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            activity.progressBar.visibility = View.GONE
            activity.webView.visibility = View.VISIBLE
        }
    }
}
