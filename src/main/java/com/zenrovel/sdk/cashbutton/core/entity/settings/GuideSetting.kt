/*
 * Settings for guides; the attendance entry defaults to show being false.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

data class GuideSetting(
    val attendance: Attendance = Attendance()
) {
    data class Attendance(val show: Boolean = false)
}
