package io.adrop.ads

import android.webkit.WebSettings
import core.ServiceLocator

/**
 * Any exception while reading the WebView user agent yields "unknown".
 */
val ServiceLocatorUserAgentInvoke: () -> String = {
    try {
        WebSettings.getDefaultUserAgent(ServiceLocator.getInstance().getContext())
    } catch (ignored: Exception) {
        "unknown"
    }
}
