/*
 * Checks that PreferenceRepository reports the next-alarm notification setting as on by default
 * and follows a later write of false to the SHOW_ALARM_NOTIFICATION key in the settings DataStore.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingKeys
import app.settings.SettingsPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The setting that decides whether the next alarm's ongoing notification shows. */
@RunWith(RobolectricTestRunner::class)
class PreferenceRepositoryTest {
    /**
     * A supervisor scope lent to the repository and cancelled after each test, so its work does
     * not outlive the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() = scope.cancel()

    @Test
    fun nextAlarmNotificationShowsUntilTurnedOff() = runBlocking(Dispatchers.IO) {
        val settings = SettingsPreferences(ApplicationProvider.getApplicationContext())
        val repository = PreferenceRepository(settings, scope, Dispatchers.IO)
        assertTrue(repository.isPreferredNextAlarmObservePerLoop())

        settings.settingPreferences.edit { it[SettingKeys.SHOW_ALARM_NOTIFICATION.key] = false }
        // Read straight after the edit with no waiting, so the repository must see the new value
        // as soon as edit returns.
        assertFalse(repository.isPreferredNextAlarmObservePerLoop())
    }
}
