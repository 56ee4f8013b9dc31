package intents

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** System screens the initial popups open. */
object IntentFactory {
    /** The system's request to let this app (packageName) ignore battery optimizations. */
    @JvmStatic
    fun ignoreBatteryOptimization(packageName: String): Intent =
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName"))
}
