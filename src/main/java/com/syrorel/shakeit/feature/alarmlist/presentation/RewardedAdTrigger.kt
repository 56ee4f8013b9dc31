/*
 * Pairs an alarm-list action with a reward quantity, compared by value.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

internal data class RewardedAdTrigger(
    val category: AlarmListAction,
    val rewardQuantity: Int,
)
