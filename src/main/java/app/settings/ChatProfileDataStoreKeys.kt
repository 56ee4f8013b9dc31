/*
 * Declares the chat profile store's typed DataStore keys, each paired with the value read when the
 * key has never been written.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import preferences.PreferenceEntry

/**
 * The keys of the chat profile store (SettingsPreferences.alarmTalkPreferences) with their
 * defaults. profileName, which the migration from the old "config" preferences writes, is the
 * same key as nickname.
 */
object ChatProfileDataStoreKeys {
    @JvmField
    val nickname = PreferenceEntry(stringPreferencesKey("nickname"), "")

    /**
     * This is the same object as nickname, so reads and writes through either name hit the single
     * "nickname" key.
     */
    @JvmField
    val profileName = nickname

    @JvmField
    val agreeTermsOfUse = PreferenceEntry(booleanPreferencesKey("agreeTermsOfUse"), false)

    /**
     * The empty-set default means a fresh store blocks no one until something is added.
     */
    @JvmField
    val blockedUsers = PreferenceEntry(stringSetPreferencesKey("blockedUsers"), emptySet<String>())

    @JvmField
    val blockedMessages = PreferenceEntry(stringSetPreferencesKey("blockedMessages"), emptySet<String>())
}
