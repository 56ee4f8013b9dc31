/*
 * Acts as a lazy-list item that draws NextAlarmItem for the captured remaining time unless the
 * composer may skip it.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class NextAlarmItemSlot(private val remainTime: Long) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope, composer: Composer, changed: Int
    ) {
        // Nothing changed and recomposition may be skipped
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags passed on are always 0, whatever changed held.
            NextAlarmItem(remainTime, composer, 0)
        }
    }
}
