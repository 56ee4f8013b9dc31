/*
 * Declares the settings store's boolean keys with their defaults and gives each a second name, so
 * code using either name reads and writes the same preference.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import preferences.PreferenceEntry

/**
 * The keys of the settings store (SettingsPreferences.settingPreferences) with their defaults.
 * The migration from the old "config" preferences writes under the second names, which stand for
 * the same keys that the settings screens read.
 */
object SettingKeys {
    /** Whether the ongoing-alarm notification is shown. */
    @JvmField
    val SHOW_ALARM_NOTIFICATION = PreferenceEntry(booleanPreferencesKey("showAlarmNotification"), true)

    /** Whether news notifications are shown. */
    @JvmField
    val SHOW_NEWS_NOTIFICATION = PreferenceEntry(booleanPreferencesKey("showNewsNotification"), true)

    /** Whether the draw-over-other-apps permission popup has been shown. */
    @JvmField
    val IS_OVERLAY_PERMISSION_SHOWN = PreferenceEntry(booleanPreferencesKey("isOverlayPermissionShown"), false)

    /**
     * This assigns the existing object rather than a new entry, so changing the key string or
     * default above moves both names together.
     */
    @JvmField
    val notificationVisibility = SHOW_ALARM_NOTIFICATION

    @JvmField
    val newsNotificationVisibility = SHOW_NEWS_NOTIFICATION

    /**
     * Aliases the flag that records whether the popup was already shown; it starts false, and code
     * reading it by this name gets that same meaning.
     */
    @JvmField
    val showDrawOverlayPopup = IS_OVERLAY_PERMISSION_SHOWN
}
