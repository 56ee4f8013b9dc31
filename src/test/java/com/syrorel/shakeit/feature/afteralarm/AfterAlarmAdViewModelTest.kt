/*
 * Drives AfterAlarmAdViewModel over a real ad repository and checks how its two ad states react to
 * saved remote-config values. The config store, inventory repository and ad repository are built
 * over temporary DataStore files. The only input the test changes is a map saved into the config
 * store. The view model's updates arrive asynchronously from the IO scope, so a polling helper
 * idles the main looper and waits until both states match at the same check.
 */
package com.syrorel.shakeit.feature.afteralarm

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

/**
 * The after-alarm summary's ads: the medium-rectangle banner when its unit id is on, and the
 * native ad only when there is no banner.
 */
@RunWith(RobolectricTestRunner::class)
class AfterAlarmAdViewModelTest {
    /**
     * A fresh folder for each test, so the config store starts with no saved values.
     */
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() = scope.cancel()

    /**
     * Polls up to 2000 times with 10 ms sleeps, about 20 seconds, idling the main looper each
     * round so posted work runs. It returns once rewardedAdState equals banner and
     * mediumRectAdState equals native at the same check. Otherwise it fails with both current
     * values.
     */
    private fun await(viewModel: AfterAlarmAdViewModel, banner: Any, native: Any) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.rewardedAdState.value == banner && viewModel.mediumRectAdState.value == native) return
            Thread.sleep(10)
        }
        fail("banner " + viewModel.rewardedAdState.value + ", native " + viewModel.mediumRectAdState.value)
    }

    @Test
    fun theNativeAdShowsOnlyWhenThereIsNoBanner() {
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val repository = AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
        // Both unit ids are set at once; the first expected state is rewardedAdState holding the
        // banner id and mediumRectAdState empty.
        runBlocking { config.save(mapOf("ad_admob_native_result_id" to "banner", "ad_admob_native_after_alarm_id" to "native")) }
        val viewModel = AfterAlarmAdViewModel(repository)
        await(viewModel, AdIdSuccess("banner"), AdIdEmpty)

        // Turning ad_result_enable off is expected to empty rewardedAdState and give
        // mediumRectAdState the native id.
        runBlocking { config.save(mapOf("ad_result_enable" to false)) }
        await(viewModel, AdIdEmpty, AdIdSuccess("native"))
    }
}
