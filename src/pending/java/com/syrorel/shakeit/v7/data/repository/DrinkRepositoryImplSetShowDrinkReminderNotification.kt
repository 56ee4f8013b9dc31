/*
 * Stores whether the drink reminder notification should be shown in a preferences edit.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import prefs.keys.CupSizeKeys

private suspend fun setShowDrinkReminderNotificationPreferences(
    preferences: MutablePreferences,
    show: Boolean
) {
    preferences[CupSizeKeys.showDrinkReminderNotification.key] = show
}
