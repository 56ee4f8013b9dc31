package com.syrorel.shakeit.v7.data.repository

import java.time.LocalDate

/** One day's steps as the v7 step summary draws them; [stepCount] is null on a day with no recorded steps. */
data class DailySteps(
    val date: LocalDate,
    val stepCount: Int?,
)
