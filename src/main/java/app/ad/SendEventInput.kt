package app.ad

/** The sendEvent mutation's answer: the server's message. */
data class SendEventInput(val message: String)
