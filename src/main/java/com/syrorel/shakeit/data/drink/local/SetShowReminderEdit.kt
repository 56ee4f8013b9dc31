/*
 * Builds an edit storing whether reminders are shown, under showReminderKey.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.MutablePreferences

internal fun setShowReminderEdit(show: Boolean): suspend (MutablePreferences) -> Unit = {
    it[showReminderKey] = show
}
