/*
 * Runs one of several unrelated jobs chosen by kind, casting target to the type that job needs, so
 * a mismatched target fails with ClassCastException at run time. Kind 0 drains a ClosableExecutor
 * queue, 1 replays a motion event on an AndroidComposeView, 2 delivers deferred MessagingStore
 * callbacks and 3 resets a PopupWindowHost. Any other kind loops through a TaskRunner's tasks.
 * Kind 1 first removes its own pending posts from the view, and the TaskRunner loop hands itself
 * back to the executor when a task throws.
 */
package tasks

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import app.debuglog.DebugLog
import app.deferred.DeferredListener
import app.messaging.MessagingStore
import app.window.PopupWindowHost
import task.runner.QueueName
import task.runner.TaskEntry
import task.runner.TaskLog
import task.runner.TaskRunner
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * A runnable whose work is selected by [kind], each kind acting on a different [target].
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // One worker turn takes at most one queued runnable. count drops in finally even if
            // that runnable throws, and leftover work goes to executor.flushPending instead of the
            // log line.
            0 -> {
                val executor = target as ClosableExecutor
                val count: AtomicInteger = executor.count
                val name: String = executor.name
                val queue: LinkedBlockingQueue<Runnable> = executor.queue
                try {
                    val runnable = queue.poll()
                    if (runnable != null) {
                        runnable.run()
                    } else {
                        DebugLog.logWithArg(ClosableExecutor::class.java, "%s: Worker has nothing to run", name)
                    }
                } finally {
                    val decrementAndGet = count.decrementAndGet()
                    if (!queue.isEmpty()) {
                        executor.flushPending()
                    } else {
                        DebugLog.logWithArgs(name, ClosableExecutor::class.java, "%s: worker finished; %d workers left", decrementAndGet)
                    }
                }
                return
            }
            1 -> {
                val view = target as AndroidComposeView
                view.removeCallbacks(this)
                // Only acts when s0 holds an event that has not ended. For a mouse (tool type 3)
                // that means neither hover-exit nor up; for other tools, not up. Hover-move and
                // hover-enter are replayed as hover-move, and anything else as a move.
                val lastEvent: MotionEvent? = view.s0
                if (lastEvent != null) {
                    val isMouse: Boolean = lastEvent.getToolType(0) == 3
                    val actionMasked = lastEvent.actionMasked
                    val newAction: Int
                    if (if (isMouse)
                            actionMasked != 10 && actionMasked != 1
                        else
                            actionMasked != 1) {
                        newAction = if (actionMasked == 7 || actionMasked == 9) 7 else 2
                        val composeView = target as AndroidComposeView
                        composeView.sendSimulatedEvent(lastEvent, newAction, composeView.t0, false)
                    }
                }
                return
            }
            2 -> {
                flushPending()
                return
            }
            // The flag bits are read before flags is zeroed below; zeroing first would skip both
            // clearFlag calls.
            3 -> {
                val host = target as PopupWindowHost
                if ((1 and host.flags) != 0) {
                    host.clearFlag(0)
                }
                if ((host.flags and 0x1000) != 0) {
                    host.clearFlag(108)
                }
                host.dirty = false
                host.flags = 0
                return
            }
            else -> {
                // Takes tasks one at a time until awaitTaskToRun, called under the runner's lock,
                // returns null. Timing is measured only when the logger accepts FINE, with -1
                // marking it unused.
                while (true) {
                    val task: TaskEntry?
                    val runner = target as TaskRunner
                    synchronized(runner) {
                        task = runner.awaitTaskToRun()
                    }
                    if (task == null) return
                    val queue: QueueName = task.queueName!!
                    val startNanos: Long
                    val taskRunner = target as TaskRunner
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLog.log(task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        TaskRunner.runTask(taskRunner, task)
                    } catch (e: Throwable) {
                        // This runnable goes back to the backend's executor before the error is
                        // rethrown, so a worker keeps looping while this thread unwinds. The
                        // finally still logs the failed run's duration.
                        try {
                            (taskRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                val failedAt: Long = System.nanoTime()
                                TaskLog.log(task, queue, "failed a run in " + TaskLog.formatDuration(failedAt - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        val finishedAt: Long = System.nanoTime()
                        TaskLog.log(task, queue, "finished run in " + TaskLog.formatDuration(finishedAt - startNanos))
                    }
                }
            }
        }
    }

    /**
     * Swaps the lock and listeners lists under the store.store monitor, then calls onDeferred on
     * the swapped-out list, now reached through lock, outside that monitor. The list is cleared
     * afterwards.
     */
    private fun flushPending() {
        val swapped: ArrayList<Any?>
        val store: MessagingStore = target as MessagingStore
        synchronized(store.store) {
            val messagingStore = target as MessagingStore
            val previous = messagingStore.lock
            swapped = messagingStore.listeners
            messagingStore.lock = swapped
            messagingStore.listeners = previous
        }
        val size: Int = swapped.size
        for (index in 0 until size) {
            ((target as MessagingStore).lock[index] as DeferredListener).onDeferred()
        }
        (target as MessagingStore).lock.clear()
    }

}
