/*
 * Uploads the locally stored custom properties as a SET_PROPERTY event. After a successful upload
 * it clears the CUSTOM_PROPERTY_REQUEST_AT timestamp, which SetCustomPropertyJob sets when a
 * property changes.
 */
package io.adrop.ads

import ad.banner.AdropPreferences
import ad.banner.AdropSdk

import app.adrop.JsonProperties

class CustomPropertySyncJob(private val store: AdropPreferences) {
    suspend operator fun invoke() {
        JsonProperties.loadCustomProperties().let { json ->
            val requestedAt = store.preferences.getLong("CUSTOM_PROPERTY_REQUEST_AT", 0)
            // The Boolean result decides whether the marker is reset, so a failed post leaves it
            // set.
            val success =
                AdropSdk.holder.getInstance().storage.postEvent("SET_PROPERTY", json.toString(), null, null)
            // Only reset the marker if no newer property change was requested meanwhile.
            if (success && store.preferences.getLong(
                    "CUSTOM_PROPERTY_REQUEST_AT",
                    0
                ) == requestedAt
            ) {
                // Zero is the same default the reads above fall back to. commit writes it before
                // the job returns.
                store.preferences.edit()
                    .putLong("CUSTOM_PROPERTY_REQUEST_AT", 0)
                    .commit()
            }
        }
    }
}
