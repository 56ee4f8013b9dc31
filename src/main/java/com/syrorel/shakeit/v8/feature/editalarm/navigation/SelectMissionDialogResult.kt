/*
 * Parcelable wrapper for the Mission picked in the mission selection dialog.
 */
package com.syrorel.shakeit.v8.feature.editalarm.navigation

import android.os.Parcelable
import com.syrorel.shakeit.v8.core.type.Mission
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectMissionDialogResult(
    val mission: Mission
) : Parcelable
