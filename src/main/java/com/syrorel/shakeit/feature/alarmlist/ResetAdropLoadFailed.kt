package com.syrorel.shakeit.feature.alarmlist

import androidx.compose.runtime.MutableState

// Adrop 광고 로드 실패 상태를 초기화함
internal fun resetAdropLoadFailed(adropLoadFailed: MutableState<Boolean>) {
    // Clearing the flag lets a later Adrop load attempt be shown again instead of staying in the
    // failed state.
    adropLoadFailed.value = false
}
