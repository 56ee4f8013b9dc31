@file:JvmName("DayOfWeekFormat")

package com.torrovan.core.platform.datetime

import kotlinx.datetime.DayOfWeek

/** The weekday's name in the default locale by a SimpleDateFormat pattern (DateTimeUtilKt.formatDayOfWeek), as Kotlin callers write it. */
fun DayOfWeek.formatDayOfWeek(pattern: String): String = DateTimeUtilKt.formatDayOfWeek(this, pattern)
