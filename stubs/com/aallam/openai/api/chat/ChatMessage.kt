// Stand-in for the OpenAI client's chat message (see com.aallam.openai.client.OpenAI).
package com.aallam.openai.api.chat

class ChatMessage(
    val role: ChatRole,
    val content: String? = null,
)
