/*
 * Exposes the alarm and news notification toggles as StateFlows built from the setting repository,
 * and keeps a consent-form flag. Both toggles read false until their source flows produce values.
 * They are collected in viewModelScope.
 */
package com.syrorel.shakeit.v7.presentation.setting

import androidx.lifecycle.viewModelScope
import com.syrorel.shakeit.v7.data.repository.DataMappingFlow
import com.syrorel.shakeit.v7.data.repository.SettingRepository
import com.syrorel.shakeit.v7.data.repository.SettingRepositoryImpl
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.n2_2
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingViewModel(
    val settingRepository: SettingRepository,
) : BaseViewModel() {
    /**
     * The repository must be a SettingRepositoryImpl, because the cast throws ClassCastException
     * for any other implementation.
     */
    val alarmNotificationEnabled: StateFlow<Boolean> =
        (settingRepository as SettingRepositoryImpl).showAlarmNotificationFlow()
            .stateIn(viewModelScope, n2_2.a(), false)

    val newsNotificationEnabled: StateFlow<Boolean> =
        DataMappingFlow((settingRepository as SettingRepositoryImpl).dataStore.store.data, 4)
            .flowOn((settingRepository as SettingRepositoryImpl).dispatcher)
            .stateIn(viewModelScope, n2_2.a(), false)

    private val consentFormState = MutableStateFlow(false)
    val consentFormStateFlow: StateFlow<Boolean> = consentFormState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes after the emit still receives the last refresh
     * signal.
     */
    private val _refreshConsentFormFlow = MutableSharedFlow<Unit>(replay = 1)

    init {
        // Queues one initial refresh request, which the replay cache holds until someone collects
        // it.
        scope.launch {
            _refreshConsentFormFlow.emit(Unit)
        }
    }
}
