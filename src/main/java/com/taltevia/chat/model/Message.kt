package com.taltevia.chat.model

/**
 * One chat message as it is stored under the room's path: the text, who sent it (name, picture
 * and the sender's profile id) and when, in epoch milliseconds.
 */
data class Message(
    val text: String = "",
    val name: String = "",
    val thumbnailUrl: String? = null,
    val date: Long = 0L,
    val senderId: String = "",
)
