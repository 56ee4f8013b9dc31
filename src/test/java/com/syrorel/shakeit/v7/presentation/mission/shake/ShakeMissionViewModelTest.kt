/*
 * Checks that shaking for the goal fills the mission's progress. At level 3, 30 seconds of shaking
 * is half the 60-second goal with 30 to go. 75 seconds stays capped at full progress with zero
 * left. Progress and remaining seconds both derive from progressCount and are read after idling
 * the main looper.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.promotion.state.RemainCount
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.mission.MissionAlarms
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning the alarm off by shaking: the level's seconds of shaking fill the goal, and shaking past it stays full. */
@RunWith(RobolectricTestRunner::class)
class ShakeMissionViewModelTest {
    @Test
    fun shakingPastTheGoalFillsIt() {
        // Only progressCount is driven, so the purchase and cost dependencies are built with null
        // stores.
        val viewModel = ShakeMissionViewModel(
            SavedStateHandle(mapOf("EXTRA_ALARM_ENTITY" to MissionAlarms.alarm(Mission.Shake, 3, null))),
            com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase(null),
            com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl(
                com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), null, MainScope()),
            ),
            MainScope(), MissionAlarms.Ads(),
        )
        // Both derived flows need a running collector before their values update; the collectors
        // are cancelled at the end.
        val watching = MainScope()
        viewModel.progress.launchIn(watching)
        viewModel.remainingSeconds.launchIn(watching)

        // At level 3, 30 / 60 gives progress 0.5 and RemainCount(30).
        viewModel.progressCount.value = 30
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.5f, viewModel.progress.value)
        assertEquals(RemainCount(30), viewModel.remainingSeconds.value)

        // 75 passes the 60-second goal: progress stops at 1f and the remaining count stops at 0
        // instead of going negative.
        viewModel.progressCount.value = 75
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, viewModel.progress.value)
        assertEquals(RemainCount(0), viewModel.remainingSeconds.value)
        watching.cancel()
    }
}
