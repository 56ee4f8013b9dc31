package app.ui.composable

/** Whether the enter-chat content shows a title, and which one. */
sealed interface ContentState
