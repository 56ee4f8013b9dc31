// Stand-in for the OpenAI client's streamed choice (see com.aallam.openai.client.OpenAI).
package com.aallam.openai.api.chat

class ChatChunk(
    val index: Int,
    val delta: ChatDelta?,
)
