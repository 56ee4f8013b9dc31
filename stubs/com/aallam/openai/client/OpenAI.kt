// Stand-in for the OpenAI client (com.aallam.openai:openai-client): the dream interpretation's AI
// server can't be had, so a request through this client fails as an unreachable service would, and
// the app takes its error path (no interpretation is stored, no ticket is used).
package com.aallam.openai.client

import com.aallam.openai.api.chat.ChatCompletionChunk
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.http.Timeout
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface OpenAI {
    /** Streams the answer to the request as it is written. */
    fun chatCompletions(request: ChatCompletionRequest): Flow<ChatCompletionChunk>
}

fun OpenAI(token: String, timeout: Timeout = Timeout()): OpenAI = OpenAI(OpenAIConfig(token = token, timeout = timeout))

fun OpenAI(config: OpenAIConfig): OpenAI = UnreachableOpenAI(config)

private class UnreachableOpenAI(private val config: OpenAIConfig) : OpenAI {
    override fun chatCompletions(request: ChatCompletionRequest): Flow<ChatCompletionChunk> = flow {
        throw IOException("The AI service for ${request.model.id} can't be reached from this build")
    }
}
