package com.syrorel.shakeit.v7.data.repository

import app.settings.SettingsPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The settings store as binding 59 holds it (the store, the application scope and the default
 * dispatcher): the graph hands it to the bedtime screen. No caller reads a member of it yet.
 */
class StorageRepository(
    val localDataSource: SettingsPreferences,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
)
