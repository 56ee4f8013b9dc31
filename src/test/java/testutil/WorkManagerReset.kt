/*
 * Clears WorkManagerImpl's delegate and, by reflection, its private static default instance, so
 * the next lookup has to build WorkManager again.
 */
package testutil

import androidx.work.impl.WorkManagerImpl

/**
 * Drops WorkManager's instance: it outlives a test, with the graph of the app it started in, and a
 * later test would run its work in that app.
 */
fun dropWorkManager() {
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}
