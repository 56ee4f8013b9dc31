package app.ui.composable

/** Content state when there is no title to show (none given, or blank). */
data object NoTitle : ContentState
