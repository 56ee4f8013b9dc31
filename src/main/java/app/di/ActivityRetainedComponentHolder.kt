/*
 * A ViewModel holding an activity's retained component and its saved-state holder. onCleared runs
 * once the view model store is cleared, which happens when the activity finishes, not on rotation.
 */
package app.di

import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SavedStateHandleHolder
import com.syrorel.shakeit.frontend.SingletonProviderHolder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/**
 * Keeps an activity's retained component (and the holder of its creation extras) across
 * configuration changes, as the view model the activity's retained-component holder stores; when the
 * activity finishes for good it tells the retained lifecycle's listeners and drops the extras.
 */
class ActivityRetainedComponentHolder(
    @JvmField val component: SingletonProviderHolder,
    @JvmField val savedStateHolder: SavedStateHandleHolder,
) : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        (component.valueProvider.get() as RetainedLifecycleImpl).dispatchOnCleared()
        savedStateHolder.b = null
    }
}
