/*
 * Drives the DreamInput composable over a real DreamInputViewModel. Its cost comes from a remote
 * config store seeded with 3, and a fake dream repository records saves. After the interpret
 * button is clicked, the content asks onPayOptionIndex with the cost and passes the returned
 * option, the cost and today's date to onPayOptionSelected. It also saves the dream with no
 * interpretation yet.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.model.PayOption
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl
import domain.DreamRepository
import dream.model.Dream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AttributeUtils

/** Sending a dream to be interpreted: its cost is offered, and with an option picked the dream is kept for today. */
@RunWith(RobolectricTestRunner::class)
class DreamInputContentTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() = scope.cancel()

    @Test
    fun aWrittenDreamIsKeptForTodayAndOpensThePickedOption() {
        // A fresh DataStore file in the test's temporary folder, run in the scope that is
        // cancelled after the test.
        val config = RemoteConfigPreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "config.preferences_pb") })
        // Saved as a Long before the view model and the screen are built.
        runBlocking { config.save(mapOf("cost_dream_interpretation" to 3L)) }
        val saved = mutableListOf<Dream>()
        // Observing yields nothing and interpreting does nothing; only saveDream acts, appending
        // to saved.
        val dreams = object : DreamRepository {
            override fun observeDreams(date: LocalDate) = emptyFlow<Dream>()
            override suspend fun interpretDream(dream: Dream, gptModel: Int) = Unit
            override suspend fun saveDream(dream: Dream) { saved += dream }
        }
        val viewModel = DreamInputViewModel(
            CostRepositoryImpl(RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope)), dreams,
        )
        @Suppress("UNCHECKED_CAST")
        (viewModel.inputState as MutableStateFlow<String>).value = "I was flying"
        val offered = mutableListOf<Int>()
        var opened: Triple<PayOption, Int, LocalDate>? = null
        val screen = ComposeScreens.show {
            DreamInput(
                viewModel,
                onPayOptionIndex = { offered += it; PayOption.Ticket },
                onPayOptionSelected = { option, cost, date -> opened = Triple(option, cost, date) },
                onErrorToast = {},
            )
        }

        screen.click("Interpret my dream")
        // Idles the main looper and sleeps 10 ms, up to 500 rounds, about 5 seconds, waiting for
        // onPayOptionSelected to fire.
        repeat(500) { if (opened == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val today = AttributeUtils.today()
        assertEquals(listOf(3), offered)
        assertEquals(Triple(PayOption.Ticket, 3, today), opened)
        assertEquals(listOf(Dream(today, "I was flying", null)), saved)
    }
}
