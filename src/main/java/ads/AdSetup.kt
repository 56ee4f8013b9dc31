/*
 * Calls MobileAds.initialize and then runs onComplete at once, without waiting for the SDK's
 * initialization to finish.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds

/**
 * The launcher's ad setup: starts the mobile ads SDK with the launching activity, then runs
 * [onComplete].
 */
object AdSetup {
    fun setupAds(activity: Activity, onComplete: () -> Unit) {
        MobileAds.initialize(activity)
        onComplete()
    }
}
