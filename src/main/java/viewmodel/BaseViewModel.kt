/*
 * All five accessors return the same viewModelScope. Work launched through any of them therefore
 * shares one scope and is cancelled when the view model is cleared.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Common base of the app's view models under the second name they import (see base.BaseViewModel):
 * an androidx ViewModel whose coroutine scope, under the names these view models call (scope(),
 * coroutineScope(), getViewModelScope(), getCoroutineScope(), viewModelScope()), is viewModelScope.
 */
abstract class BaseViewModel : ViewModel() {
    fun scope(): CoroutineScope = viewModelScope

    fun coroutineScope(): CoroutineScope = viewModelScope

    fun getViewModelScope(): CoroutineScope = viewModelScope

    fun getCoroutineScope(): CoroutineScope = viewModelScope

    fun viewModelScope(): CoroutineScope = viewModelScope
}
