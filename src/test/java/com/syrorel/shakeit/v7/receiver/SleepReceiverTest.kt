package com.syrorel.shakeit.v7.receiver

import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.SleepSegmentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sleep.SleepLogRepository
import sleep.SleepSegment
import sleep.SleepSegmentType

@RunWith(RobolectricTestRunner::class)
class SleepReceiverTest {
    private class SavedSegments : SleepLogRepository {
        val saved = mutableListOf<Any?>()
        override fun getActivationFlow(): Flow<Boolean> = flowOf(true)
        override suspend fun setActivation(active: Boolean) {}
        override fun getMonthAverageSleepDurationFlow(date: LocalDate): Flow<*> = flowOf(null)
        override fun getDaySleepFlow(date: LocalDate): Flow<*> = flowOf(null)
        override suspend fun saveSleepSegments(segments: java.util.ArrayList<*>) {
            saved.addAll(segments)
        }
    }

    private fun deliver(intent: Intent): SavedSegments {
        val context = RuntimeEnvironment.getApplication()
        val repository = SavedSegments()
        val receiver = SleepReceiver().apply {
            sleepRepository = repository
            applicationScope = CoroutineScope(Dispatchers.Unconfined)
        }
        context.registerReceiver(receiver, IntentFilter(intent.action), android.content.Context.RECEIVER_NOT_EXPORTED)
        context.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
        return repository
    }

    @Test
    fun activityRecognitionSegmentsAreSavedWithTheirKinds() {
        val events = arrayListOf(
            SleepSegmentEvent(1_000L, 2_000L, SleepSegmentEvent.STATUS_SUCCESSFUL, 0, 0),
            SleepSegmentEvent(2_000L, 3_000L, SleepSegmentEvent.STATUS_MISSING_DATA, 0, 0),
            SleepSegmentEvent(3_000L, 4_000L, SleepSegmentEvent.STATUS_NOT_DETECTED, 0, 0),
        )
        val intent = Intent("sleep.test.SEGMENTS").putExtra(
            "com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT",
            ArrayList(events.map { SafeParcelableSerializer.serializeToBytes(it) }),
        )

        assertEquals(
            listOf(
                SleepSegment(1_000L, 2_000L, SleepSegmentType.Awake),
                SleepSegment(2_000L, 3_000L, SleepSegmentType.LightSleep),
                SleepSegment(3_000L, 4_000L, SleepSegmentType.DeepSleep),
            ),
            deliver(intent).saved,
        )
    }

    @Test
    fun aBroadcastWithoutSegmentsSavesNothing() {
        assertEquals(emptyList<Any?>(), deliver(Intent("sleep.test.EMPTY")).saved)
    }
}
