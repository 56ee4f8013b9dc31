package navigation

import model.AlarmEvent

/** The diary was saved: the editor closes. */
data object FinishTrigger : AlarmEvent
