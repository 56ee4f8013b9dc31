package navigation

import model.MoodSelection

/** The diary editor asks to open the mood picker (a day with no entry yet opens it at once). */
data object MoodPickerTrigger : MoodSelection
