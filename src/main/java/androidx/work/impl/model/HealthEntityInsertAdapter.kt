/*
 * Supplies Room with the insert statement for one health table, picked by index, and binds an
 * entity's fields to its placeholders by the entity's runtime type. createQuery and bind must
 * agree: the index chooses the SQL and the entity chooses the bindings, so an adapter must only be
 * given entities of its own table. Dates and date-times are stored through DateTimeConverter as
 * integers, and clock times as text.
 */
package androidx.work.impl.model

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.health.entity.DiaryRecordEntity
import app.health.entity.DreamEntity
import app.health.entity.DrinkGoalEntity
import app.health.entity.DrinkRecordEntity
import app.health.entity.RewardHistoryEntity
import app.health.entity.SleepSegmentEntity
import app.health.entity.StepCountEntity
import converter.DateTimeConverter

/**
 * The insert adapters of the health DAOs, one class chosen by index (7 diary, 8 dream, 9 drink goal,
 * 10 drink record, 11 reward history, 12 sleep segment, 13 step count), as the DAOs build them.
 */
class HealthEntityInsertAdapter(val dao: Any?, val index: Int) : EntityInsertAdapter<Any>() {

    /**
     * Any index other than 7 to 12, including 13, falls through to the step_count insert.
     */
    override fun createQuery(): String = when (index) {
        7 -> "INSERT OR REPLACE INTO `diary_records` (`date`,`created_date_time`,`mood`,`content`) VALUES (?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `dream` (`date`,`content`,`interpretation`) VALUES (?,?,?)"
        9 -> "INSERT OR REPLACE INTO `drink_goals` (`date`,`goal_ml`) VALUES (?,?)"
        10 -> "INSERT OR REPLACE INTO `drink_records` (`date`,`amount_ml`) VALUES (?,?)"
        // Reward rows are the only ones inserted with OR ABORT: a second row with the same reward
        // and time fails instead of replacing the first. Every other table overwrites the old row
        // on a key clash.
        11 -> "INSERT OR ABORT INTO `reward_histories` (`reward_id`,`date_time`,`quantity`) VALUES (?,?,?)"
        12 -> "INSERT OR REPLACE INTO `sleep_segments` (`start_date_time`,`end_date_time`,`status`,`bedtime`,`wake_up_time`) VALUES (?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `step_count` (`date`,`count`) VALUES (?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        // An entity of none of these types binds nothing.
        when (entity) {
            is DiaryRecordEntity -> {
                // Positions are 1-based and follow the column order in the matching query.
                statement.bindLong(1, DateTimeConverter.fromLocalDate(entity.date))
                statement.bindLong(2, DateTimeConverter.fromLocalDateTime(entity.createdDateTime))
                // Mood is stored by its numeric value.
                statement.bindLong(3, entity.mood.value.toLong())
                val content = entity.content
                // Content is the diary's one nullable column, so null is bound as SQL NULL.
                if (content == null) statement.bindNull(4) else statement.bindText(4, content)
            }
            is DreamEntity -> {
                statement.bindLong(1, DateTimeConverter.fromLocalDate(entity.date))
                statement.bindText(2, entity.content)
                val interpretation = entity.interpretation
                if (interpretation == null) statement.bindNull(3) else statement.bindText(3, interpretation)
            }
            is DrinkGoalEntity -> {
                statement.bindLong(1, DateTimeConverter.fromLocalDate(entity.date))
                // goalMl is widened to double for the REAL column.
                statement.bindDouble(2, entity.goalMl.toDouble())
            }
            is DrinkRecordEntity -> {
                // The date column gets the record's full date-time as a long, not just its day;
                // step counts do the same.
                statement.bindLong(1, DateTimeConverter.fromLocalDateTime(entity.dateTime))
                statement.bindDouble(2, entity.amountMl.toDouble())
            }
            is RewardHistoryEntity -> {
                statement.bindText(1, entity.rewardId)
                statement.bindLong(2, DateTimeConverter.fromLocalDateTime(entity.dateTime))
                statement.bindLong(3, entity.quantity.toLong())
            }
            is SleepSegmentEntity -> {
                statement.bindLong(1, DateTimeConverter.fromLocalDateTime(entity.startDateTime))
                statement.bindLong(2, DateTimeConverter.fromLocalDateTime(entity.endDateTime))
                statement.bindLong(3, entity.status.toLong())
                // Bedtime and wake-up time go in as text, matching their TEXT columns.
                statement.bindText(4, DateTimeConverter.fromLocalTime(entity.bedtime))
                statement.bindText(5, DateTimeConverter.fromLocalTime(entity.wakeUpTime))
            }
            is StepCountEntity -> {
                statement.bindLong(1, DateTimeConverter.fromLocalDateTime(entity.dateTime))
                statement.bindLong(2, entity.count.toLong())
            }
        }
    }
}
