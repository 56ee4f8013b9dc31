/*
 * State of one mission row: the mission, whether it is chosen, and its permission status.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import com.syrorel.shakeit.v8.core.type.Mission
import app.permission.PermissionStatus

data class MissionItemUiState(
    val mission: Mission,
    val isSelected: Boolean,
    val permissionStatus: PermissionStatus?,
)
