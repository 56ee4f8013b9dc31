/*
 * Pairs the preference store with Keys, whose fields only re-expose SettingKeys entries, so
 * renaming a key there or changing its default changes it here too.
 */
package pb

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.SettingKeys

/**
 * The settings preference store together with the keys read and written in it.
 */
class PreferenceKeys(
    val dataStore: DataStore<Preferences>,
) {
    /** The settings keys with their defaults: the same entries as [SettingKeys]. */
    object Keys {
        val showAlarmNotification = SettingKeys.SHOW_ALARM_NOTIFICATION
        val overlayPermissionShown = SettingKeys.IS_OVERLAY_PERMISSION_SHOWN
        val showNewsNotification = SettingKeys.SHOW_NEWS_NOTIFICATION
    }
}
