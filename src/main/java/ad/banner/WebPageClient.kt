/*
 * Reports the result of a WebView page load exactly once through the callback. It passes null when
 * the page finishes, or ERROR_CODE_NETWORK if the page hasn't finished within 5000 ms of starting.
 * The shared loaded flag ensures that whichever path runs first wins.
 */
package ad.banner

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import functions.Callback
import io.adrop.ads.model.AdropErrorCode
import io.adrop.ads.PostDelayedRunnableTask

internal class WebPageClient(private val callback: Callback) : WebViewClient() {
    var ready = false
    var loaded = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (loaded) return
        loaded = true
        ready = true
        callback.invoke(null)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val executor = AdropSdk.holder.getInstance().settings
        val task = Runnable { if (!loaded) { loaded = true; callback.invoke(AdropErrorCode.ERROR_CODE_NETWORK) } }
        val delayMs = 5000L
        executor.runSafely(PostDelayedRunnableTask(executor, task, delayMs))
    }
}
