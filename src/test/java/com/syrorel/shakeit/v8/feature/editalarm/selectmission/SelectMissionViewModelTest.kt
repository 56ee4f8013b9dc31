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
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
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
        val repository = PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app))
        val viewModel = SelectMissionViewModel(SavedStateHandle(mapOf("mission" to "blow")), repository)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(Activity::class.java).setup()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val items = viewModel.missionListUiStateStream.value.missionList
            if (items[3].permissionStatus?.granted == true) {
                assertEquals(
                    listOf(Mission.Shake.INSTANCE, Mission.Touch.INSTANCE, Mission.OneTouch.INSTANCE, Mission.Blow.INSTANCE, Mission.Random.INSTANCE),
                    items.map { it.mission })
                assertEquals(listOf(Mission.Blow.INSTANCE), items.filter { it.isSelected }.map { it.mission })
                assertEquals(Manifest.permission.RECORD_AUDIO, items[3].permissionStatus!!.permissionName)
                return
            }
            Thread.sleep(10)
        }
        fail("granted status not reached: " + viewModel.missionListUiStateStream.value)
    }
}
