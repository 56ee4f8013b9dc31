/*
 * HoursResultState carrying an optional HourMinute, whose toString prints it under the Success
 * name.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import duration.HourMinute

data class HoursResultSuccess(val hoursMinutes: HourMinute?) : HoursResultState {
  override fun toString(): String = "Success(hoursMinutes=$hoursMinutes)"
}
