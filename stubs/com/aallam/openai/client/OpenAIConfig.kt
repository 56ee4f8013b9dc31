// Stand-in for the OpenAI client's configuration (see OpenAI): the API key and timeouts.
package com.aallam.openai.client

import com.aallam.openai.api.http.Timeout

class OpenAIConfig(
    val token: String,
    val timeout: Timeout = Timeout(),
)
