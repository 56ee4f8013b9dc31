/*
 * Returns the default WebView user agent for the SDK context, or "unknown" when the lookup throws.
 */
package io.adrop.ads

import android.webkit.WebSettings
import ad.banner.AdropSdk

val ServiceLocatorUserAgentInvoke: () -> String = {
    try {
        WebSettings.getDefaultUserAgent(AdropSdk.holder.getInstance().context)
    } catch (ignored: Exception) {
        "unknown"
    }
}
