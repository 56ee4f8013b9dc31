package app.chat

/** The chat entry asks the user to accept the terms of use first. */
data object TosTrigger
