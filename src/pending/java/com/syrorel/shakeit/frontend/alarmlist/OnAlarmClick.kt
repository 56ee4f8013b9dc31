package com.syrorel.shakeit.frontend.alarmlist

import com.syrorel.shakeit.backend.db.model.AlarmInfo
import com.syrorel.shakeit.frontend.alarm.AlarmActivity

/** Click 이벤트가 발생한 알람의 [AlarmInfo.id]를 가져와서 알람 액티비티를 시작시키는 람다 */
class OnAlarmClick(private val fragment: AlarmListFragment) : (AlarmInfo) -> Unit {
    /**
     * Runs once per click and starts a new activity each time, so repeated clicks on one alarm can
     * open several screens.
     */
    override fun invoke(info: AlarmInfo) {
        fragment.startActivity(
            AlarmActivity.a(fragment.context, info.id),
            null
        )
    }
}
