/*
 * Wires a real AdRepositoryImpl over preferences DataStores in a temporary folder, along with the
 * inventory repository and remote config dependencies it needs, then watches AppExitViewModel's
 * state. Saving a back-press banner unit id into the stored config yields that id. Saving the
 * enable flag as false then yields the empty state.
 */
package com.syrorel.shakeit.v8.feature.appexit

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

/** The exit dialog's banner: the configured back-press unit id while enabled, none once turned off. */
@RunWith(RobolectricTestRunner::class)
class AppExitViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * SupervisorJob keeps one failing store coroutine from cancelling the rest. The scope is
     * cancelled after each test to stop the stores' work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each name gets its own file, since DataStore allows only one active instance per file.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() = scope.cancel()

    /**
     * Polls up to 2000 rounds, about 20 seconds, idling the main looper so state updates posted
     * there land. It returns as soon as the state equals the expected one, and otherwise fails
     * with both values.
     */
    private fun awaitState(viewModel: AppExitViewModel, expected: Any) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.appExitState.value == expected) return
            Thread.sleep(10)
        }
        fail("expected $expected, was " + viewModel.appExitState.value)
    }

    @Test
    fun theBannerFollowsTheBackPressUnitIdAndItsEnableFlag() {
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val repository = AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
        // The value goes straight into the local config store that the repository reads.
        runBlocking { config.save(mapOf("ad_admob_banner_backpress_id" to "exit-banner")) }
        val viewModel = AppExitViewModel(repository)
        awaitState(viewModel, AdIdSuccess("exit-banner"))

        runBlocking { config.save(mapOf("ad_backpress_enable" to false)) }
        awaitState(viewModel, AdIdEmpty)
    }
}
