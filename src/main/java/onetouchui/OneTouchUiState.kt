package onetouchui

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo

/** What the one-touch mission screen shows: the ringing alarm and the banner, once one is loaded. */
data class OneTouchUiState(val alarm: AlarmEntity, val ad: AdViewInfo?)
