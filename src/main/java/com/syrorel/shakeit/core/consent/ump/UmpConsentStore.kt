/*
 * Exposes, as a Context extension, one process-wide preferences DataStore backed by a file with
 * this name.
 */
package com.syrorel.shakeit.core.consent.ump

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private const val UMP_CONSENT_DATASTORE_NAME = "umpConsentPreferences"

val Context.umpConsentDataStore by preferencesDataStore(name = UMP_CONSENT_DATASTORE_NAME)
