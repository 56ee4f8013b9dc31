/*
 * Loads the SDK's saved session settings from shared preferences into mutable fields when
 * constructed, using defaults for any missing entry. The init block reads each key from
 * storage.preferences and writes some values straight back, either through storage.putPreference
 * or through synchronous commits. refreshIfStale uses lastConfigAt to decide whether to launch a
 * remote-config update coroutine that receives this object. Companion extensions parse loosely
 * typed config maps into preference entries. displayTag is a page template that contains
 * displayTagMacro as a placeholder, and the placeholder is swapped for the ad markup when a page
 * is built.
 */
package ad.banner

import android.app.Application
import io.adrop.ads.RemoteConfigUpdateCoroutine
import io.adrop.ads.SdkVersionProvider2
import io.adrop.ads.model.AdropTheme

class AdPrefs(application: Application) {
    val storage: AdropPreferences = AdropPreferences(application)
    val logger = androidx.datastore.core.n_2(AdPrefs::class.java)
    /**
     * These start empty and are filled by the init block, so they are populated as soon as the
     * constructor returns.
     */
    var adropUid: String = ""
    var externalUid: String = ""
    var displayTag: String = ""
    var displayTagMacro: String = ""
    var active: Boolean = true
    /**
     * Epoch milliseconds of the last config fetch. A value of 0 means never, so the first
     * refreshIfStale call always launches an update.
     */
    var lastConfigAt: Long = 0
    var playerVersion: String = "v0.0.22"
    var theme: AdropTheme = AdropTheme.AUTO
    val lazyConfig = lazy(SdkVersionProvider2)
    /**
     * Null means no consent has been recorded, which is kept apart from a stored 0. The same holds
     * for marketingConsentedAt.
     */
    var marketingConsent: Int? = null
    var marketingConsentedAt: Long? = null
    var appKey: String? = null
    var started = false

    init {
        val s = storage.preferences
        adropUid = s.getString("adrop_uid", null) ?: ""
        // The uid is only written back when present, so a missing key leaves adropUid as "" and
        // stores nothing.
        if (adropUid.isNotEmpty()) storage.putPreference("adrop_uid", adropUid)
        externalUid = s.getString("adrop_external_uid", null) ?: ""
        // The HTML default applies only when the key is absent. A stored empty string is kept as
        // it is and is not rewritten.
        displayTag = s.getString("adrop_displayTag", null) ?: DISPLAY_TAG_DEFAULT
        if (displayTag.isNotEmpty()) storage.putPreference("adrop_displayTag", displayTag)
        displayTagMacro = s.getString("adrop_displayTagMacro", null) ?: DISPLAY_TAG_MACRO_DEFAULT
        if (displayTagMacro.isNotEmpty()) storage.putPreference("adrop_displayTagMacro", displayTagMacro)
        val savedAt = s.getLong("adrop_lastConfigAt", 0)
        // lastConfigAt is still 0 at this point, so any positive stored timestamp is adopted. A
        // zero or negative value leaves it at 0.
        if (savedAt > lastConfigAt) {
            lastConfigAt = savedAt
            s.edit().putLong("adrop_lastConfigAt", savedAt).commit()
        }
        val activeVal = s.getBoolean("adrop_active", true)
        // The default is true, so only a stored false differs. Only in that case does active
        // become false and get committed again.
        if (activeVal != active) {
            active = activeVal
            s.edit().putBoolean("adrop_active", activeVal).commit()
        }
        playerVersion = s.getString("adrop_playerVersion", "") ?: ""
        // A missing or an empty stored version both fall back to the built-in default.
        if (playerVersion.isEmpty()) playerVersion = "v0.0.22"
        // An unrecognised name, such as a lowercase "dark", makes valueOf throw
        // IllegalArgumentException, which resolves to AUTO.
        theme = try {
            val themeStr = s.getString("adrop_themeMode", AdropTheme.AUTO.name) ?: AdropTheme.AUTO.name
            AdropTheme.valueOf(themeStr)
        } catch (_: Exception) { AdropTheme.AUTO }
        // AUTO is never written back here; only an explicit theme is persisted.
        if (theme != AdropTheme.AUTO) storage.putPreference("adrop_themeMode", theme.name)
        // contains is checked first because getInt would return its default of 0, which can't be
        // told apart from a real stored 0.
        marketingConsent = if (s.contains("adrop_marketing_consent")) s.getInt("adrop_marketing_consent", 0) else null
        marketingConsentedAt = if (s.contains("adrop_marketing_consented_at")) s.getLong("adrop_marketing_consented_at", 0) else null
    }

    fun refreshIfStale() {
        // 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes. A fetch ten minutes ago returns
        // early, while lastConfigAt = 0 always goes past this check.
        if (System.currentTimeMillis() - lastConfigAt < 30 * 60 * 1000) return
        val sdk = AdropSdk.holder.getInstance()
        sdk.scheduler.launch(
            RemoteConfigUpdateCoroutine(sdk, this, null)
        )
    }

    companion object {
        /**
         * This is a full-height page with robots meta tags that keep it out of search indexes. The
         * body holds only the macro placeholder.
         */
        private const val DISPLAY_TAG_DEFAULT =
            "<!DOCTYPE html><html style='height:100%'>" +
            "<head>" +
            "<meta charset='utf-8'>" +
            "<meta name='robots' content='noindex'>" +
            "<meta name='robots' content='nofollow'>" +
            "<meta name='robots' content='noarchive'>" +
            "<meta name='robots' content='nosnippet'>" +
            "<meta name='viewport' content='width=device-width,height=device-height,initial-scale=1'>" +
            "<base target='_top'><title>Adrop Ads Banner</title>" +
            "<style>button, html, p {margin: 0;padding: 0}</style>" +
            "</head>" +
            "<body style='margin:0;padding:0;height:100%'><%= data.markup %></body>" +
            "</html>"
        /**
         * This is identical to the placeholder inside DISPLAY_TAG_DEFAULT, so replacing it puts
         * the markup in the body.
         */
        private const val DISPLAY_TAG_MACRO_DEFAULT = "<%= data.markup %>"

        /**
         * Flattens a two-level map into preference keys. For example, {"unitA": {"banner": "x"}}
         * stores "x" under "adrop_backfill_unitA:banner". A non-map config leaves existing entries
         * alone, while any map first clears all of them, even if it yields nothing. Keys or values
         * that aren't strings are skipped.
         */
        fun AdPrefs.storeBackfills(config: Any?) {
            try {
                if (config is Map<*, *>) {
                    storage.clearBackfillEntries()
                    for ((key, value) in config) {
                        if (key is String && value is Map<*, *>) {
                            for ((innerKey, innerValue) in value) {
                                if (innerKey is String && innerValue is String) {
                                    storage.putPreference("adrop_backfill_${key}:${innerKey}", innerValue)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are logged, not rethrown. Entries cleared before the failure stay
                // cleared.
                logger.d("Failed to parse backfills: $e")
            }
        }

        fun AdPrefs.applyRefreshConfig(config: Any?) {
            try {
                if (config is Map<*, *>) {
                    config["enabled"]
                    (config["interval"] as? Number)?.toInt()
                    (config["maxCount"] as? Number)?.toInt()
                }
            } catch (e: Exception) {
                logger.d("Failed to parse refresh config: $e")
            }
        }
    }
}
