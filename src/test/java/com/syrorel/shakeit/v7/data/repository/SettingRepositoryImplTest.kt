/*
 * Checks the settings repository against a real Preferences DataStore file in a per-test temporary
 * folder. With nothing stored, alarm and news notifications read as on and the overlay prompt
 * reads as not yet shown; after the three setters, the reads return the new values. Reads go
 * through both the one-shot getters and the first value of the flows, so both paths must see the
 * same store.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pb.PreferenceKeys
import java.io.File

/** Notification settings start on and keep what the user sets; the overlay popup is marked shown once. */
@RunWith(RobolectricTestRunner::class)
class SettingRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * IO scope the DataStore runs in. SupervisorJob keeps one failed child from cancelling the
     * rest, and close cancels the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() = scope.cancel()

    @Test
    fun settingsStartOnAndKeepWhatIsSet() = runBlocking {
        val store = PreferenceKeys(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "settings.preferences_pb") })
        val repository: SettingRepository = SettingRepositoryImpl(store, scope, Dispatchers.IO)
        assertEquals(true, repository.isShowAlarmNotification())
        assertEquals(true, repository.getShowNewsNotificationFlow().first())
        assertEquals(false, repository.isOverlayPermissionShown())

        repository.setShowAlarmNotification(false)
        repository.setShowNewsNotification(false)
        repository.setOverlayPermissionShown()
        assertEquals(false, repository.getShowAlarmNotificationFlow().first())
        assertEquals(false, repository.getShowNewsNotificationFlow().first())
        assertEquals(true, repository.isOverlayPermissionShown())
    }
}
