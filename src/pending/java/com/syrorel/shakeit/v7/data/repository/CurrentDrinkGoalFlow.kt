package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Derive a [Float] flow of the current drink goal from the
 * DataStore [Preferences] flow by extracting [CupSizeKeys.drinkGoal].
 *
 * Falls back to the [CupSizeKeys.drinkGoal] default when the
 * prefs entry is missing.
 */
internal fun Flow<Preferences>.currentDrinkGoalFlow(): Flow<Float> =
    map { it.currentDrinkGoal() }
