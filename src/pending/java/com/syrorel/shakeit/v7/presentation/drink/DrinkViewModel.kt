/*
 * Exposes drink-tracking data from the repository as StateFlows and SharedFlows tied to
 * viewModelScope, and forwards plus/minus drink actions to the repository. Volume and progress are
 * derived from the private date flow by switching to the repository stream for the date it
 * currently holds. Drink records and the summary are collected from construction onward, while
 * volume, progress and daily count are collected only while observed. The current ad state is kept
 * here and swapped through replaceAd.
 */
package com.syrorel.shakeit.v7.presentation.drink

import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.DrinkRepository
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.presentation.main.MainUiState
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrinkViewModel(
    private val repository: DrinkRepository,
    adRepository: AdRepository,
) : BaseViewModel() {
    private val date = MutableStateFlow<LocalDate>(LocalDate.now())

    /**
     * flatMapLatest cancels the stream for the previous date whenever date emits, and subscribers
     * see 0 mL until the repository emits.
     */
    val todayVolume = date
        .flatMapLatest { repository.observeVolume(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = LiquidVolume.ML(0f),
        )

    val todayProgress: StateFlow<Float> = date
        .flatMapLatest { repository.observeProgress(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0f,
        )

    /**
     * With replay 1 and Eagerly, a late collector gets the latest record list at once.
     */
    val drinkRecords = adRepository.observeDrinkRecords()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    private val _adState = MutableStateFlow<MainUiState?>(null)
    val adStateFlow = _adState.asStateFlow()

    /**
     * A null value means the repository has not emitted yet.
     */
    val dailyCount = repository.observeDailyCount().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = null,
    )

    val summary = repository.observeSummary().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    // Destroys the previously held native ad before storing the new state.
    fun replaceAd(newState: MainUiState?) {
        _adState.update { old ->
            old?.nativeAd?.destroy()
            newState
        }
    }

    fun performPlusDrink() {
        // The caller does not wait for this coroutine, and it is cancelled together with
        // viewModelScope.
        viewModelScope.launch {
            repository.plusDrink()
        }
    }

    fun performMinusDrink() {
        viewModelScope.launch {
            repository.minusDrink()
        }
    }
}
