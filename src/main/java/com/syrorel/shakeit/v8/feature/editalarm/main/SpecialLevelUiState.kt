package com.syrorel.shakeit.v8.feature.editalarm.main

/** The mission level's state for a mission with levels: whether it can be changed, and the level. */
data class SpecialLevelUiState(
    val enabled: Boolean,
    val level: Int,
) : LevelState
