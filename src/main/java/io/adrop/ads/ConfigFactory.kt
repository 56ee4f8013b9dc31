/*
 * Supplies a new AdPrefs built from the SDK's context on every call.
 */
package io.adrop.ads

import ad.banner.AdPrefs
import ad.banner.AdropSdk

class ConfigFactory(private val provider: AdropSdk) : () -> AdPrefs {
    override fun invoke(): AdPrefs {
        return AdPrefs(provider.context)
    }
}
