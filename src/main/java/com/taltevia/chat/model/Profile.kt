package com.taltevia.chat.model

import java.io.Serializable

/** The chat user: the id their messages carry, the nickname and the picture shown beside them. */
data class Profile(
    val id: String,
    val name: String,
    val profileImageUrl: String?,
) : Serializable
