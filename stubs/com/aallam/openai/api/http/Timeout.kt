// Stand-in for the OpenAI client's Timeout (see com.aallam.openai.client.OpenAI).
package com.aallam.openai.api.http

import kotlin.time.Duration

class Timeout(
    val request: Duration? = null,
    val connect: Duration? = null,
    val socket: Duration? = null,
)
