/*
 * Reads map each DataStore snapshot through NicknameMapper and AgreeTermsOfUseMapper. Writes edit
 * the same chat profile keys atomically. getNickname takes one value from the nickname flow.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.ChatProfileDataStoreKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The chat user's nickname and agreement to the chat's terms of use, kept in the chat profile
 * preferences (SettingsPreferences.alarmTalkPreferences).
 */
class UserRepository(
    private val dataStore: DataStore<Preferences>,
) : AlarmTalkRepository {
    /** The stored nickname, empty while none is set. */
    val nickname: Flow<String> = flow { dataStore.data.collect(NicknameMapper(this)) }

    /** Whether the user has agreed to the terms of use. */
    val agreeToTerms: Flow<Boolean> = flow { dataStore.data.collect(AgreeTermsOfUseMapper(this)) }

    /**
     * first() takes the current stored value and stops collecting, so it returns rather than
     * waiting for changes.
     */
    override suspend fun getNickname(): String = nickname.first()

    suspend fun setNickname(nickname: String) {
        dataStore.edit { it[ChatProfileDataStoreKeys.nickname.key] = nickname }
    }

    suspend fun agreeTerms() {
        // Only ever writes true; nothing in this class clears the agreement.
        dataStore.edit { it[ChatProfileDataStoreKeys.agreeTermsOfUse.key] = true }
    }
}
