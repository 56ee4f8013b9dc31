/*
 * Base view model whose stateDefault turns a flow into a StateFlow scoped to viewModelScope.
 */
package com.syrorel.shakeit.v7.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Common base of the v7 view models: an androidx ViewModel that turns a flow into screen state
 * held in viewModelScope. stateDefault starts eagerly, as most of these view models' own stateIn
 * calls do.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Eager sharing starts collecting when this is called and keeps going until viewModelScope is
     * cleared. The value therefore stays current with no collectors, and the upstream runs for the
     * view model's whole life.
     */
    protected fun <T> Flow<T>.stateDefault(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)
}
