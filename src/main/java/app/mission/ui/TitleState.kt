package app.mission.ui

/** Whether the screen shows a title, and which one. */
sealed interface TitleState
