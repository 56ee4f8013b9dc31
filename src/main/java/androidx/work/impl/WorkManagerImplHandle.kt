/*
 * Wraps WorkManagerImpl so callers reach its enqueue calls through one small type; every method
 * forwards unchanged.
 */
package androidx.work.impl

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest

/**
 * WorkManagerImpl as the app calls it: getInstance(context), enqueueUniquePeriodicWork and
 * enqueue.
 */
class WorkManagerImplHandle private constructor(@JvmField val impl: WorkManagerImpl) {
    /**
     * Under the given policy, a second request with the same name keeps, replaces or updates the
     * first rather than being queued beside it.
     */
    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest): Operation =
        impl.enqueueUniquePeriodicWork(name, policy, request)

    fun enqueue(request: WorkRequest): Operation = impl.enqueue(request)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): WorkManagerImplHandle = WorkManagerImplHandle(WorkManagerImpl.getInstance(context))
    }
}
