/*
 * Resets the stored custom property to an empty JSON object, then posts a SET_PROPERTY event
 * carrying that same empty object.
 */
package io.adrop.ads

import ad.banner.AdropPreferences
import ad.banner.AdropSdk

fun LambdaSetCustomPropertyInvoke(preferences: AdropPreferences, eventName: String): suspend () -> Unit = {
    preferences.putPreference("CUSTOM_PROPERTY", "{}")
    val storage = AdropSdk.holder.getInstance().storage
    storage.postEvent("SET_PROPERTY", "{}", true, eventName)
}
