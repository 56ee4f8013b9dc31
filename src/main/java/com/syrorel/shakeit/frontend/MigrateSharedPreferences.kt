/*
 * Moves legacy SharedPreferences values into DataStore in three separate steps: the ticket count,
 * three setting flags, and the chat profile name. Each step copies inside a DataStore edit block
 * and has its own runCatching, so a failure is logged and the later steps still run. Legacy keys
 * are removed after copying, so a later run finds nothing to move.
 */
package com.syrorel.shakeit.frontend

import android.content.Context
import android.preference.PreferenceManager
import androidx.datastore.preferences.core.edit
import app.settings.ChatProfileDataStoreKeys
import app.settings.SettingKeys
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferenceKeys
import com.syrorel.shakeit.data.inventory.local.datastore.inventoryPreferencesDataStore
import logging.AdErrorLogger

/** [ShakeItApp]에서 분리한 SharedPreferences -> DataStore 설정값 이관. */
internal suspend fun ShakeItApp.migrateSharedPreferences() {
    // 구 SharedPreferences에 저장된 이용권 수량을 DataStore로 이관한다.
    runCatching {
        inventoryPreferencesDataStore.edit { preferences ->
            val legacyPrefs = PreferenceManager.getDefaultSharedPreferences(this)
            // Without TICKET, the DataStore ticket quantity is left unchanged.
            if (legacyPrefs.contains("TICKET")) {
                // The default 1 is never used, since contains was already checked.
                preferences[InventoryPreferenceKeys.ticketQuantityKey] = legacyPrefs.getInt("TICKET", 1)
                // clear() empties the whole default SharedPreferences file, not only TICKET.
                legacyPrefs.edit().clear().apply()
            }
        }
    }.onFailure(AdErrorLogger::errorThrowable)

    // 기존 설정값을 config에서 SettingPreferences로 이관한다.
    runCatching {
        dataStorePreferences.settingPreferences.edit { preferences ->
            val configPrefs = getSharedPreferences("config", Context.MODE_PRIVATE)
            // Each flag is copied only if present, so absent keys keep their DataStore defaults.
            if (configPrefs.contains("key_notification_visibility")) {
                preferences[SettingKeys.notificationVisibility.key] = configPrefs.getBoolean("key_notification_visibility", true)
            }
            if (configPrefs.contains("key_news_notification_visibility")) {
                preferences[SettingKeys.newsNotificationVisibility.key] = configPrefs.getBoolean("key_news_notification_visibility", true)
            }
            if (configPrefs.contains("key_show_draw_overlay_popup")) {
                preferences[SettingKeys.showDrawOverlayPopup.key] = configPrefs.getBoolean("key_show_draw_overlay_popup", false)
            }
            // Only these three keys are removed, so key_chat_profile_name stays in config for the
            // next step.
            configPrefs.edit()
                .remove("key_notification_visibility")
                .remove("key_news_notification_visibility")
                .remove("key_show_draw_overlay_popup")
                .apply()
        }
    }.onFailure(AdErrorLogger::errorThrowable)

    // 챗 프로필 닉네임을 config에서 ChatProfileDataStore로 이관한다.
    runCatching {
        dataStorePreferences.alarmTalkPreferences.edit { preferences ->
            val configPrefs = getSharedPreferences("config", Context.MODE_PRIVATE)
            if (configPrefs.contains("key_chat_profile_name")) {
                // The !! holds because the key exists and the default is non-null; a stored
                // non-string value makes getString throw, which is logged.
                preferences[ChatProfileDataStoreKeys.profileName.key] =
                    configPrefs.getString("key_chat_profile_name", "")!!
                configPrefs.edit().remove("key_chat_profile_name").apply()
            }
        }
    }.onFailure(AdErrorLogger::errorThrowable)
}
