/*
 * Checks the mission picker view model against a real permission repository. The selected mission
 * comes from the saved-state id, and the list keeps a fixed order with the microphone permission
 * attached to the blow mission. After the grant, bringing an activity to the front makes the
 * repository re-read permissions, which the tests wait for by polling the main looper. Through
 * MissionSelector, a mission that needs no permission is selected and finishes the picker at once,
 * while a denied microphone first posts a permission request and selects the mission only after
 * the grant.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.v8.core.type.Mission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import app.permission.PermissionStatus
import app.trigger.PermissionTrigger
import navigation.FinishTrigger
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissionstore.PermissionPreferences

/**
 * The mission picker: the alarm's mission (saved-state id) is the selected item of the fixed list,
 * and once the microphone is granted and an activity comes to the front, the items carry the
 * granted status the permission repository reads.
 */
@RunWith(RobolectricTestRunner::class)
class SelectMissionViewModelTest {

    @Test
    fun savedMissionIsSelectedAndTheMicrophoneGrantShows() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // MainScope runs the repository's work tied to the main looper, which the polling loops
        // idle.
        val repository = PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app))
        // The saved-state mission arrives as a lowercase id, here the blow mission.
        val viewModel = SelectMissionViewModel(SavedStateHandle(mapOf("mission" to "blow")), repository)

        // Granting is not enough by itself; the repository notices the change when an activity
        // comes up on the next line.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(Activity::class.java).setup()
        // Up to 300 rounds of idling and sleeping 10 ms, about 3 s, for the granted status to
        // reach the list.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val items = viewModel.missionListUiStateStream.value.missionList
            // Index 3 is the blow mission in the fixed list order asserted below.
            if (items[3].permissionStatus?.granted == true) {
                assertEquals(
                    listOf(Mission.Shake.INSTANCE, Mission.Touch.INSTANCE, Mission.OneTouch.INSTANCE, Mission.Blow.INSTANCE, Mission.Random.INSTANCE),
                    items.map { it.mission })
                // Exactly one item is selected, and it is the saved-state mission.
                assertEquals(listOf(Mission.Blow.INSTANCE), items.filter { it.isSelected }.map { it.mission })
                assertEquals(Manifest.permission.RECORD_AUDIO, items[3].permissionStatus!!.permissionName)
                return
            }
            Thread.sleep(10)
        }
        fail("granted status not reached: " + viewModel.missionListUiStateStream.value)
    }

    @Test
    fun pickedMissionIsSelectedAtOnceOrOnceItsPermissionIsGranted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repository = PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app))
        val viewModel = SelectMissionViewModel(SavedStateHandle(mapOf("mission" to "shake")), repository)

        // A mission that needs no permission is selected and the picker finishes.
        val selector = MissionSelector(viewModel, 0)
        // Touch needs no permission, so no status is passed.
        selector.selectMission(Mission.Touch.INSTANCE, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Mission.Touch.INSTANCE, viewModel.mission.value)
        // Finishing the picker is reported through result.
        assertEquals(FinishTrigger, viewModel.result.value)
        // No permission request was made for a mission without a permission.
        assertNull(viewModel.pendingRequest.value)

        // Blow with the microphone denied: the request comes first, the mission only after the grant.
        viewModel.result.value = null
        // A microphone status that is not granted.
        val denied = PermissionStatus(Manifest.permission.RECORD_AUDIO, false, true)
        selector.selectMission(Mission.Blow.INSTANCE, denied)
        shadowOf(Looper.getMainLooper()).idle()
        // The request asks for the microphone permission.
        assertEquals(PermissionTrigger(Manifest.permission.RECORD_AUDIO, true), viewModel.pendingRequest.value)
        // The earlier choice stays until the permission is granted.
        assertEquals(Mission.Touch.INSTANCE, viewModel.mission.value)
        assertNull(viewModel.result.value)

        // The grant and the activity coming up play the user's answer to the request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(Activity::class.java).setup()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // A finish reached after the grant means the pending blow mission was applied.
            if (viewModel.result.value == FinishTrigger) {
                assertEquals(Mission.Blow.INSTANCE, viewModel.mission.value)
                return
            }
            Thread.sleep(10)
        }
        fail("not selected after the grant: " + viewModel.mission.value)
    }
}
