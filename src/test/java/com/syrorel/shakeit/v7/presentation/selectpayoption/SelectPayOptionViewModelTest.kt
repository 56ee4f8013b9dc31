/*
 * Builds SelectPayOptionViewModel from a SavedStateHandle and a BooleanCallbackHolder. The first
 * test checks how its properties read the handle's extras and what they become when an extra is
 * missing. The second test pays with tickets held in a DataStore-backed inventory in a temporary
 * folder: it starts a collector on the view model's events and runs the affordability check. With
 * too few tickets the check sets isLoading and emits nothing; adding a ticket lets the event
 * arrive.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.promotion.state.BooleanCallbackHolder
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pay option screen: its arguments (what it was opened with, and what a missing one becomes),
 * and paying by ticket (too few tickets raise the shop prompt, enough pay).
 */
@RunWith(RobolectricTestRunner::class)
class SelectPayOptionViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * An IO scope shared by the DataStore and the inventory. SupervisorJob keeps one failed child
     * from cancelling the others, and close cancels all of them after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() = scope.cancel()

    @Test
    fun argumentsAreReadAndMissingOnesFallBack() {
        val opened = SelectPayOptionViewModel(SavedStateHandle(mapOf(
            "EXTRA_TITLE" to "Interpret the dream", "EXTRA_COST" to 3,
            "EXTRA_SHOW_AD_BUTTON" to true, "EXTRA_SHOW_ON_LOCK" to true,
        )), BooleanCallbackHolder(null))
        assertEquals("Interpret the dream", opened.title)
        assertEquals(3, opened.cost)
        assertTrue(opened.showAdButton && opened.showOnLock)

        // An empty handle shows every fallback; a zero cost is also what the activity test uses
        // for a ticket choice that needs nothing held.
        val bare = SelectPayOptionViewModel(SavedStateHandle(), BooleanCallbackHolder(null))
        assertEquals("", bare.title)
        assertNull(bare.description)
        assertEquals(0, bare.cost)
        assertFalse(bare.showAdButton || bare.showOnLock)
        assertEquals(false, bare.isLoading.value)
    }

    @Test
    fun tooFewTicketsRaiseThePromptAndEnoughTicketsPay() = runBlocking(Dispatchers.IO) {
        val store = InventoryPreferencesStore(
            PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "inventory.preferences_pb") },
            InventoryMigrations(), Dispatchers.IO,
        )
        val inventory = InventoryRepositoryImpl(store, scope, Dispatchers.IO)
        // Two tickets against a cost of three leaves the user one short, so the check cannot pay
        // yet.
        inventory.plusTicketQuantity(2)
        val viewModel = SelectPayOptionViewModel(SavedStateHandle(mapOf("EXTRA_COST" to 3)), BooleanCallbackHolder(inventory))
        // Started before the check runs, so its collector is already in place for the first event;
        // it stays active until the view model emits.
        val paid = scope.launch { viewModel.events.first() }

        // Runs the checkAffordable coroutine body directly with a null completion, in its own job
        // so that it can be cancelled at the end.
        val check = scope.launch { `SelectPayOptionViewModel$checkAffordable$1`(viewModel, null).invoke(this) }
        // isLoading turning true marks the shortfall. The event collector must still be waiting at
        // that point, which shows no payment event has been emitted.
        withTimeout(5_000) { viewModel.isLoading.first { it == true } }
        assertEquals(true, paid.isActive)

        // The third ticket brings the count up to the cost of three. The still-running check then
        // emits, which lets paid complete within five seconds.
        inventory.plusTicketQuantity(1)
        withTimeout(5_000) { paid.join() }
        // The check may still be running after it pays, so it is cancelled before the test ends.
        check.cancel()
    }
}
