package com.syrorel.shakeit.v8.feature.initialpopup

import base.BaseViewModel
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.v7.data.repository.FeatureRepository
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import event.ActivityResultEvent
import popup.BatteryOptimization
import popup.ConsentPopup
import popup.PopupState
import popup.UpdatePopup

/**
 * Keeps the queue of pending initial popups and the set of popups already handled.
 */
class InitialPopupViewModel(
    private val permissionRepository: PermissionRepositoryImpl,
    private val configRepository: FeatureRepository,
    private val preferenceRepository: PreferenceRepository
) : BaseViewModel() {

    /**
     * 팝업 처리: 리스트에서 제거 및 수행한 팝업에 해당하는 ConsentState 추가
     */
    private val _popupState = MutableStateFlow<List<PopupState>?>(null)
    /**
     * Null means the list is not loaded yet. An empty list means every popup was consumed.
     */
    val popupStateFlow: StateFlow<List<PopupState>?> = _popupState.asStateFlow()
    private val _consentState = MutableStateFlow<Set<PopupState>>(emptySet())

    fun performConsumePopup(
        consentDependent: PopupState
    ) {
        // Removes every entry equal to the consumed popup, so duplicates leave together. A null
        // queue stays null.
        _popupState.update { current-> current?.filterNot { it == consentDependent } }
        _consentState.update { current ->
            current.toMutableSet().apply {
                when(consentDependent) {
                    // 업데이트 팝업은 두 종류 모두 처리한 것으로 기록
                    is UpdatePopup -> {
                        add(UpdatePopup(true))
                        add(UpdatePopup(false))
                    }
                    else -> add(consentDependent)
                }
            }
        }

        // Only AdIdEmpty triggers an ad id refresh, which runs in the background.
        if (consentDependent == ConsentPopup) scope.launch {
            preferenceRepository.refreshAdId()
        }
    }

    /**
     * The battery optimization request (the one popup that opens a system screen instead of a
     * dialog) has come back: that popup is handled, whatever the user chose there.
     */
    fun onEvent(event: ActivityResultEvent) {
        performConsumePopup(BatteryOptimization)
    }

    init {
        scope.launch {
            // Loaded once, when the view model is created.
            _popupState.value = permissionRepository.getInitialPopups()
        }
    }
}
