/*
 * Sets one custom property in the stored JSON and saves it. It then stamps
 * CUSTOM_PROPERTY_REQUEST_AT with the current time, which CustomPropertySyncJob later compares
 * before clearing, and calls JsonProperties.syncServer.
 */
package io.adrop.ads

import ad.banner.AdropPreferences
import ad.banner.AdropSdk

import app.adrop.JsonProperties

class SetCustomPropertyJob(private val key: String, private val value: Any, private val store: AdropPreferences) {

    suspend operator fun invoke() {
        JsonProperties.loadCustomProperties().let { json ->
            val currentValue = json.opt(key)
            // An equal existing value returns early, with no save, no timestamp and no sync.
            if (currentValue == value) return

            json.put(key, value)
            val length = json.length()
            // The limit counts keys after the put. Adding a 257th key is logged and returns before
            // anything is stored.
            if (length > 256) {
                JsonProperties.logger.d("properties length($length) exceeds max count(256)")
                return
            }
            store.putPreference("CUSTOM_PROPERTY", json.toString())
            // If building these preferences from the SDK instance fails, only the timestamp is
            // skipped; the sync below still runs.
            val requestStore = try {
                AdropPreferences(AdropSdk.holder.getInstance().context)
            } catch (e: Exception) {
                null
            }
            requestStore?.let { sp ->
                sp.preferences.edit()
                    .putLong("CUSTOM_PROPERTY_REQUEST_AT", System.currentTimeMillis())
                    .commit()
            }
            JsonProperties.syncServer()
        }
    }
}
