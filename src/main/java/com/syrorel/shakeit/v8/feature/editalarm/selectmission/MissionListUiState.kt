/*
 * Immutable list of mission rows that the selection dialog renders.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import kotlinx.collections.immutable.ImmutableList

data class MissionListUiState(
    val missionList: ImmutableList<MissionItemUiState>
)
