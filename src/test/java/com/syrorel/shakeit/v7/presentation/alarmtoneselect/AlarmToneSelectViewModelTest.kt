/*
 * Robolectric tests of AlarmToneSelectViewModel on the real tone repository and permission
 * repository. The shared helper opens the view model with the default tone and a volume in its
 * SavedStateHandle and keeps a collector on filteredTones. It then brings an activity to the
 * front, sets the search query and polls the main looper until a non-empty list appears, returning
 * that list. A separate test checks that construction without the tone extra throws.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.util.ResourceUriBuilder
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissionstore.PermissionPreferences

/** Choosing the alarm tone: the tone list loads once the audio permission status is read, and a search word narrows it. */
@RunWith(RobolectricTestRunner::class)
class AlarmToneSelectViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tones = AlarmToneRepositoryImpl(app.contentResolver, app.resources, ResourceUriBuilder(app))
    /**
     * The permission repository runs on a MainScope that these tests never cancel.
     */
    private val permissions = PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app))

    @Test
    fun toneListLoadsOnceAnActivityIsInFront() {
        // With an empty query the unfiltered list starts with the default ringtone's path.
        assertEquals("code_ringtone_default1", firstLoadedTones(query = "").first().path)
    }

    @Test
    fun aSearchWordKeepsOnlyTheTonesNamedWithIt() {
        // The search bar hands the typed word to the query state.
        assertEquals(listOf("Gentle bells", "Classic bell"), firstLoadedTones(query = "BELL").map { it.title })
    }

    /** The first non-empty tone list the screen sees once an activity is in front, with [query] in the search bar. */
    private fun firstLoadedTones(query: String): List<AlarmToneInfo> {
        val viewModel = AlarmToneSelectViewModel(
            SavedStateHandle(mapOf("EXTRA_ALARM_TONE" to tones.defaultAlarmTone, "EXTRA_VOLUME_PERCENT" to 60)),
            tones, permissions)
        val watching = MainScope()
        // Keeps a collector on filteredTones for as long as the helper polls; it is cancelled in
        // the finally block.
        viewModel.filteredTones.launchIn(watching)
        // setup takes the activity to the resumed state, which the tone list waits for.
        Robolectric.buildActivity(Activity::class.java).setup()
        viewModel.searchQuery.value = query
        try {
            // Up to 300 rounds of looper idling and 10 ms sleeps. The return inside the inline
            // repeat exits the helper, and the finally block still cancels the collector.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (viewModel.filteredTones.value.isNotEmpty()) return viewModel.filteredTones.value
                Thread.sleep(10)
            }
        } finally {
            watching.cancel()
        }
        throw AssertionError("tone list not loaded")
    }

    @Test
    fun theScreenNeedsTheToneAndVolumeItWasOpenedWith() {
        // Without EXTRA_ALARM_TONE, construction throws NullPointerException even though the
        // volume is present.
        assertThrows(NullPointerException::class.java) {
            AlarmToneSelectViewModel(SavedStateHandle(mapOf("EXTRA_VOLUME_PERCENT" to 60)), tones, permissions)
        }
    }
}
