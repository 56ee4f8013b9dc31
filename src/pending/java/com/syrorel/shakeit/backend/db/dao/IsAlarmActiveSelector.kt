/*
 * Predicate that reads an alarm entity's active flag.
 */
package com.syrorel.shakeit.backend.db.dao

import com.syrorel.shakeit.backend.db.model.AlarmEntity

object IsAlarmActiveSelector : (AlarmEntity) -> Boolean {

    override fun invoke(input: AlarmEntity) = input.isActive
}
