/*
 * Adapts one alarm row into a lazy-list item: invoke either skips the group or draws AlarmItem for
 * the captured entity with no bedtime info, passing on the three callbacks and flags derived from
 * the captured dirty value.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo

internal class AlarmItemSlot(
    private val alarmEntity: AlarmEntity,
    private val onItemClick: (alarmEntity: AlarmEntity, bedtimeInfo: BedtimeInfo?) -> Unit,
    private val onAlarmOnChanged: (alarmEntity: AlarmEntity, isOn: Boolean) -> Unit,
    private val onDeleteRequest: (AlarmEntity) -> Unit,
    private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope, composer: Composer, changed: Int
    ) {
        // The skip test looks only at the bits in 81: changed = 16 passes it, while 0 or 17 makes
        // AlarmItem run.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // With dirty = 0 the flags are just 56; dirty = 8192 shifts to 1024, which survives
            // the 7168 mask, giving 1080.
            AlarmItem(
                alarmEntity,
                null,
                onItemClick,
                onAlarmOnChanged,
                onDeleteRequest,
                composer,
                // Parent's dirty bits shifted into AlarmItem's parameter slots
                ((dirty shr 3) and 896) or 56 or ((dirty shr 3) and 7168) or ((dirty shr 3) and 57344)
            )
        }
    }
}
