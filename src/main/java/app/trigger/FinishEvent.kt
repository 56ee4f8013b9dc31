package app.trigger

/**
 * Tells the edit-alarm screen to close after a save or delete; timeMillis, when set, is the time
 * the saved alarm rings next, which the screen shows in a toast before leaving.
 */
data class FinishEvent(val timeMillis: Long?)
