/*
 * Runs StepCounterServiceOnWorker three times against a fake step repository and Robolectric's
 * record of started services. The service starts only when the activity recognition permission is
 * granted and step counting is switched on. Every run reports success either way. Each check takes
 * one recorded start off the same application shadow, so it sees only what its own run started.
 */
package com.syrorel.shakeit.v7.work

import android.Manifest
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.syrorel.shakeit.util.PermissionUtil
import com.syrorel.shakeit.v7.presentation.step.StepCounterService
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import step.StepLogRepository

@RunWith(RobolectricTestRunner::class)
class StepCounterServiceOnWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A repository whose activation flow yields the given flag once. Every count is empty and
     * every write does nothing, so only the switch matters to the worker.
     */
    private class Steps(private val on: Boolean) : StepLogRepository {
        override fun getActivationFlow(): Flow<Boolean> = flowOf(on)
        override suspend fun setActivation(active: Boolean) {}
        override fun getDailyCountFlow(day: LocalDate): Flow<Int?> = flowOf(null)
        override fun getLastDaysCountFlow(date: LocalDate): Flow<List<*>> = flowOf(emptyList<Any>())
        override fun getMonthCountFlow(date: LocalDate): Flow<List<*>> = flowOf(emptyList<Any>())
        override suspend fun saveCurrentStepCount(count: Int, recordingTime: LocalDateTime) {}
        override suspend fun clearOldStepCount() {}
    }

    /**
     * Builds parameters that run on the calling thread and reject progress or foreground updates,
     * then runs doWork with an Unconfined scope and returns its result.
     */
    private fun run(stepCountingOn: Boolean): ListenableWorker.Result = runBlocking {
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                override fun createWorker(c: android.content.Context, n: String, p: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        StepCounterServiceOnWorker(
            context, parameters, CoroutineScope(Dispatchers.Unconfined), Steps(stepCountingOn), PermissionUtil(context),
        ).doWork()
    }

    @Test
    fun theStepServiceStartsOnlyWhenPermittedAndSwitchedOn() {
        // Robolectric's next-started-service call removes the oldest recorded start, so a null
        // means nothing was started since the previous check.
        val started = shadowOf(context)

        assertEquals(ListenableWorker.Result.success(), run(stepCountingOn = true))
        assertNull(started.nextStartedService)

        // Permission granted but counting switched off: still no start.
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        assertEquals(ListenableWorker.Result.success(), run(stepCountingOn = false))
        assertNull(started.nextStartedService)

        assertEquals(ListenableWorker.Result.success(), run(stepCountingOn = true))
        assertEquals(StepCounterService::class.java.name, started.nextStartedService.component?.className)
    }
}
