/*
 * Holds the alarm passed to the one-touch mission, derives the title shown with it, and records ad
 * clicks through the ad repository on the view model's own scope.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch

import repository.AdRepository
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.composable.NoTitle
import app.ui.composable.VisibleTitle

class OneTouchMissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val adController: AdRepository,
) : BaseViewModel() {

    val alarm: AlarmEntity = savedStateHandle.get<AlarmEntity>("EXTRA_ALARM_ENTITY")!!
    /**
     * Blank or null titles fall back to NoTitle.
     */
    val memo = alarm.title?.takeIf { it.isNotBlank() }?.let { VisibleTitle(it) } ?: NoTitle

    fun performSaveAdClickTimestamp() {
        baseScope().launch {
            adController.saveMissionAdClickTimestamp()
        }
    }
}
