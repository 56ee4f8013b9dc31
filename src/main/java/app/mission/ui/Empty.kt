package app.mission.ui

/** Ad view state when no ad info was supplied: the slot stays empty. */
data object Empty : AdViewState
