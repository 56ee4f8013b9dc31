package app.mission.ui

/** What the mission screen's ad slot shows: an ad (Success) or nothing (Empty). */
sealed interface AdViewState
