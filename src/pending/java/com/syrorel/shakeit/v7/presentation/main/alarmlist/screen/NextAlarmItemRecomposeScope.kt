/*
 * Calling it redraws NextAlarmItem with the captured remaining time and the captured flags with
 * bit 1 set, ignoring the force argument.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import androidx.compose.runtime.Composer

internal class NextAlarmItemRecomposeScope(
    private val nextAlarmRemainTime: Long,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer, force: Int
    ) {
        NextAlarmItem(nextAlarmRemainTime, composer, changed or 1)
    }
}
