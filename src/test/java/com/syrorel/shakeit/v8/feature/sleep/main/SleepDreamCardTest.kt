/*
 * Checks the dream-card stream of the sleep screen by running the block class
 * SleepViewModel$special$$inlined$flatMapLatest$3 over a SleepAnalysisUseCase and a fake dream
 * repository. dreamCard feeds a single hasApiKey value through transformLatest, calls the block
 * for it and collects every state it emits. The three cases are a dream dated today with a key, no
 * dream with a key, and a dream without a key.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepAnalysisUseCase
import dates.today
import domain.DreamRepository
import dream.model.Dream
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sleep screen's dream card: today's dream is followed only while the interpreter has an API key. */
class SleepDreamCardTest {

    /**
     * Fake repository: observeDreams emits one value, the stored dream when its date equals the
     * requested date and null otherwise. Interpreting and saving do nothing.
     */
    private class Dreams(private val today: Dream?) : DreamRepository {
        override fun observeDreams(date: LocalDate): Flow<*> = flowOf(today?.takeIf { it.date == date })
        override suspend fun interpretDream(dream: Dream, gptModel: Int) = Unit
        override suspend fun saveDream(dream: Dream) = Unit
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun dreamCard(today: Dream?, hasApiKey: Boolean): List<Any?> = runBlocking {
        // The block is cast to the suspend (collector, value) shape that the transformLatest
        // lambda supplies, so it can be called with this collector and the flag.
        val block = `SleepViewModel$special$$inlined$flatMapLatest$3`(null, SleepAnalysisUseCase(Dreams(today)))
            as suspend (FlowCollector<Any?>, Any?) -> Unit
        flowOf<Any?>(hasApiKey).transformLatest { block(this, it) }.toList()
    }

    @Test
    fun todaysDreamShowsOnlyWithAnApiKey() {
        val dream = Dream(LocalDate.today(), "flying over the sea", null)
        // With a key, TodayDreamUiState's flag is true when a dream dated today exists and false
        // when there is none. Without a key the card is NoDreamUiState even though a dream exists.
        assertEquals(listOf(TodayDreamUiState(true)), dreamCard(dream, hasApiKey = true))
        assertEquals(listOf(TodayDreamUiState(false)), dreamCard(null, hasApiKey = true))
        assertEquals(listOf(NoDreamUiState), dreamCard(dream, hasApiKey = false))
    }
}
