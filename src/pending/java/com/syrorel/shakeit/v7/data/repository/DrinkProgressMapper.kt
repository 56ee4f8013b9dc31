package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import preferences.PreferenceKeys.CupSizeKeys

/**
 * Read the current drink goal from preferences.
 *
 * Falls back to the [CupSizeKeys.drinkGoal] default when the
 * prefs entry is missing.
 */
internal fun Preferences.drinkProgress(): Float =
    this[CupSizeKeys.drinkGoal.key] ?: CupSizeKeys.drinkGoal.defaultValue
