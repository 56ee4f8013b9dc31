/*
 * Checks SleepListAdViewModel over a real AdRepositoryImpl backed by DataStore files in a
 * temporary folder. Once the config store holds a sleep-list banner unit id, adStatus must become
 * AdIdSuccess with that exact id. rewardedAdUnitId must settle on AdIdEmpty while the config sets
 * nothing for the rewarded ad. The config is written before the view model exists, and both values
 * are awaited because the repository reads the stores on the IO scope.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import testutil.await

/**
 * The sleep list's ads: its banner follows the configured unit id, and the rewarded ad is empty
 * while the config keeps it off.
 */
@RunWith(RobolectricTestRunner::class)
class SleepListAdViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * Shared by the stores and repositories; SupervisorJob keeps one failure from cancelling the
     * rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One DataStore file per name in the test's own folder, so no config leaks between tests.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() = scope.cancel()


    @Test
    fun bannerFollowsTheSleepListUnitIdAndTheRewardedAdStaysOffByDefault() {
        // This config store is what the ad repository's dependencies read the unit ids from.
        val config = RemoteConfigPreferencesStore(store("config"))
        // The ad repository also takes the inventory, built over its own store.
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val repository = AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
        // runBlocking waits for the write to finish before the view model starts reading.
        runBlocking { config.save(mapOf("ad_admob_banner_sleep_list_id" to "sleep-list-banner")) }
        val viewModel = SleepListAdViewModel(repository)
        // The banner must come through as AdIdSuccess with exactly the saved string.
        await(viewModel.adStatus, AdIdSuccess("sleep-list-banner"))
        // No rewarded key was saved, so the rewarded unit must stay AdIdEmpty.
        await(viewModel.rewardedAdUnitId, AdIdEmpty)
    }
}
