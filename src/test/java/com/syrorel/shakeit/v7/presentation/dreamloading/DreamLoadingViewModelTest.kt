/*
 * Constructs DreamLoadingViewModel on the plain JVM with an AdRepository that throws on any call,
 * so building the view model and reading its date must not touch ads. The date comes from the
 * EXTRA_DATE saved-state entry, and an empty saved state is refused with IllegalArgumentException.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading

import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import repository.AdRepository

/** Waiting for a dream's interpretation: the screen is opened for the dream's date, or refused. */
class DreamLoadingViewModelTest {

    private val ads = Proxy.newProxyInstance(
        AdRepository::class.java.classLoader, arrayOf(AdRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AdRepository

    @Test
    fun theDreamsDateIsRequired() {
        val date = LocalDate(2026, 12, 14)
        assertEquals(date, DreamLoadingViewModel(SavedStateHandle(mapOf("EXTRA_DATE" to date)), ads).date)
        assertThrows(IllegalArgumentException::class.java) { DreamLoadingViewModel(SavedStateHandle(), ads) }
    }
}
