/*
 * Runs one switch change as a suspending block. Turning on may first post a permission request,
 * then suspends on the status flow until the status is null or granted, and only then writes the
 * activation. Turning off skips both steps and writes at once. If the coroutine is cancelled while
 * waiting, nothing is stored.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import app.permission.PermissionStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.trigger.PermissionTrigger
import kotlinx.coroutines.flow.first
import sleep.SleepLogRepository

/**
 * The work of SleepViewModel's sleep switch (Kotlin's lambda class, under the name the switch
 * handler uses): while the activity-recognition permission is known to be missing it waits until
 * it is granted, then stores the switch in the sleep log repository that the view model's
 * permission handler holds.
 */
class `SleepViewModel$performSetSleepOn$1`(
    private val viewModel: SleepViewModel,
    private val sleepOn: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Turning on while the permission is known to be missing asks for it first (the screen
        // collects the request from dateStateHolder and clears it once handled).
        val status = (viewModel.sleepOnState as StateFlow<PermissionStatus?>).value
        // Example: turning on with the permission denied posts one PermissionTrigger carrying the
        // permission's name and whether the system dialog should ask; a null or granted status
        // posts nothing.
        if (sleepOn && status != null && !status.granted) {
            (viewModel.dateState as MutableStateFlow<PermissionTrigger?>).value =
                PermissionTrigger(status.permissionName, status.shouldRequestBySystemDialog)
        }
        // A null status means no permission is needed (or none is known yet): the switch applies at once.
        if (sleepOn) (viewModel.sleepOnState as StateFlow<PermissionStatus?>).first { it == null || it.granted }
        (viewModel.permissionHandler.callback as SleepLogRepository).setActivation(sleepOn)
    }
}
