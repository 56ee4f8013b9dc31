/*
 * Writes a fixed analytics grant into the given preferences, overwriting any earlier value under
 * its key.
 */
package com.syrorel.shakeit.core.consent.ump

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAnalyticsGranted(
    private val granted: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[ConsentPreferenceKeys.analyticsGrantedKey] = granted
    }
}
