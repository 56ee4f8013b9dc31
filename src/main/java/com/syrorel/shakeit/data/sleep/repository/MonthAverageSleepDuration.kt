package com.syrorel.shakeit.data.sleep.repository

import app.health.entity.SleepSegmentEntity
import dateutil.toDate

// Average sleep length in milliseconds, counting only the first segment for each end date.
internal suspend fun monthAverageSleepDuration(
    list: List<SleepSegmentEntity>,
): Long? {
    if (list.isEmpty()) return null
    // Keeps only the first segment per end date, so two segments ending on one day count once.
    val distinct = list.distinctBy { it.endDateTime.date }
    // Example: durations of 7h and 8h average to 7.5h, returned as 27000000 ms with fractions
    // truncated.
    return distinct.map { (it.endDateTime.toDate().time -
                it.startDateTime.toDate().time) }
        .average()
        .toLong()
}
