package app.ui.composable

/** What the ad view shows once loading has finished. */
internal sealed interface ViewState
