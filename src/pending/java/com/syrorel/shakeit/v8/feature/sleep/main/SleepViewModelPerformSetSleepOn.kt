package com.syrorel.shakeit.v8.feature.sleep.main

import androidx.lifecycle.viewModelScope
import dialog.PermissionDialogState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun SleepViewModel.performSetSleepOn(on: Boolean) {
    viewModelScope.launch {
        val state = permissionState.value
        // Turning off, or a null state (treated as granted), applies the switch at once.
        if (!on || state == null || state.granted) {
            setSleepOnUseCase(on)
            return@launch
        }
        // Ask for the permission and wait until it is settled before switching.
        permissionDialogState.value = PermissionDialogState(state.permissions, state.rationale)
        // Suspends until the permission is granted or null; while it stays denied, the switch
        // never happens.
        permissionState.filter { it == null || it.granted }.first()
        setSleepOnUseCase(on)
    }
}
