/*
 * Saves the two ad-click timestamps through AdPreferencesStore and reads each one back through its
 * own collector over the same DataStore.
 */
package com.syrorel.shakeit.data.ad.local.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The last ad click times that the ad cool-down reads. */
@RunWith(RobolectricTestRunner::class)
class AdPreferencesStoreTest {
    @Test
    fun clickTimestampsAreUnsetUntilSavedAndKeptApart() = runBlocking {
        val dataStore = ApplicationProvider.getApplicationContext<Context>().adPreferencesDataStore
        val store = AdPreferencesStore(dataStore)
        // Each helper wraps a collector in a flow and takes the first emission, so it returns the
        // value stored now, or null.
        suspend fun afterAlarm() = flow { dataStore.data.collect(AfterAlarmAdClickTimestampCollector(this)) }.first()
        suspend fun mission() = flow { dataStore.data.collect(MissionAdClickTimestampCollector(this)) }.first()

        assertEquals(null, afterAlarm())
        store.saveAfterAlarmAdClickTimestamp(1_000L)
        store.saveMissionAdClickTimestamp(2_000L)
        assertEquals(1_000L, afterAlarm())
        // The distinct values 1000 and 2000 show that the two keys do not overwrite each other.
        assertEquals(2_000L, mission())
    }
}
