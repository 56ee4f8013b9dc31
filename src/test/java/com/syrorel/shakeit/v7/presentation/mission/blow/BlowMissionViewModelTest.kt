/*
 * Runs the blow mission's view model over real preference DataStores in a temporary folder. These
 * hold a remote-config emergency-dismiss cost of 3 and an inventory of 5 tickets. The test checks
 * that 40 blows complete level 2 and that 39 leave one to go. An emergency dismiss must then
 * report the alarm and 2 tickets left. Every store and repository shares one IO scope, which is
 * cancelled after the test.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.promotion.state.RemainCount
import app.promotion.state.VisibleState
import blowstate.ProgressIncomplete
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl
import com.syrorel.shakeit.v7.presentation.mission.MissionAlarms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * Turning the alarm off by blowing: the level's blows complete the mission; the emergency dismiss
 * spends its ticket cost.
 */
@RunWith(RobolectricTestRunner::class)
class BlowMissionViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * SupervisorJob keeps one failed child from cancelling the shared scope for the others;
     * close() cancels it after the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each name gets its own file in the temporary folder, so the config and inventory stores
     * never share data.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    /**
     * Cancelling the scope stops the DataStores and repositories built on it, so none of their
     * work outlives the test.
     */
    @After
    fun close() = scope.cancel()

    @Test
    fun blowsCompleteTheLevelAndTheEmergencyDismissSpendsTickets() {
        // Seeding is done with runBlocking below, so the values are written before the view model
        // first reads them.
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventoryStore = InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO)
        val alarm = MissionAlarms.alarm(Mission.Blow, 2, "Run")
        // Seeds the emergency-dismiss cost of 3 and the starting 5 tickets.
        runBlocking {
            config.save(mapOf("cost_alarm_emergency_dismiss" to 3))
            inventoryStore.setTicketQuantity(5)
        }
        // The view model reads the alarm from EXTRA_ALARM_ENTITY; level 2 here means the 40-blow
        // goal this test checks.
        val viewModel = BlowMissionViewModel(
            SavedStateHandle(mapOf("EXTRA_ALARM_ENTITY" to alarm)),
            InventoryPurchaseUseCase(InventoryRepositoryImpl(inventoryStore, scope, Dispatchers.IO)),
            CostRepositoryImpl(RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope)),
            scope, MissionAlarms.Ads(),
        )
        // Both derived flows need a running collector before their values update; the collectors
        // are cancelled once the blow checks are done.
        val watching = MainScope()
        viewModel.completionState.launchIn(watching)
        viewModel.remainingState.launchIn(watching)

        // At 39 blows, one blow is still needed: RemainCount(1), and completion stays
        // ProgressIncomplete.
        viewModel.countFlow.value = 39
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProgressIncomplete, viewModel.completionState.value)
        assertEquals(RemainCount(1), viewModel.remainingState.value)
        // At the 40th blow the completion state turns to VisibleState.INSTANCE.
        viewModel.countFlow.value = 40
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VisibleState.INSTANCE, viewModel.completionState.value)
        watching.cancel()

        // The future bridges the callbacks to this thread: success completes it with the alarm and
        // the tickets left, and failure completes it with the error so get() rethrows.
        val dismissed = CompletableFuture<Pair<Any, Int>>()
        viewModel.performEmergencyDismiss({ entity, left -> dismissed.complete(entity to left) }, { dismissed.completeExceptionally(it) })
        // 5 tickets minus the cost of 3 leaves 2, and the dismissed alarm is the one passed in.
        // The 5-second limit keeps a missing callback from hanging the test.
        assertEquals(alarm to 2, dismissed.get(5, TimeUnit.SECONDS))
    }
}
