package com.syrorel.shakeit.frontend.alarmlist

import b.u.ka

import c.f.a.a.a.b.i
import c.f.a.c.c.p
import c.f.a.c.c.q

import com.syrorel.shakeit.backend.db.model.AlarmInfo
import com.trello.rxlifecycle3.android.FragmentEvent

import d.a.a.a.b_2

/**
 * 액션을 취해야 하는 알람의 [AlarmInfo]를 가져와서 백그라운드에서 처리하고,
 * 뷰가 파괴될 때까지 메인 스레드에서 그 결과를 구독하는 람다
 */
class OnAlarmAction(private val fragment: AlarmListFragment) : (AlarmInfo) -> Unit {
    /**
     * The lifecycle binding ends the subscription when the fragment's view is destroyed. After
     * that, results and errors from the background work are not delivered to the fragment.
     */
    override fun invoke(alarmInfo: AlarmInfo) {
        // Each call builds its own chain, so actions on several alarms run independently.
        ka.a(
            i.b(alarmInfo)
                .a(ka.i(fragment.context))
                .b(d.a.i.b_2.a())
                .a(b_2.a()),
            fragment,
            FragmentEvent.DESTROY_VIEW
        )
            .a(
                p(this, alarmInfo),
                q.a
            )
    }
}
