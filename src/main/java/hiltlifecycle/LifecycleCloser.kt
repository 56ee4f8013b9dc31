/*
 * close only forwards to the retained lifecycle's dispatchOnCleared, so each call to close reaches
 * that lifecycle's onCleared listeners.
 */
package hiltlifecycle

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.Closeable

/**
 * Attached to each view model the graph creates (Hilt's closeable in HiltViewModelFactory): when the
 * view model is cleared, the view-model lifecycle tells its listeners.
 */
class LifecycleCloser(private val lifecycle: RetainedLifecycleImpl) : Closeable {
    override fun close() {
        lifecycle.dispatchOnCleared()
    }
}
