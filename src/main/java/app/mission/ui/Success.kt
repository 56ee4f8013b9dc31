/*
 * Wraps a non-null AdViewInfo as the AdViewState used when ad info exists.
 */
package app.mission.ui

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo

data class Success(
    val adViewInfo: AdViewInfo
) : AdViewState
