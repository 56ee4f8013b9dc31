/*
 * Holds the SDK's shared state: the enabled flag, the application context, and its executors, ad
 * service and session. Each component is built by its factory on first access through Kotlin's
 * lazy, which synchronizes by default, and the session factory receives this instance. Ad requests
 * go through enqueue.
 */
package ad.banner

import android.annotation.SuppressLint
import android.app.Application
import ad.AdCreative
import holders.AdropSdkHolder
import io.adrop.ads.ConfigFactory
import io.adrop.ads.ModelFactory
import io.adrop.ads.ServiceFactory
import io.adrop.ads.AdDataFetcher
import io.adrop.ads.MainThreadExecutorProvider

@SuppressLint("StaticFieldLeak")
class AdropSdk {

    companion object {
        @Volatile
        var instance: AdropSdk? = null

        @JvmField
        val holder = AdropSdkHolder()
    }

    private val settingsLazy = lazy(MainThreadExecutorProvider::get)

    private val schedulerLazy = lazy(ModelFactory)

    private val sessionLazy = lazy(ConfigFactory(this))

    private val storageLazy = lazy(ServiceFactory)

    /**
     * Set by initialize from the country check.
     */
    var enabled: Boolean = true

    /** Whether ads serve in this device's country; nothing here narrows it, so ads load everywhere. */
    var targetCountry: Boolean = true
    lateinit var context: Application

    val settings: UiThreadExecutor by settingsLazy
    val storage: AdropAdService by storageLazy
    val scheduler: BackgroundThreadExecutor by schedulerLazy
    val session: AdPrefs by sessionLazy

    /** One visibility tracker per ad view, run on the UI executor. */
    @JvmField
    val preDrawRegistry = lazy { PreDrawRegistry(settings) }

    /**
     * Checks the lateinit context, so it turns true only once initialize stores the Application.
     */
    fun isInitialized() = ::context.isInitialized

    fun enqueue(
        path: String,
        params: String,
        callback: (AdCreative?, io.adrop.ads.model.AdropErrorCode?) -> Unit
    ) {
        // The fetch runs on the background executor, and the callback receives either a creative
        // or an error code.
        scheduler.launch(AdDataFetcher(this, path, callback, params)::fetch)
    }
}
