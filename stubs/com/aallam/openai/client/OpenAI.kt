// Stand-in for the OpenAI client (com.aallam.openai:openai-client): the dream interpretation's AI
// server can't be had, so a chat request is answered here with a reply made from the request's own
// text: its last message, streamed back word by word as the service streams its answer.
package com.aallam.openai.client

import com.aallam.openai.api.chat.ChatChunk
import com.aallam.openai.api.chat.ChatCompletionChunk
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatDelta
import com.aallam.openai.api.http.Timeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map

interface OpenAI {
    /** Streams the answer to the request as it is written. */
    fun chatCompletions(request: ChatCompletionRequest): Flow<ChatCompletionChunk>
}

fun OpenAI(token: String, timeout: Timeout = Timeout()): OpenAI = OpenAI(OpenAIConfig(token = token, timeout = timeout))

fun OpenAI(config: OpenAIConfig): OpenAI = EchoingOpenAI()

private class EchoingOpenAI : OpenAI {
    // Unlike the real client, this never calls the API: it streams the last message's text back,
    // one word plus its trailing whitespace per chunk.
    override fun chatCompletions(request: ChatCompletionRequest): Flow<ChatCompletionChunk> =
        Regex("\\S+\\s*").findAll(request.messages.lastOrNull()?.content.orEmpty()).asFlow()
            .map { word -> ChatCompletionChunk(listOf(ChatChunk(0, ChatDelta(word.value)))) }
}
