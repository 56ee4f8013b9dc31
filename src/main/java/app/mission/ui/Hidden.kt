package app.mission.ui

/** Title state when the alarm has no title (null or blank): no title is shown. */
data object Hidden : TitleState
