/*
 * Decides at startup whether ads run, then prepares the shared AdropSdk instance and reacts to
 * process lifecycle events. initialize checks the device country against the optional list, stores
 * the application context, reads the app key from a bundled asset, and resets stored user data
 * under a fresh uid when the key differs from the saved one. It then registers this object as a
 * process lifecycle observer: onStart launches a remote-config update the first time and refreshes
 * after that, and onStop queues a metrics flush. setTheme and the lifecycle callbacks need
 * initialize to have set the context first, and return early otherwise.
 */
package ad.banner

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syrorel.shakeit.core.consent.SafeJwtParser
import io.adrop.ads.ClearSplashCacheAction
import io.adrop.ads.RemoteConfigUpdateCoroutine
import io.adrop.ads.metrics.AdropMetricsFlushWorker
import io.adrop.ads.model.AdropTheme
import kotlin.random.Random
import org.json.JSONObject
import ulid.UlidEncoding

@SuppressLint("StaticFieldLeak")
object AdropLifecycleInitializer : androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Set to true when initialize begins; the country check and setTheme skip their warnings while
     * it is true.
     */
    @JvmField
    var initializing = false

    @JvmStatic
    fun initialize(application: Application, appCodeList: Array<String>) {
        initializing = true
        val adropSdk = AdropSdk.holder.getInstance()

        var enabled = true
        // An empty list leaves ads enabled in every country. Otherwise the list is upper-cased and
        // must contain the locale's country, e.g. ["kr"] matches country "KR".
        if (appCodeList.isNotEmpty()) {
            var countryCode = ""
            try {
                // Any failure of the locale lookup is swallowed.
                countryCode = AdropDefaults.locale.value.country
            } catch (ignored: Exception) { }
            enabled = appCodeList.map { it.uppercase() }.contains(countryCode)
            if (!enabled && !initializing) {
                Log.w(
                    ("Adrop::") + AdropSdk::class.java.simpleName,
                    "Adrop deactivated. currentCountry: $countryCode"
                )
            }
        }
        adropSdk.enabled = enabled

        if (enabled) {
            // Assigning context is what makes isInitialized true. When ads are disabled it is
            // skipped, so onStart, onStop and setTheme return early.
            adropSdk.context = application
            val session = adropSdk.session
            val logger = session.logger
            val prefs = session.storage
            val fileName = "adrop_service.json"

            try {
                // A missing asset or bad JSON lands in the catch below and is only logged, leaving
                // session.appKey untouched.
                val json = JSONObject(
                    adropSdk.context.assets.open(fileName)
                        .bufferedReader()
                        .use { it.readText() }
                )
                var appKey: String? = null
                // Without an app_key field, appKey stays null and neither branch below runs, so
                // session.appKey keeps its earlier value.
                if (json.has("app_key")) {
                    appKey = json.optString("app_key")
                } else {
                    logger.d(
                        "APP_KEY not found in adrop_service.json. Tried '${null}' and fallback 'app_key'."
                    )
                }
                // The key is accepted when it has three dot-separated parts and getPlatform
                // returns "android" or null. A parser exception rejects it, and so does a key like
                // "a.b" with only two parts.
                if ((appKey != null && appKey.split(".").size == 3 && try {
                        SafeJwtParser.getPlatform(appKey)?.let { p -> p == "android" } ?: true
                    } catch (ignored: Exception) { false })) {
                    session.appKey = appKey
                } else if (appKey != null) {
                    // getPlatform is asked again only to pick the log message. If it returns null
                    // here, session.appKey is left unchanged; if it throws, the outer catch logs
                    // it.
                    val platform = SafeJwtParser.getPlatform(appKey)
                    if (platform != null) {
                        if (platform != "android") {
                            logger.d("Invalid app_key: platform is not 'android' but '$platform'")
                        } else {
                            logger.d("Invalid app_key: validation failed")
                        }
                        session.appKey = null
                    }
                }
            } catch (e: Exception) {
                logger.d("NOT_FOUND /project path/assets/$fileName. $e")
            }

            // User state is reset unless a uid exists and the stored app key still matches.
            val appKeyUnchanged = session.adropUid.isNotEmpty() && TextUtils.equals(
                session.appKey ?: "",
                prefs.preferences.getString("adrop_appKey", null)
            )
            // A missing stored key (null) never equals the current key, even an absent one mapped
            // to "". A first run therefore always resets.
            if (!appKeyUnchanged) {
                // generateUid returns 26 characters or throws. An exception propagates out of
                // initialize before the observer is registered.
                val uid = generateUid()
                if (uid.isNotEmpty() && session.adropUid != uid) {
                    session.adropUid = uid
                    prefs.putPreference("adrop_uid", uid)
                }
                // Saving the current key makes a later initialize with the same key and uid skip
                // this reset.
                prefs.putPreference("adrop_appKey", session.appKey ?: "")
                val preferences = prefs.preferences
                // The new uid starts with no external uid, no custom properties and no marketing
                // consent, cleared both in the session and in preferences.
                session.externalUid = ""
                prefs.putPreference("adrop_external_uid", "")
                prefs.putPreference("CUSTOM_PROPERTY", "{}")
                session.marketingConsent = null
                session.marketingConsentedAt = null
                // commit writes synchronously, with one edit per removal.
                preferences.edit().remove("adrop_marketing_consent").commit()
                preferences.edit().remove("adrop_marketing_consented_at").commit()
            }
        }
        // This is posted to the UI executor because ProcessLifecycleOwner's lifecycle expects
        // addObserver on the main thread. It runs whether or not ads are enabled.
        adropSdk.settings.execute { androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(this) }

        // Activate ads backfill if the module is included as a dependency.
        try {
            // The class is loaded by name so the backfill module stays optional. activate must be
            // static, hence the null receiver, and any failure is ignored.
            val clazz = Class.forName("io.adrop.adrop_ads_backfill.AdropBackfill")
            clazz.getMethod("activate").invoke(null)
        } catch (ignored: Exception) {
            // Module not included - silently ignore
        }
    }

    // Builds a 26-character time-ordered id: 10 characters of timestamp, then 16 of random data.
    private fun generateUid(): String {
        val time = System.currentTimeMillis()
        val entropy: ByteArray? = Random.nextBytes(10)
        if (time < 0L || time > 281474976710655L || entropy == null || entropy.size < 10) {
            throw IllegalArgumentException("Time is too long, or entropy is less than 10 bytes or null")
        }
        val alphabet = UlidEncoding.ALPHABET
        // Each byte is masked to 0..255 so the shifts below see unsigned values.
        val b = IntArray(10) { entropy[it].toInt() and 0xff }
        // Each character takes 5 bits. The first ten come from the time, shifting by 45 down to 0,
        // and the last sixteen from the 80 random bits in order. E.g. with b[0] = 0xFF, character
        // 11 is index 31, and character 12 starts with b[0]'s low 3 bits followed by b[1]'s top 2.
        // No index exceeds 31.
        val chars = charArrayOf(
            alphabet[(time ushr 45).toInt() and 0x1f],
            alphabet[(time ushr 40).toInt() and 0x1f],
            alphabet[(time ushr 35).toInt() and 0x1f],
            alphabet[(time ushr 30).toInt() and 0x1f],
            alphabet[(time ushr 25).toInt() and 0x1f],
            alphabet[(time ushr 20).toInt() and 0x1f],
            alphabet[(time ushr 15).toInt() and 0x1f],
            alphabet[(time ushr 10).toInt() and 0x1f],
            alphabet[(time ushr 5).toInt() and 0x1f],
            alphabet[time.toInt() and 0x1f],
            alphabet[b[0] ushr 3],
            alphabet[(b[0] shl 2 or (b[1] ushr 6)) and 0x1f],
            alphabet[(b[1] ushr 1) and 0x1f],
            alphabet[(b[1] shl 4 or (b[2] ushr 4)) and 0x1f],
            alphabet[(b[2] shl 5 or (b[3] ushr 7)) and 0x1f],
            alphabet[(b[3] ushr 2) and 0x1f],
            alphabet[(b[3] shl 3 or (b[4] ushr 5)) and 0x1f],
            alphabet[b[4] and 0x1f],
            alphabet[b[5] ushr 3],
            alphabet[(b[5] shl 2 or (b[6] ushr 6)) and 0x1f],
            alphabet[(b[6] ushr 1) and 0x1f],
            alphabet[(b[6] shl 4 or (b[7] ushr 4)) and 0x1f],
            alphabet[(b[7] shl 5 or (b[8] ushr 7)) and 0x1f],
            alphabet[(b[8] ushr 2) and 0x1f],
            alphabet[(b[8] shl 3 or (b[9] ushr 5)) and 0x1f],
            alphabet[b[9] and 0x1f]
        )
        return String(chars)
    }

    @JvmStatic
    fun setTheme(theme: AdropTheme) {
        val adropSdk = AdropSdk.holder.getInstance()
        if (!adropSdk.isInitialized()) {
            if (!initializing) {
                Log.w(
                    ("Adrop::") + AdropLifecycleInitializer::class.java.simpleName,
                    "setTheme function should be called before calling initialize."
                )
            }
            return
        }
        val session = adropSdk.session
        // Only a changed theme is persisted under adrop_themeMode, and only then is the splash
        // cache cleared on the background executor.
        if (session.theme != theme) {
            if (theme != session.theme) {
                session.theme = theme
                session.storage.putPreference("adrop_themeMode", theme.name)
            }
            adropSdk.scheduler.launch(ClearSplashCacheAction(adropSdk.context)::invoke)
        }
    }

    // Starts the session once; later calls refresh it instead.
    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
        val adropSdk = AdropSdk.holder.getInstance()
        if (!adropSdk.isInitialized()) {
            return
        }
        val session = adropSdk.session
        if (session.started) {
            session.refreshIfStale()
            return
        }
        // started is marked before the launch, so an onStart that arrives while the update runs
        // takes the refresh path.
        session.started = true
        adropSdk.scheduler.launch(RemoteConfigUpdateCoroutine(adropSdk, session, null))
    }

    // Schedules a one-time flush of queued metrics.
    override fun onStop(owner: androidx.lifecycle.LifecycleOwner) {
        val adropSdk = AdropSdk.holder.getInstance()
        if (!adropSdk.isInitialized()) {
            return
        }
        // This uses enqueue without a unique work name, so each stop queues its own flush request.
        WorkManager.getInstance(adropSdk.context).enqueue(
            OneTimeWorkRequest.Builder(AdropMetricsFlushWorker::class.java).build()
        )
    }

    override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {}

    override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {}
}
