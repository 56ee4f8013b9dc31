/*
 * Drives InventoryRepositoryImpl over a preferences DataStore file in a temporary folder and
 * checks the ticket count through the store underneath it. Buying an ad-free pass takes its ticket
 * cost from the balance and records the pass with the given time. getValidAdFreeItems returns only
 * passes still running. A purchase the balance can't cover throws and leaves the balance alone.
 */
package com.syrorel.shakeit.data.inventory.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Tickets and ad-free passes kept in the inventory. */
@RunWith(RobolectricTestRunner::class)
class InventoryRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The store is lazy so the file is placed only once the TemporaryFolder rule has created its
     * root, which happens after the test class is constructed.
     */
    private val store by lazy {
        InventoryPreferencesStore(
            PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "inventory.preferences_pb") },
            InventoryMigrations(), Dispatchers.IO,
        )
    }
    /**
     * The repository shares the test's scope, which close cancels after each test.
     */
    private val repository by lazy { InventoryRepositoryImpl(store, scope, Dispatchers.IO) }

    @After
    fun close() = scope.cancel()

    @Test
    fun buyingAPassSpendsTicketsAndMakesItValid() = runBlocking(Dispatchers.IO) {
        repository.plusTicketQuantity(10)
        val now = System.currentTimeMillis()
        // The pass is bought at the current time, so a 7-day pass is still valid. 10 − 4 leaves 6
        // tickets.
        repository.buyAdFreeProduct(AdFreeProduct.D7, now, 4)

        assertEquals(6, store.getTicketQuantity())
        assertEquals(setOf(AdFreeProduct.D7), repository.getValidAdFreeItems())
    }

    @Test
    fun expiredPassesAndMissingTicketsAreRefused() = runBlocking(Dispatchers.IO) {
        repository.plusTicketQuantity(3)
        // 3 − 1 leaves 2 tickets, but a pass timed 1 000 ms after the epoch no longer counts as
        // valid.
        repository.buyAdFreeProduct(AdFreeProduct.D1, 1_000L, 1) // expired long ago
        assertEquals(emptySet<AdFreeProduct>(), repository.getValidAdFreeItems())

        // A cost of 5 exceeds the 2 tickets left, so the purchase throws.
        val failure = runCatching { repository.buyAdFreeProduct(AdFreeProduct.D30, null, 5) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertEquals(2, store.getTicketQuantity())
        // Taking 5 from 2 floors the balance at 0 rather than going negative.
        repository.minusTicketQuantity(5)
        assertEquals(0, store.getTicketQuantity())
    }
}
