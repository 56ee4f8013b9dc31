// Stand-in for the OpenAI client's chat role (see com.aallam.openai.client.OpenAI).
package com.aallam.openai.api.chat

@JvmInline
value class ChatRole(val role: String) {
    companion object {
        val System = ChatRole("system")
        val User = ChatRole("user")
        val Assistant = ChatRole("assistant")
    }
}
