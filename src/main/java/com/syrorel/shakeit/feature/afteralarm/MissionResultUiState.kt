/*
 * Pairs an AlarmMarker mission with an integer reward ticket quantity.
 */
package com.syrorel.shakeit.feature.afteralarm

data class MissionResultUiState(
    val mission: AlarmMarker,
    val rewardTicketQuantity: Int,
)
