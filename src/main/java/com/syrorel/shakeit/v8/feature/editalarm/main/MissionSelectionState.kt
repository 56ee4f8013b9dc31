package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.core.type.Mission

/**
 * Holds the chosen mission; toString reports it as GardaVoState.
 */
data class MissionSelectionState(
    val mission: Mission,
) {
    override fun toString(): String = "GardaVoState(selected=$mission)"
}
