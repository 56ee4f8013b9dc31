/*
 * Works as the same lazy-list item adapter as for a plain alarm, but unpacks a MorningCallInfo so
 * AlarmItem receives both the alarm entity and its bedtime info; skipping works the same way.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.type.MorningCallInfo

internal class AlarmItemWithBedtimeSlot(
    private val info: MorningCallInfo,
    private val onItemClick: (alarmEntity: AlarmEntity, bedtimeInfo: BedtimeInfo?) -> Unit,
    private val onAlarmOnChanged: (alarmEntity: AlarmEntity, isOn: Boolean) -> Unit,
    private val onDeleteRequest: (AlarmEntity) -> Unit,
    private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope, composer: Composer, changed: Int
    ) {
        // Skipping needs both the masked changed value to equal 16 and the composer to report that
        // it may skip; otherwise AlarmItem recomposes.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags differ from the plain slot only in the constant: dirty = 0 gives 8 here
            // instead of 56.
            AlarmItem(
                info.alarmEntity,
                info.bedtimeInfo,
                onItemClick,
                onAlarmOnChanged,
                onDeleteRequest,
                composer,
                // Parent's dirty bits shifted into AlarmItem's parameter slots
                ((dirty shr 3) and 896) or 8 or ((dirty shr 3) and 7168) or ((dirty shr 3) and 57344)
            )
        }
    }
}
