/*
 * Carries a loaded sound's URI, title and volume percent as an EditAlarmEffect, printed as
 * Success(...).
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.net.Uri

data class ContentSuccessState(
    val contentUri: Uri,
    val title: String,
    val volumePercent: Int,
) : EditAlarmEffect {
    override fun toString(): String =
        "Success(contentUri=$contentUri, title=$title, volumePercent=$volumePercent)"
}
