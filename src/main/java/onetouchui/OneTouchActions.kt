package onetouchui

/** What the one-touch mission screen's user can do: turn the alarm off, or tap the banner. */
class OneTouchActions(val onDismiss: () -> Unit, val onAdClick: () -> Unit)
