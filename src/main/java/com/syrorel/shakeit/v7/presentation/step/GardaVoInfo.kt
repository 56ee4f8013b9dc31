/*
 * Groups a mission with its reward and whether that reward has already been taken, as one value.
 */
package com.syrorel.shakeit.v7.presentation.step

import com.syrorel.shakeit.v7.data.model.MissionInfo
import model.Reward

data class GardaVoInfo(
    val missionInfo: MissionInfo,
    val reward: Reward,
    val rewardTaken: Boolean
)
