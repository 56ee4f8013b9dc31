package ads

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that open one of the launcher's `shakeit://` deep links (its home tabs) inside this app,
 * from a notification or another activity.
 */
object AdropSdkHolder {
    /**
     * The deep link travels as the intent's data and as EXTRA_DEEPLINK (which ends the launcher's
     * splash at once); the two flags go along as extras of the same names.
     */
    fun createDeepLinkIntent(
        context: Context,
        deepLink: String,
        showBatterySaverExclusion: Boolean,
        showNearbyRequest: Boolean,
    ): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            .setPackage(context.packageName)
            .putExtra("EXTRA_DEEPLINK", deepLink)
            .putExtra("showBatterySaverExclusion", showBatterySaverExclusion)
            .putExtra("showNearbyRequest", showNearbyRequest)
}
