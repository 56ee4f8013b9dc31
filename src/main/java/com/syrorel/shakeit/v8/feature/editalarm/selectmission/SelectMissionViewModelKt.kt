/*
 * Builds the mission list state and applies a mission choice for SelectMissionViewModel. The list
 * state marks the selected mission, and only the Blow row gets a permission status. Choosing a
 * mission either sets it at once or first publishes a permission trigger for the dialog. In the
 * second case it suspends until the permission is reported granted. Either way the dialog is then
 * told to finish.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import com.syrorel.shakeit.v8.core.type.Mission
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.permission.PermissionStatus
import navigation.FinishTrigger
import app.trigger.PermissionTrigger

internal suspend fun missionListUiStateStream(
    selectedMission: Mission,
    blowPermissionStatus: PermissionStatus?
): MissionListUiState {
    // Rows appear in this fixed order. Example: with Touch selected, only the Touch row is marked,
    // and only the Blow row carries blowPermissionStatus.
    val missions = listOf(
        Mission.Shake.INSTANCE, Mission.Touch.INSTANCE, Mission.OneTouch.INSTANCE, Mission.Blow.INSTANCE, Mission.Random.INSTANCE
    )
    return MissionListUiState(
        missionList = missions.map { mission ->
            MissionItemUiState(
                mission = mission,
                isSelected = mission == selectedMission,
                permissionStatus = if (mission == Mission.Blow.INSTANCE) blowPermissionStatus else null,
            )
        }.toImmutableList()
    )
}

internal suspend fun SelectMissionViewModel.performSetSelectedMission(
    permissionStatus: PermissionStatus?,
    mission: Mission
) {
    // A null status is handled like a granted one, so the mission is set without any request.
    if (permissionStatus == null || permissionStatus.granted) {
        _mission.value = mission
    } else {
        pendingRequest.value = PermissionTrigger(
            permissionName = permissionStatus.permissionName,
            canRequestBySystemDialog = permissionStatus.shouldRequestBySystemDialog
        )
        // Wait until the permission has been granted
        val grantedStatus = repository.getPermissionStatusStream(permissionStatus.permissionName)
            .filter { it.granted }
            .first()
        if (grantedStatus.granted) {
            _mission.value = mission
        }
    }
    selectMissionJob = null
    // The dialog reacts to this by hiding its sheet and resetting result to null.
    result.value = FinishTrigger
}
