package com.syrorel.shakeit.v7.presentation.selectpayoption

import androidx.lifecycle.SavedStateHandle
import app.promotion.state.BooleanCallbackHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pay option screen's arguments: what it was opened with, and what a missing one becomes. */
class SelectPayOptionViewModelTest {

    @Test
    fun argumentsAreReadAndMissingOnesFallBack() {
        val opened = SelectPayOptionViewModel(SavedStateHandle(mapOf(
            "EXTRA_TITLE" to "Interpret the dream", "EXTRA_COST" to 3,
            "EXTRA_SHOW_AD_BUTTON" to true, "EXTRA_SHOW_ON_LOCK" to true,
        )), BooleanCallbackHolder(null))
        assertEquals("Interpret the dream", opened.title)
        assertEquals(3, opened.cost)
        assertTrue(opened.showAdButton && opened.showOnLock)

        val bare = SelectPayOptionViewModel(SavedStateHandle(), BooleanCallbackHolder(null))
        assertEquals("", bare.title)
        assertNull(bare.description)
        assertEquals(0, bare.cost)
        assertFalse(bare.showAdButton || bare.showOnLock)
        assertEquals(false, bare.isLoading.value)
    }
}
