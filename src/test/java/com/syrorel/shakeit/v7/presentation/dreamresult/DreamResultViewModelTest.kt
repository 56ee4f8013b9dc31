/*
 * Tests DreamResultViewModel against a fake repository that always serves one stored dream and
 * records every interpretDream call. The test runs performInterpretIfNeeded, idles the main looper
 * so its launched work completes, and reads back the reported cost. An interpreted dream must be
 * reported without any call. An uninterpreted one must be interpreted once, even when the method
 * is called twice on the same view model.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import domain.DreamRepository
import dream.model.Dream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reading an interpreted dream: the screen opens on its date's dream, interprets it at the given
 * cost only while it has no interpretation, and reports the cost either way.
 */
@RunWith(RobolectricTestRunner::class)
class DreamResultViewModelTest {
    private val date = LocalDate(2026, 12, 14)

    private class Dreams(val stored: Dream) : DreamRepository {
        val interpreted = mutableListOf<Pair<Dream, Int>>()
        // flowOf emits the stored dream once and completes, whatever date is asked for.
        override fun observeDreams(date: LocalDate): Flow<*> = flowOf(stored)
        override suspend fun interpretDream(dream: Dream, gptModel: Int) { interpreted += dream to gptModel }
        override suspend fun saveDream(dream: Dream) {}
    }

    /**
     * Returns the cost given to onInterpreted, or null if onInterpreted never fired.
     */
    private fun open(dreams: Dreams): Int? {
        var reported: Int? = null
        DreamResultViewModel(SavedStateHandle(mapOf("EXTRA_DATE" to date, "EXTRA_COST" to 3)), dreams)
            .performInterpretIfNeeded(onInterpreted = { reported = it }, onFinished = {})
        shadowOf(Looper.getMainLooper()).idle()
        return reported
    }

    @Test
    fun onlyAnUninterpretedDreamIsInterpreted() {
        val done = Dreams(Dream(date, "flying", "freedom"))
        assertEquals(3, open(done))
        assertEquals(emptyList<Pair<Dream, Int>>(), done.interpreted)

        val waiting = Dreams(Dream(date, "falling", null))
        assertEquals(3, open(waiting))
        // The cost of 3 from EXTRA_COST arrives as interpretDream's second argument.
        assertEquals(listOf(waiting.stored to 3), waiting.interpreted)

        assertThrows(IllegalArgumentException::class.java) { DreamResultViewModel(SavedStateHandle(), done) }
    }

    /** A screen recreated over the same view model (a rotation) starts no second interpretation. */
    @Test
    fun aRecreatedScreenInterpretsOnce() {
        val waiting = Dreams(Dream(date, "falling", null))
        val viewModel = DreamResultViewModel(SavedStateHandle(mapOf("EXTRA_DATE" to date, "EXTRA_COST" to 3)), waiting)
        var reports = 0
        // Both calls happen before the looper is idled, so the second call comes while the first
        // has not yet run.
        repeat(2) { viewModel.performInterpretIfNeeded(onInterpreted = { reports++ }, onFinished = {}) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(waiting.stored to 3), waiting.interpreted)
        assertEquals(1, reports)
    }
}
