package io.adrop.ads

import android.os.Handler
import android.os.Looper
import ad.banner.UiThreadExecutor

/**
 * Returns an executor backed by a Handler on the main looper.
 */
internal object MainThreadExecutorProvider {
    /**
     * Each call creates a new Handler and executor bound to the main looper.
     */
    fun get(): UiThreadExecutor = UiThreadExecutor(
        Handler(Looper.getMainLooper()),
    )
}
