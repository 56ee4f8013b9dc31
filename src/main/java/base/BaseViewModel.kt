/*
 * Gives every subclass the same viewModelScope under several names, so coroutines started through
 * any of them are all cancelled when the view model is cleared.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Common base of the app's view models: an androidx ViewModel whose coroutine scope, under the
 * names the view models call (scope, getScope(), scope(), getViewModelScope(), baseScope(),
 * viewModelScope()), is viewModelScope.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * This is a getter rather than a stored field, so every read returns the one scope the
     * lifecycle library keeps for this view model.
     */
    val scope: CoroutineScope
        get() = viewModelScope

    fun scope(): CoroutineScope = viewModelScope

    fun getViewModelScope(): CoroutineScope = viewModelScope

    fun baseScope(): CoroutineScope = viewModelScope

    fun viewModelScope(): CoroutineScope = viewModelScope
}
