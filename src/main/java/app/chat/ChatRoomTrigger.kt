/*
 * Carries a profile image resource id, nickname and optional locale.
 */
package app.chat

import java.util.Locale

data class ChatRoomTrigger(
    val profileImageResId: Int,
    val nickname: String,
    val locale: Locale?
)
