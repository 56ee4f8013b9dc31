/*
 * HoursUiState carrying an optional HourMinute, printed under the Success name.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import duration.HourMinute

data class SuccessState(val hoursMinutes: HourMinute?) : HoursUiState {
  override fun toString(): String = "Success(hoursMinutes=$hoursMinutes)"
}
