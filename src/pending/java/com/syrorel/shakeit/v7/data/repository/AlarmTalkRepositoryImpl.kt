/*
 * Keeps a nickname, a terms-of-use consent flag and two sets of blocked ids (users and messages)
 * in the Preferences DataStore held by localStore. Reads map the DataStore's data flow to a single
 * key and fall back to an empty string or the key's defaultValue. Writes run an edit inside
 * withContext, using the scope's context plus dispatcher.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import concurrency.DispatcherFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.scheduling.a
import kotlinx.coroutines.scheduling.b
import kotlinx.coroutines.withContext
import preferences.PreferenceKeys

class AlarmTalkRepositoryImpl(
    private val localStore: PreferenceKeys,
    private val scope: CoroutineScope,
    ioDispatcher: b,
    private val dispatcher: a
) : AlarmTalkRepository {

    /**
     * Built once from ioDispatcher; flowOn applies it to the upstream read and map only, so
     * collectors keep their own context.
     */
    private val flowDispatcher: CoroutineDispatcher = DispatcherFactory.create(ioDispatcher)

    /**
     * first() takes one snapshot and then cancels collection, so this returns the current nickname
     * rather than observing changes.
     */
    override suspend fun getNickname(): String =
        localStore.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.Keys.nickname.key] ?: ""
        }.flowOn(flowDispatcher).first()

    override suspend fun setNickname(nickname: String) {
        // The edit suspends until the new value is committed, so a read made after this returns
        // sees the new nickname.
        withContext(scope.coroutineContext + dispatcher) {
            localStore.dataStore.edit { preferences ->
                preferences[PreferenceKeys.Keys.nickname.key] = nickname
            }
        }
    }

    /**
     * Emits again after each DataStore update, so observers see consent switch to true once
     * agreeTermsOfUse commits.
     */
    override fun getAgreeTermsOfUseFlow(): Flow<Boolean> =
        localStore.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.Keys.agreeTermsOfUse.key]
                ?: PreferenceKeys.Keys.agreeTermsOfUse.defaultValue
        }.flowOn(flowDispatcher)

    override suspend fun agreeTermsOfUse() {
        withContext(scope.coroutineContext + dispatcher) {
            localStore.dataStore.edit { preferences ->
                preferences[PreferenceKeys.Keys.agreeTermsOfUse.key] = true
            }
        }
    }

    override fun getBlockedUsersFlow(): Flow<Set<String>> =
        localStore.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.Keys.blockedUsers.key]
                ?: PreferenceKeys.Keys.blockedUsers.defaultValue
        }.flowOn(flowDispatcher)

    override suspend fun reportUser(senderId: String) {
        withContext(scope.coroutineContext + dispatcher) {
            // edit runs the read and the write as one atomic step, so two reports made at once
            // both end up in the set.
            localStore.dataStore.edit { preferences ->
                val blockedUsers =
                    preferences[PreferenceKeys.Keys.blockedUsers.key]
                        ?: PreferenceKeys.Keys.blockedUsers.defaultValue
                // The stored set is copied before adding; adding a duplicate changes nothing, so
                // reporting "u1" twice leaves {"u1"}.
                val blockedUsersMutable = blockedUsers.toMutableSet()
                blockedUsersMutable.add(senderId)
                preferences[PreferenceKeys.Keys.blockedUsers.key] = blockedUsersMutable
            }
        }
    }

    override fun getBlockedMessagesFlow(): Flow<Set<String>> =
        localStore.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.Keys.blockedMessages.key]
                ?: PreferenceKeys.Keys.blockedMessages.defaultValue
        }

    override suspend fun reportMessage(messageId: String) {
        withContext(scope.coroutineContext + dispatcher) {
            // Same read-copy-add-store sequence as reportUser, applied to message ids.
            localStore.dataStore.edit { preferences ->
                val blockedMessages =
                    preferences[PreferenceKeys.Keys.blockedMessages.key]
                        ?: PreferenceKeys.Keys.blockedMessages.defaultValue
                val blockedMessagesMutable = blockedMessages.toMutableSet()
                blockedMessagesMutable.add(messageId)
                preferences[PreferenceKeys.Keys.blockedMessages.key] = blockedMessagesMutable
            }
        }
    }
}
