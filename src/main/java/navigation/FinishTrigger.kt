package navigation

import model.AlarmEvent

/** The diary was saved: the editor closes. */
data object FinishTrigger : AlarmEvent, com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionResult
