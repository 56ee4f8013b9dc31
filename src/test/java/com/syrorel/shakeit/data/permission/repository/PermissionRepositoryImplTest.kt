package com.syrorel.shakeit.data.permission.repository

import android.Manifest
import android.app.Activity
import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissionstore.PermissionPreferences

/**
 * A permission's status as the repository reports it, before and after it is granted, and whether
 * the system dialog may still ask for it from an activity.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRepositoryImplTest {
    @Test
    fun statusFollowsTheGrantAndStaysAskableOutsideAnActivity() {
        val app = RuntimeEnvironment.getApplication() as Application
        val repo = PermissionRepositoryImpl(app, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, PermissionPreferences(app))
        val stream = repo.getPermissionStatusStream(Manifest.permission.CAMERA)

        val denied = runBlocking { stream.first() }
        assertEquals(false, denied.granted)
        assertEquals(true, denied.shouldRequestBySystemDialog)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(true, runBlocking { stream.first() }.granted)
    }

    @Test
    fun inAnActivityTheSystemDialogIsOfferedUntilARefusalLeavesNoRationale() {
        val app = RuntimeEnvironment.getApplication() as Application
        val repo = PermissionRepositoryImpl(app, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, PermissionPreferences(app))
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val stream = repo.getPermissionStatusStream(Manifest.permission.CAMERA)
        val packageManager = shadowOf(app.packageManager)

        // Never asked yet: no rationale, and the system dialog is offered.
        assertEquals(true, runBlocking { stream.first() }.shouldRequestBySystemDialog)
        // Refused once, the rationale is due; refused for good, it is gone and only the settings page is left.
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        assertEquals(true, runBlocking { stream.first() }.shouldRequestBySystemDialog)
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        assertEquals(false, runBlocking { stream.first() }.shouldRequestBySystemDialog)
        activity.destroy()
    }
}
