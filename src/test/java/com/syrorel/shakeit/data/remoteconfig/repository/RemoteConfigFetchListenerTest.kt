/*
 * Wires a real FirebaseRemoteConfig, a local config DataStore in a temporary folder and the
 * repository dependencies into CostRepositoryImpl. It then hands RemoteConfigFetchListener tasks
 * that have already finished. A failed task saves nothing, so costs keep their local values. A
 * successful one puts the config value 3, set through setDefaultsAsync, into the store that the
 * costs read. Saving happens asynchronously, so the test waits instead of reading at once.
 */
package com.syrorel.shakeit.data.remoteconfig.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException

/** A finished remote config fetch is copied into the local store that the app's costs are read from. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetchListenerTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() = scope.cancel()

    @Test
    fun onlyASuccessfulFetchIsSavedAndKeysWithoutAValueKeepTheirDefault() = runBlocking {
        // The config is one per process: drop what an app started earlier fetched.
        val remoteConfig = FirebaseRemoteConfig.getInstance().apply { reset() }
        remoteConfig.setDefaultsAsync(mapOf("cost_dream_interpretation" to 3))
        // The store gets its own file in the temporary folder, so nothing carries over between
        // runs.
        val store = RemoteConfigPreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "config.preferences_pb") })
        val repository = RemoteConfigRepositoryDependencies(remoteConfig, store, scope)
        val costs = CostRepositoryImpl(repository)

        // A task completed with an exception stands for a failed fetch, such as one made while
        // offline.
        RemoteConfigFetchListener(repository).onComplete(Tasks.forException<Boolean>(IOException("offline")))
        // This gives any save, had one been started, time to land. The cost then stays at 1, not
        // the configured 3.
        delay(200)
        assertEquals(1, costs.getDreamInterpretationCost())

        RemoteConfigFetchListener(repository).onComplete(Tasks.forResult(true))
        // Polls every 20 ms, for up to 5 seconds, until the copied value 3 is visible.
        withTimeout(5_000) { while (costs.getDreamInterpretationCost() != 3) delay(20) }
        // The alarm emergency dismiss cost has no config value, so it keeps its default of 5.
        assertEquals(5, costs.getAlarmEmergencyDismissCost())
    }
}
