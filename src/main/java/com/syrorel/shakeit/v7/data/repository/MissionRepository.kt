/*
 * Supplies the step missions as a list of MissionInfo; StaticDataRepository returns a fixed pair.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.model.MissionInfo

/** The step missions: how many steps each asks for and the reward it earns. */
interface MissionRepository {
    fun getMissions(): List<MissionInfo>
}
