package com.syrorel.shakeit.data.ad.local.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for this name; opening another for the same file
 * would conflict.
 */
val Context.adPreferencesDataStore by preferencesDataStore(name = "adPreferences")
