// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.utils): the month of a
// date.
@file:JvmName("ExtensionsKt")

package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
