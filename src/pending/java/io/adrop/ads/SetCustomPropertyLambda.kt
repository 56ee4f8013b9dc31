package io.adrop.ads

import core.AdPreferences
import core.ServiceLocator

/**
 * Clears the custom property to an empty JSON object and then posts a SET_PROPERTY event with the
 * same empty payload.
 */
fun LambdaSetCustomPropertyInvoke(preferences: AdPreferences, eventName: String): suspend () -> Unit = {
    preferences.putPreference("CUSTOM_PROPERTY", "{}")
    val storage = ServiceLocator.getInstance().getStorage()
    storage.postEvent("SET_PROPERTY", "{}", true, eventName)
}
