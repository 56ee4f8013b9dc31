/*
 * Declares a Context extension property that lazily creates the Preferences DataStore named by
 * DATA_STORE_NAME and returns that same instance on every access.
 */
package com.syrorel.shakeit.data.inventory.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val DATA_STORE_NAME = "inventoryPreferences"

val Context.inventoryPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = DATA_STORE_NAME,
)
