/*
 * Checks which unit state the drink input view model opens with, given its saved-state extras.
 * Each case builds a fresh view model and reads only its unit value.
 */
package com.syrorel.shakeit.v7.presentation.drink.input

import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import model.EmptyState
import model.ErrorState
import model.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test
import repositories.DrinkRepository

/** Entering a drink amount: the amount opens in the unit it was passed in, or as 0 ml without one. */
class DrinkInputViewModelTest {

    /**
     * Any repository call fails the test, so opening must never touch the repository.
     */
    private val repository = Proxy.newProxyInstance(
        DrinkRepository::class.java.classLoader, arrayOf(DrinkRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as DrinkRepository

    /**
     * Builds a view model from just the given extras and returns its unit value as it stands at
     * construction.
     */
    private fun opened(vararg extras: Pair<String, Any>) =
        DrinkInputViewModel(SavedStateHandle(mapOf(*extras)), repository).unit.value

    @Test
    fun theAmountOpensInItsUnit() {
        // Each unit code maps to its own state type, and the amount carries through unchanged:
        // "usfloz" gives ErrorState, "ukfloz" gives EmptyState, and "ml" gives LoadingState.
        assertEquals(ErrorState(8f), opened("EXTRA_VALUE" to 8f, "EXTRA_UNIT" to "usfloz"))
        assertEquals(EmptyState(8f), opened("EXTRA_VALUE" to 8f, "EXTRA_UNIT" to "ukfloz"))
        assertEquals(LoadingState(250f), opened("EXTRA_VALUE" to 250f, "EXTRA_UNIT" to "ml"))
        // With no EXTRA_VALUE, the unit code is ignored and the amount opens as LoadingState(0f),
        // the ml state, even though "usfloz" was passed.
        assertEquals(LoadingState(0f), opened("EXTRA_UNIT" to "usfloz"))
    }
}
