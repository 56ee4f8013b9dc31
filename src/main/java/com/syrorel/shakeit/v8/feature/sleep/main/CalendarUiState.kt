/*
 * Calendar UI state holding one LocalDate, built by CalendarStateMapFlow.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.datetime.LocalDate

data class CalendarUiState(
  val date: LocalDate,
)
