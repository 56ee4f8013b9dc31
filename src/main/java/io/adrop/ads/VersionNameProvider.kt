/*
 * Reads the host app's versionName through PackageManager, using the flags-object overload on
 * TIRAMISU and later and the deprecated int form below it. Any exception, such as a missing
 * package, yields "unknown".
 */
package io.adrop.ads

import android.os.Build
import ad.banner.AdropDefaults
import ad.banner.AdropSdk
import compat.PackageFlags

internal object VersionNameProvider : () -> String? {
    override fun invoke(): String? {
        return try {
            val packageManager = AdropSdk.holder.getInstance().context.packageManager
            val packageInfo = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    packageManager.getPackageInfo(
                        AdropDefaults.packageName(),
                        PackageFlags.packageInfoFlags()
                    )
                else ->
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(AdropDefaults.packageName(), 0)
            }
            // versionName itself can be null, and that null is returned unchanged, so callers must
            // handle null as well as "unknown".
            packageInfo.versionName
        } catch (e: Exception) {
            "unknown"
        }
    }
}
