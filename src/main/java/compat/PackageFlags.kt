/*
 * Builds the Long-backed flag objects that PackageManager's lookups take. These classes exist only
 * from API 33, so callers must check the SDK level first.
 */
package compat

import android.content.pm.PackageManager

/** The flag objects that PackageManager's lookups take from API 33 on. */
object PackageFlags {
    @JvmStatic
    fun applicationInfoFlags(): PackageManager.ApplicationInfoFlags = PackageManager.ApplicationInfoFlags.of(0)

    @JvmStatic
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)

    @JvmStatic
    fun signingCertificateFlags(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
}
