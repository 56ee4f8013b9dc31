// Stand-in for the OpenAI client's streamed text piece (see com.aallam.openai.client.OpenAI).
package com.aallam.openai.api.chat

class ChatDelta(
    val content: String? = null,
)
