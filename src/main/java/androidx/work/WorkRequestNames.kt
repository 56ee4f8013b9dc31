/*
 * Thin wrappers over WorkManager's builders. F_2 collects constraints in c.j and applies them only
 * when a() builds the request. C_2 starts a periodic request measured in hours, and x_2 a one-time
 * request with a backoff policy. e_2 assembles Constraints and skips each option that the running
 * API level cannot take.
 */
@file:JvmName("WorkRequestNames")

package androidx.work

import java.util.concurrent.TimeUnit

/*
 * WorkManager's request builders and constraints under the names the optimizer gave them:
 * `F_2` a request builder whose spec `c` carries the constraints `j` and whose `a()` builds the
 * request, `C_2` the periodic builder (repeat interval in hours), `D_2` the periodic request, `e_2`
 * the full Constraints constructor.
 */
open class F_2(private val builder: WorkRequest.Builder<*, *>) {
    /** The part of the work spec the callers set. */
    class Spec {
        /**
         * This stays NONE until a caller assigns it, so a request built without touching j runs
         * with no constraints.
         */
        @JvmField
        var j: Constraints = Constraints.NONE
    }

    @JvmField
    val c = Spec()

    fun a(): WorkRequest {
        // The constraints are applied at build time, so the last value written to c.j before a()
        // wins; each a() call builds a new request from the same builder.
        builder.setConstraints(c.j)
        return builder.build()
    }
}

/**
 * WorkManager raises any interval below its fifteen-minute minimum, so 0 hours still repeats every
 * fifteen minutes.
 */
class C_2(workerClass: Class<out ListenableWorker>, repeatHours: Long) :
    F_2(PeriodicWorkRequest.Builder(workerClass, repeatHours, TimeUnit.HOURS))

typealias D_2 = PeriodicWorkRequest

/**
 * Constraints from every field: the network request (when given, on API 28 on, it stands for the
 * network type), charging, idle, battery and storage not low, the content trigger delays and
 * content URIs.
 */
fun e_2(
    network: androidx.work.impl.utils.NetworkRequestHolder,
    networkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): Constraints {
    val builder = Constraints.Builder()
    val request = network.request
    // The network request applies only from API 28 on and only when one is given; otherwise just
    // the network type is required.
    if (request != null && android.os.Build.VERSION.SDK_INT >= 28) {
        builder.setRequiredNetworkRequest(request, networkType)
    } else {
        builder.setRequiredNetworkType(networkType)
    }
    builder.setRequiresCharging(requiresCharging)
    // Below API 23 the idle flag is dropped, not rejected.
    if (android.os.Build.VERSION.SDK_INT >= 23) builder.setRequiresDeviceIdle(requiresDeviceIdle)
    builder.setRequiresBatteryNotLow(requiresBatteryNotLow)
    builder.setRequiresStorageNotLow(requiresStorageNotLow)
    if (android.os.Build.VERSION.SDK_INT >= 24) {
        // A negative delay leaves the builder's default in place; for example, -1 skips the
        // setter.
        if (contentTriggerUpdateDelayMillis >= 0) builder.setTriggerContentUpdateDelay(contentTriggerUpdateDelayMillis, TimeUnit.MILLISECONDS)
        if (contentTriggerMaxDelayMillis >= 0) builder.setTriggerContentMaxDelay(contentTriggerMaxDelayMillis, TimeUnit.MILLISECONDS)
        for (trigger in contentUriTriggers) builder.addContentUriTrigger(trigger.uri, trigger.isTriggeredForDescendants)
    }
    return builder.build()
}

/**
 * The one-time request builder: `d` sets the backoff policy, with WorkManager's default backoff
 * delay.
 */
class x_2 private constructor(private val oneTime: OneTimeWorkRequest.Builder) : F_2(oneTime) {
    constructor(workerClass: Class<out ListenableWorker>) : this(OneTimeWorkRequest.Builder(workerClass))

    fun d(policy: BackoffPolicy): x_2 {
        // Only the policy changes, and the delay is always WorkManager's default; returning this
        // lets calls be chained.
        oneTime.setBackoffCriteria(policy, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
        return this
    }
}
