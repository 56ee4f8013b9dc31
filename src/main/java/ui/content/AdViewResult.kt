package ui.content

/** The outcome of loading the ad view. */
sealed interface AdViewResult
