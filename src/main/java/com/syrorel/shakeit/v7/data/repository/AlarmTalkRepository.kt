package com.syrorel.shakeit.v7.data.repository

/**
 * The alarm talk (chat) user's profile as the chat screens take it from binding 54, which the
 * graph builds as [UserRepository].
 */
interface AlarmTalkRepository {
    /** The stored nickname, empty while none is set. */
    suspend fun getNickname(): String
}
