package androidx.work.impl

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest

/**
 * WorkManagerImpl under the name the optimizer gave it: `G` is getInstance(context), `E` enqueues
 * unique periodic work, `j` enqueues a request.
 */
class u_2 private constructor(@JvmField val impl: WorkManagerImpl) {
    fun E(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest): Operation =
        impl.enqueueUniquePeriodicWork(name, policy, request)

    fun j(request: WorkRequest): Operation = impl.enqueue(request)

    companion object {
        @JvmStatic
        fun G(context: Context): u_2 = u_2(WorkManagerImpl.getInstance(context))
    }
}
