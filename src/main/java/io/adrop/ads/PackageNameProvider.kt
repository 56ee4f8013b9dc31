/*
 * Returns the SDK context's package name, or an empty string if it is null.
 */
package io.adrop.ads

import ad.banner.AdropSdk

internal object PackageNameProvider : () -> String {
    override fun invoke(): String = AdropSdk.holder.getInstance().context.packageName ?: ""
}
