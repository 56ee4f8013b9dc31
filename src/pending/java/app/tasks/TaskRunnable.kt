/*
 * Packs many small deferred jobs into one Runnable. The integer kind chooses which branch run()
 * executes, and first and second carry that branch's two operands, which are cast to the types the
 * branch expects. A caller builds an instance with a kind and its operands, then hands it to a
 * handler, executor or view to run later. Instances share no state beyond the objects passed in.
 * toString() gives a custom description only for kind 13.
 */
package app.tasks

import actions.BillingSetupAction
import actions.CompletionAction

import consumers.ValueConsumer

import diagnostics.IgniteLog

import drawee.ProgressSubscriber

import executors.WorkExecutor

import failures.FailureAccessFuture

import fonts.FontCallback

import futures.SettableTask

import ignite.IgniteAuthComponent

import listeners.TaskCompletionListener

import recreation.RecreationCallbacks
import recreation.RecreationHelper

import retries.RetryScheduler

import scheduling.ConstraintScheduler

import threads.MainThread

import typeface.TypefaceTarget

import versions.ServiceVersion

import android.app.Application
import android.graphics.Typeface
import android.util.Log
import android.view.View

import androidx.work.impl.constraints.m_2

import com.android.billingclient.api.I_2
import com.android.billingclient.api.t_2
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.base.A_2
import com.google.common.base.E_2
import com.google.common.base.u_2
import com.google.common.reflect.x_2
import com.google.common.util.concurrent.H_2
import com.google.common.util.concurrent.O_2
import com.google.common.util.concurrent.o_2
import com.google.firebase.crashlytics.internal.common.j
import com.syrorel.shakeit.core.consent.ConsentComposeUtils

import io.reactivex.CompletableObserver

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.c0_2
import kotlinx.coroutines.n_2

import org.json.JSONObject

/**
 * first and second are untyped, and their expected types depend on kind, so a pair that does not
 * match its kind fails with ClassCastException only when run() is called. All three fields are
 * fixed at construction.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    /**
     * Same as the primary constructor, but the operands come in a different order; the Boolean is
     * ignored and only makes this signature distinct.
     */
    constructor(second: Any?, kind: Int, first: Any?, unused: Boolean) : this(kind, first, second)

    /**
     * Builds a kind 0 runnable with the view in first and the behavior in second; the Boolean is
     * ignored.
     */
    constructor(behavior: SwipeDismissBehavior<*>?, view: View?, unused: Boolean) : this(0, view, behavior)

    /**
     * Builds a kind 14 runnable from the listener and the error, which run() uses to settle the
     * listener's task source.
     */
    constructor(
        listener: TaskCompletionListener?,
        error: com.google.firebase.database.f_2?,
        reference: com.google.firebase.database.m_2?,
    ) : this(14, listener, error)

    /**
     * Runs exactly one branch chosen by kind; any kind outside 0 to 21 falls to the else branch,
     * which expects a RetryScheduler and a runnable.
     */
    override fun run() {
        when(kind) {
            0 -> {
                val dragHelper = (second as SwipeDismissBehavior<*>).a
                // While the drag helper still has settling left, the same runnable reposts itself
                // for the next animation frame, so settling continues frame by frame until
                // continueSettling returns false or the helper is null.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    (first as View).postOnAnimation(this)
                }
            }
            1 -> {
                val callback = first as FontCallback
                // A null typeface is passed through unchanged, and when the callback has no target
                // nothing is applied.
                val typeface = second as Typeface?
                val target = callback.target as TypefaceTarget?
                target?.applyTypeface(typeface)
            }
            2 -> {
                val consumer = first as ValueConsumer<Any?>
                val value = second
                consumer.accept(value)
            }
            3 -> {
                val component = second as IgniteAuthComponent
                // Resolves the version inside a labeled run so the success path can return early;
                // an unbound service or any exception falls through to ServiceVersion(false, "").
                val version = run resolve@{
                    if (component.isServiceBound()) {
                        try {
                            // The service reports its version as a JSON string, which is parsed
                            // before conversion; a malformed string throws and lands in the catch.
                            val json = component.service.version()
                            return@resolve android.support.v4.media.session.b_2.l(JSONObject(json))
                        } catch (e: Exception) {
                            // The error is reported as a general error event and also logged, then
                            // swallowed so that the fallback below is used.
                            com.digitalturbine.ignite.authenticator.events.a_2.a(
                                com.digitalturbine.ignite.authenticator.events.d_2.ONE_DT_GENERAL_ERROR,
                                e
                            )
                            IgniteLog.logError("%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                "IgniteAuthenticationComponent", e.toString())
                        }
                    }
                    ServiceVersion(
                        false,
                        ""
                    )
                }
                // The version is stored on the component before the completion action is posted to
                // the main thread, so the action already sees the new value.
                component.serviceVersion = version
                MainThread.handler.post(first as CompletionAction)
            }
            4 -> {
                val scheduler = second as ConstraintScheduler
                val workSpec = scheduler.workManager.workSpecs.getWorkSpec(first as String?)
                // A missing work spec, or one whose j equals androidx.work.e_2.j, is skipped and
                // nothing is tracked for it.
                if (workSpec != null && androidx.work.e_2.j != workSpec.j) {
                    // The pending-spec map and the job map are both updated under the scheduler's
                    // lock, keyed by the same work id, so the two maps stay in step.
                    synchronized(scheduler.lock) {
                        scheduler.pendingSpecs.put(ConsentComposeUtils.workIdOf(workSpec), workSpec)
                        val job = m_2.a(
                            scheduler.constraintsTracker,
                            workSpec,
                            (scheduler.taskExecutor as WorkExecutor).dispatcher,
                            scheduler
                        )
                        scheduler.jobs.put(ConsentComposeUtils.workIdOf(workSpec), job)
                    }
                }
            }
            5 -> {
                val listener = first as com.facebook.imagepipeline.cache.m_2
                val task = listener.b as SettableTask
                try {
                    // If the task is already complete, trySetResult returns false, and the
                    // IllegalStateException is caught below by the generic Exception handler and
                    // passed to listener.D.
                    if (!task.trySetResult((second as Callable<*>).call())) {
                        throw IllegalStateException("Cannot set the result of a completed task.")
                    }
                } catch (e: CancellationException) {
                    // A CancellationException from the callable cancels the task; if the task is
                    // already done, the IllegalStateException thrown here escapes run().
                    if (!task.trySetCancelled()) {
                        throw IllegalStateException("Cannot cancel a completed task.")
                    }
                } catch (e: Exception) {
                    listener.D(e)
                }
            }
            6 -> {
                val continuation = second as n_2<Any?>
                val future = first as O_2<*>
                // A cancelled future cancels the continuation instead of resuming it, and the
                // branch stops there.
                if (future.isCancelled) {
                    continuation.cancel(null)
                    return
                }
                try {
                    continuation.resumeWith(Result.success(androidx.concurrent.futures.g_2.h(future)))
                } catch (e: ExecutionException) {
                    // The ExecutionException is unwrapped so the continuation fails with the
                    // original cause; if there is no cause, run() throws
                    // KotlinNullPointerException.
                    val cause = e.cause ?: throw KotlinNullPointerException()
                    continuation.resumeWith(Result.failure(cause))
                }
            }
            7 -> {
                val client = first as com.android.billingclient.api.c_2
                val result = second as com.android.billingclient.api.g_2?
                if (client.f.b != null) {
                    client.f.b.a(result, null)
                } else {
                    zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            8 -> {
                val future = first as Future<*>
                // Acts only on a future that is still pending: it is cancelled with interruption,
                // the timeout is logged, and then the optional onTimeout runs. A finished or
                // cancelled future makes the branch a no-op.
                if (!future.isDone && !future.isCancelled) {
                    val onTimeout = second as Runnable?
                    future.cancel(true)
                    zzc.zzo("BillingClient", "Async task is taking too long, cancel it!")
                    onTimeout?.run()
                }
            }
            9 -> {
                val client = first as com.android.billingclient.api.c_2
                val listener = second as com.facebook.imagepipeline.cache.m_2
                val timeoutReason = zzjd.EXECUTE_ASYNC_TIMEOUT
                val result = I_2.i
                // Logs an async-execute timeout on the client under code 7 with result I_2.i, then
                // gives the listener that same result.
                client.E(7, result, timeoutReason)
                listener.x(result, t_2(zzbw.zzk(), zzbw.zzk()))
            }
            10 -> {
                val client = first as com.android.billingclient.api.c_2
                val listener = second as com.android.billingclient.api.n_2
                val timeoutReason = zzjd.EXECUTE_ASYNC_TIMEOUT
                val result = I_2.i
                // Follows the same timeout path as kind 9, but logs under code 9 and delivers the
                // result through listener.c.
                client.E(9, result, timeoutReason)
                listener.c(result,
                    zzbw.zzk()
                )
            }
            11 -> {
                // Any Throwable raised by onBillingSetupFinished is logged and swallowed, so it
                // cannot escape the runnable.
                val action = first as BillingSetupAction
                val result = second as com.android.billingclient.api.g_2?
                try {
                    (action.client as com.android.billingclient.api.c_2).A.onBillingSetupFinished(result)
                } catch (e: Throwable) {
                    zzc.zzp(
                        "BillingClient",
                        "Exception calling onBillingSetupFinished.",
                        e
                    )
                }
            }
            12 -> {
                val subscriber = first as ProgressSubscriber
                val dataSource = second as com.facebook.datasource.b_2<*>
                val finished = dataSource.h()
                val progress = dataSource.c()
                val controller = subscriber.controller
                // A progress update from a data source that is no longer current for this
                // subscriber's id is logged, dataSource.a() is called, and its progress is not
                // shown.
                if (!controller.isCurrentDataSource(subscriber.id, dataSource)) {
                    controller.logMessage("ignore_old_datasource @ onProgress", null)
                    dataSource.a()
                } else if (!finished) {
                    val hierarchy = controller.hierarchy
                    val fader = hierarchy.fadeDrawable
                    // Progress is applied only while the source is unfinished and the fade
                    // drawable has a layer at index 3.
                    if (fader.getLayer(3) != null) {
                        // setProgress is bracketed between raising invalidateLock and calling
                        // endBatch, so the progress change is applied as one batch.
                        fader.invalidateLock++
                        hierarchy.setProgress(progress)
                        fader.endBatch()
                    }
                }
            }
            13 -> {
                val callback = second as H_2<Any?>
                val future = first as O_2<*>
                // When the future is a FailureAccessFuture whose state a is a b_2, the stored
                // failure goes to onFailure and run() returns without reading the value.
                if (future is FailureAccessFuture) {
                    var failure: Throwable? = null
                    val abstractFuture = future as o_2<*>
                    if (abstractFuture is com.google.common.util.concurrent.g_2<*>) {
                        val state = abstractFuture.a
                        if (state is com.google.common.util.concurrent.b_2) {
                            failure = state.a
                        }
                    }
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                // Otherwise E_2.r requires the future to be done before its value is read. An
                // ExecutionException passes its cause, which may be null, while a RuntimeException
                // or an Error passes itself; each of these ends the branch before onSuccess.
                val value = try {
                    E_2.r(future.isDone, "Future was expected to be done: %s", future)
                    com.google.common.util.concurrent.I_2.h(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(value)
            }
            14 -> {
                val listener = first as TaskCompletionListener
                val error = second as com.google.firebase.database.f_2?
                val source = listener.taskSource
                // Exactly one outcome is set on the task source: the exception from error.b() when
                // an error is present, otherwise a null result.
                if (error != null) {
                    source.setException(error.b())
                    return
                }
                source.setResult(null)
            }
            15 -> {
                val eventLogger = second as j
                val events = first as ArrayList<*>
                // The size is read once at the start and the events are raised in list order; when
                // G() on the logger's c is true, each event is logged before its a() is called.
                val size = events.size
                var index = 0
                while (index < size) {
                    val item = events.get(index)
                    index++
                    val event = item as com.google.firebase.database.core.view.e_2
                    if ((eventLogger.c as x_2).G()) {
                        (eventLogger.c as x_2).r("Raising " + event.toString(), null)
                    }
                    event.a()
                }
            }
            16 -> {
                val observer = first as CompletableObserver
                // onComplete runs in finally, so the observer completes even when the runnable
                // throws, and that exception still propagates after onComplete.
                try {
                    (second as Runnable).run()
                } finally {
                    observer.onComplete()
                }
            }
            17 -> {
                val dispatcher = first as c0_2
                val continuation = second as n_2<*>
                continuation.B(dispatcher)
            }
            18 -> {
                val message = first as String?
                val cause = second as Throwable?
                throw RuntimeException(message, cause)
            }
            19 -> {
                val target = second
                val callbacks = first as RecreationCallbacks
                // Stores second, which may be null, as the callbacks' target.
                callbacks.target = target
            }
            20 -> {
                val application = first as Application
                val callbacks = second as RecreationCallbacks
                application.unregisterActivityLifecycleCallbacks(callbacks)
            }
            21 -> {
                val token = second
                val activityThread = first
                try {
                    // Prefers performStopWithReason, passing FALSE and a reason string, and falls
                    // back to performStop without the reason when the first is null.
                    val performStopWithReason = RecreationHelper.performStopWithReason
                    if (performStopWithReason != null) {
                        performStopWithReason.invoke(activityThread, token, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        RecreationHelper.performStop.invoke(activityThread, token, java.lang.Boolean.FALSE)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown; every other RuntimeException is swallowed
                    // without logging.
                    if (e.javaClass == RuntimeException::class.java && e.message != null && e.message!!
                            .startsWith("Unable to stop")
                    ) {
                        throw e
                    }
                } catch (e: Throwable) {
                    // Any other Throwable is logged under the ActivityRecreator tag and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            else -> {
                val retryScheduler = second as RetryScheduler
                // pendingRetry is cleared before the task runs, so it reads null for the whole
                // duration of the task.
                retryScheduler.pendingRetry = null
                val task = first as com.google.firebase.database.connection.b_2
                task.run()
            }
        }
    }

    /**
     * Only kind 13 gets a custom string; every other kind returns the default Object description.
     */
    override fun toString(): String {
        when(kind) {
            13 -> {
                val helper = A_2.l(this)
                val callback = second as H_2<*>?
                val holder = u_2()
                (helper.d as u_2).c = holder
                // The new holder, which carries the callback, is linked after the helper's current
                // tail before the tail is moved to it, so the chain stays connected when the
                // helper renders.
                helper.d = holder
                holder.d = callback
                return helper.toString()
            }
        }
        return super.toString()
    }
}
