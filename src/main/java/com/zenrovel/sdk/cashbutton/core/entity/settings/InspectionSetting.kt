/*
 * Both date times default to null; message and link are required yet nullable.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

import org.joda.time.DateTime

data class InspectionSetting(
    val startDateTime: DateTime? = null,
    val endDateTime: DateTime? = null,
    val message: String?,
    val link: String?
)
