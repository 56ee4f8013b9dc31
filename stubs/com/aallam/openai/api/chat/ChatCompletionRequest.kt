// Stand-in for the OpenAI client's chat request (see com.aallam.openai.client.OpenAI): the model
// and the conversation so far.
package com.aallam.openai.api.chat

import openai.model.ModelId

class ChatCompletionRequest(
    val model: ModelId,
    val messages: List<ChatMessage>,
)
