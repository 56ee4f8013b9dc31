// Stand-in for the OpenAI client's streamed answer part (see com.aallam.openai.client.OpenAI):
// each choice carries the next piece of text in its delta.
package com.aallam.openai.api.chat

class ChatCompletionChunk(
    val choices: List<ChatChunk>,
)
