/*
 * Forwards the first choice's delta text from each streamed chat chunk to the wrapped collector;
 * chunks with no choice, delta or content emit nothing.
 */
package com.syrorel.shakeit.data.dream.repository

import com.aallam.openai.api.chat.ChatCompletionChunk
import kotlinx.coroutines.flow.FlowCollector

class ChatDeltaContentMapper(val upstream: FlowCollector<String>) : FlowCollector<ChatCompletionChunk> {
    override suspend fun emit(value: ChatCompletionChunk) {
        value.choices.firstOrNull()?.delta?.content?.let { upstream.emit(it) }
    }
}
