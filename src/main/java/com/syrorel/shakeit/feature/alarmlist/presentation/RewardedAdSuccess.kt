/*
 * Loaded rewarded-ad state holding the reward amount and its alarm-list action; asLoaded returns
 * this same instance.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

data class RewardedAdSuccess(
    val rewardQuantity: Int,
    val category: AlarmListAction,
) : LoadedAdState {

    override fun asLoaded(): LoadedAdState = this

    // Printed under the generic "Success" state name.
    override fun toString(): String =
        "Success(rewardQuantity=$rewardQuantity, category=$category)"
}
