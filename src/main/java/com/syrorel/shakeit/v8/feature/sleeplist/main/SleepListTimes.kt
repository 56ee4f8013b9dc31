/*
 * Loaded sleep state holding the night's length, or null when there is no record; asLoaded returns
 * itself.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import duration.HourMinute

/** The sleep list's last night length once it is read; null when the night has no record. */
data class SleepListTimes(val duration: HourMinute?) : SleepListStateLoaded {
    override fun asLoaded(): SleepListStateLoaded = this
}
