package task.runner

import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

import okhttp3.internal.connection.o_2

import util.NamedThreadFactory
import util.Util

class TaskRunner(
    val backend: o_2
) {
    /**
     * The first queue is named "Q10000".
     */
    var nextQueueName = 10000
    var coordinatorWaiting = false
    var coordinatorWakeUpAt = 0L

    // Queues with tasks that are currently executing.
    val busyQueues = mutableListOf<TaskQueue>()

    // Queues with tasks that have been scheduled, but are not yet executing.
    val readyQueues = mutableListOf<TaskQueue>()

    private val coordinatorRunnable = object : Runnable {
        override fun run() {
            while (true) {
                // The lock is held while choosing a task, and wait() inside releases it. A null
                // result ends this coordinator.
                val task = synchronized(this@TaskRunner) {
                    awaitTaskToRun()
                } ?: return

                // The task runs outside the lock, so other threads can schedule work meanwhile.
                var completedNormally = false
                try {
                    runTask(task)
                    completedNormally = true
                } finally {
                    // A task that throws ends this thread, so another coordinator takes over.
                    if (!completedNormally) {
                        (backend.a as ThreadPoolExecutor).execute(this)
                    }
                }
            }
        }
    }

    fun newQueue(): TaskQueue {
        val name = synchronized(this) {
            nextQueueName++
        }
        return TaskQueue(this, "Q${name}")
    }

    fun afterRun(task: Task, delayNanos: Long) {
        val queue = task.queue!!
        check(queue.activeTask === task)

        val oldCancelActiveTask = queue.cancelActiveTask
        queue.cancelActiveTask = false
        queue.activeTask = null
        busyQueues.remove(queue)

        // Rescheduling needs a delay from runOnce, no cancel request while the task ran, and a
        // queue that is not shut down.
        if (delayNanos != -1L && !oldCancelActiveTask && !queue.shutdown) {
            queue.scheduleAndDecide(task, delayNanos, recurrence = true)
        }

        if (queue.futureTasks.isNotEmpty()) {
            readyQueues.add(queue)
        }
    }

    /** Returns the next task to execute. May block if the next task isn't immediately ready. */
    fun awaitTaskToRun(): Task? {
        while (true) {
            if (readyQueues.isEmpty()) {
                return null // Nothing to do.
            }

            val now = System.nanoTime()
            var minDelayNanos = Long.MAX_VALUE
            var readyTask: Task? = null
            var multipleReadyTasks = false
            for (queue in readyQueues) {
                val candidate = queue.futureTasks[0]
                // An overdue task counts as delay 0.
                val candidateDelay = maxOf(0L, candidate.nextExecuteNanoTime - now)

                if (candidateDelay > 0L) {
                    minDelayNanos = minOf(candidateDelay, minDelayNanos)
                    continue
                }

                // If multiple tasks are immediately executable, another coordinator is started below.
                if (readyTask != null) {
                    multipleReadyTasks = true
                    break
                }

                readyTask = candidate
            }

            if (readyTask != null) {
                val queue = readyTask!!.queue!!

                // Remove it from the work queues. It won't become ready again until after it runs.
                readyTask!!.nextExecuteNanoTime = -1L
                queue.futureTasks.remove(readyTask)
                readyQueues.remove(queue)
                queue.activeTask = readyTask
                busyQueues.add(queue)

                // Another coordinator is started when a second task is also due, or when other
                // queues remain and no thread is waiting for them.
                if (multipleReadyTasks || !coordinatorWaiting && readyQueues.isNotEmpty()) {
                    // If other queues are ready, start their threads immediately.
                    (backend.a as ThreadPoolExecutor).execute(coordinatorRunnable)
                }

                return readyTask
            }

            // Only one thread waits at a time. Any other caller returns null and ends its loop.
            if (coordinatorWaiting) {
                // Notify the coordinator of a new earliest-ready task.
                if (minDelayNanos < coordinatorWakeUpAt - now) {
                    (this as Object).notify()
                }
                return null
            }

            // Wait until we can execute the first ready task.
            coordinatorWaiting = true
            coordinatorWakeUpAt = now + minDelayNanos
            try {
                // For a minDelayNanos of 2_500_000, this waits 2 ms plus 500_000 ns.
                val waitMillis = minDelayNanos / 1_000_000L
                val waitNanos = minDelayNanos - waitMillis * 1_000_000L
                // A wait(0, 0) call would block until notified, so a zero delay skips waiting.
                if (waitMillis > 0 || minDelayNanos > 0) {
                    (this as Object).wait(waitMillis, waitNanos.toInt())
                }
            } catch (e: InterruptedException) {
                // Interrupted: cancel all tasks and drop queues that are left empty.
                busyQueues.indices.reversed().forEach { i ->
                    busyQueues[i].cancelAllAndDecide()
                }
                // Walking backwards keeps the remaining indices valid after removeAt.
                readyQueues.indices.reversed().forEach { i ->
                    val queue = readyQueues[i]
                    queue.cancelAllAndDecide()
                    if (queue.futureTasks.isEmpty()) {
                        readyQueues.removeAt(i)
                    }
                }
            } finally {
                // Cleared on every exit, so the next pass can compute a fresh delay and wait
                // again.
                coordinatorWaiting = false
            }
        }
    }

    /** Updates the queue's place among the ready queues and wakes or starts the coordinator. */
    fun wakeCoordinator(queue: TaskQueue) {
        // A queue with a running task stays out of readyQueues, and afterRun adds it back.
        if (queue.activeTask == null) {
            if (queue.futureTasks.isNotEmpty()) {
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue)
                }
            } else {
                readyQueues.remove(queue)
            }
        }

        // A waiting coordinator is woken instead of starting another thread.
        if (coordinatorWaiting) {
            (this as Object).notify()
            return
        }

        (backend.a as ThreadPoolExecutor).execute(coordinatorRunnable)
    }

    /** Runs a single task by executing its Task methods. */
    fun runTask(task: Task) {
        // Stays -1 when the task throws, so it is not rescheduled.
        var delayNanos = -1L
        val currentThread = Thread.currentThread()
        val oldName = currentThread.name

        try {
            currentThread.name = task.name

            delayNanos = task.runOnce()
        } finally {
            // Runs even if the task throws. It takes the lock because it changes the shared queue
            // lists.
            synchronized(this@TaskRunner) {
                afterRun(task, delayNanos)
            }
            // Pool threads are reused, so the name is restored.
            currentThread.name = oldName
        }
    }

    companion object {
        val instance = TaskRunner(o_2(NamedThreadFactory("${Util.okHttpName} TaskRunner", true)))

        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
    }
}
