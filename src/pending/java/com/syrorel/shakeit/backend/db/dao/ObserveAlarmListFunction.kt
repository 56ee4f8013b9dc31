/*
 * Reads every alarmtime row into alarm entities while holding the database provider's lock, then
 * wraps the list in a Single; the query runs when invoked, not on subscription.
 */
package com.syrorel.shakeit.backend.db.dao

import android.database.Cursor
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import com.syrorel.shakeit.backend.db.model.Columns
import io.reactivex.Single

private class ObserveAlarmListFunction(private val dao: AlarmDaoImpl) :
    (Unit) -> Single<List<AlarmEntity>> {

    override fun invoke(unit: Unit): Single<List<AlarmEntity>> {
        val databaseProvider = dao.databaseProvider
        // Other code synchronizing on the same provider cannot interleave with this query.
        val list = synchronized(databaseProvider) {
            val query = "select * from alarmtime"
            val list = mutableListOf<AlarmEntity>()
            var cursor: Cursor? = null
            try {
                cursor = databaseProvider.database.value.rawQuery(query, null)
                while (cursor != null && cursor.moveToNext()) {
                    val row: Cursor = cursor
                    list.add(AlarmEntity().apply {
                        // Copies each column's non-null string into the entity; null cells are
                        // skipped.
                        Columns.values().forEach { column ->
                            row.getString(row.getColumnIndex(column.value))
                                ?.let { setColumnValues(column, it) }
                        }
                    })
                }
            } finally {
                // Runs even if reading throws, so the cursor is still released.
                cursor?.close()
            }

            list
        }

        return Single.just(list)
    }
}
