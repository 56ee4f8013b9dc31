/*
 * Wraps an AdViewInfo as the ViewState for the success case.
 */
package app.ui.composable

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo

internal data class Success(val adViewInfo: AdViewInfo) : ViewState
