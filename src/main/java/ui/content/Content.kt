package ui.content

/** The content a screen section shows; kind 0 of ContentLambda draws the title of Visible. */
sealed interface Content
