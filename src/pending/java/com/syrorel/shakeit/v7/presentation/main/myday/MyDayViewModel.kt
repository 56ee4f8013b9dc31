/*
 * Exposes per-day data for the selected date as StateFlows: sleep, steps, drink volume and dream
 * each re-query their repository whenever `date` changes, and flatMapLatest cancels the query for
 * the previous date. Sleep and step permissions both depend on one shared activity recognition
 * flow, so its upstream is collected once for both. Ad state sits in a MutableStateFlow that is
 * replaced atomically, and the replaced native ad is destroyed. Most flows run only while
 * collected, but todaySteps starts eagerly and replays its latest value.
 */
package com.syrorel.shakeit.v7.presentation.main.myday

import android.Manifest
import android.os.Build
import androidx.datastore.core.m_2
import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.DreamExistenceFlow
import com.syrorel.shakeit.v7.data.repository.DreamRepository
import com.syrorel.shakeit.v7.data.repository.DreamRepositoryImpl
import com.syrorel.shakeit.v7.data.repository.DrinkRepository
import com.syrorel.shakeit.v7.data.repository.PermissionSource
import com.syrorel.shakeit.v7.data.repository.SleepRepository
import com.syrorel.shakeit.v7.data.repository.StepRepository
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.presentation.main.MainUiState
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class MyDayViewModel(
    sleepRepository: SleepRepository,
    stepRepository: StepRepository,
    drinkRepository: DrinkRepository,
    adRepository: AdRepository,
    dreamRepository: DreamRepository,
    permissionSource: PermissionSource,
) : BaseViewModel() {

    /**
     * Starts at today; assigning a new value switches every date-based flow below to that date.
     */
    val date = MutableStateFlow(LocalDate.now())

    val sleep = date
        .flatMapLatest(sleepRepository::observeSleep)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val steps = date
        .flatMapLatest(stepRepository::observeSteps)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * With Eagerly and a replay of one, collection begins when the view model is created, and late
     * subscribers get the last value at once.
     */
    val todaySteps = adRepository.observeTodaySteps()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val adState = MutableStateFlow<MainUiState?>(null)
    val adStateFlow = adState.asStateFlow()

    val isActivityRecognitionSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    // Below Android 10 the activity recognition permission is treated as granted.
    private val activityRecognitionState = (if (isActivityRecognitionSupported) {
        m_2(permissionSource.check(Manifest.permission.ACTIVITY_RECOGNITION), 21)
    } else {
        flowOf(true)
    }).shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Below Q this is always false, while stepPermitted there still follows the step repository
     * because activityRecognitionState emits true.
     */
    val sleepPermitted = (if (isActivityRecognitionSupported) {
        activityRecognitionState
            .flatMapLatest { it ->
                if (it) {
                    sleepRepository.observeSleepPermission()
                } else {
                    flowOf(false)
                }
            }
    } else {
        flowOf(false)
    }).stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)
    val stepPermitted = activityRecognitionState.flatMapLatest { it ->
        if (it) {
            stepRepository.observeStepPermission()
        } else {
            flowOf(false)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Reports zero millilitres until the repository's first emission for the date.
     */
    val drinkVolume = date.flatMapLatest(drinkRepository::observeDrinkVolume)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LiquidVolume.ML(0f))

    /**
     * Starts as true until the first emission arrives.
     */
    val dreamExists = DreamExistenceFlow((dreamRepository as DreamRepositoryImpl).dreamFlow, 12)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val dream = date.flatMapLatest(dreamRepository::observeDream)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // Destroys the previously held native ad after the new state replaces it, unless it is still in use.
    fun updateNativeAd(state: MainUiState) {
        var oldState: MainUiState?
        do {
            oldState = adState.value
        } while (!adState.compareAndSet(oldState, state))
        // Compares by identity. Passing ad A again keeps A, and switching from A to B destroys A.
        // On the first call oldState is null, so nothing is destroyed.
        if (oldState?.nativeAd !== state.nativeAd) {
            oldState?.nativeAd?.destroy()
        }
    }
}
