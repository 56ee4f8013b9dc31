/*
 * Pays emergency dismisses through InventoryPurchaseUseCase over a real inventory repository and a
 * DataStore file in a temporary folder. Called with a cost alone, the use case returns the tickets
 * left and fails when there are too few. Called with a pay option, it returns whether tickets were
 * spent, and of the options used here only the ticket option spends any.
 */
package com.syrorel.shakeit.domain.inventory.usecase

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.v7.data.model.PayOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A mission's emergency dismiss paid from the ticket inventory. */
@RunWith(RobolectricTestRunner::class)
class EmergencyDismissPurchaseTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The store is lazy so its DataStore file is placed only after the TemporaryFolder rule has
     * created its root.
     */
    private val store by lazy {
        InventoryPreferencesStore(
            PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "inventory.preferences_pb") },
            InventoryMigrations(), Dispatchers.IO,
        )
    }
    private val useCase by lazy { InventoryPurchaseUseCase(InventoryRepositoryImpl(store, scope, Dispatchers.IO)) }

    @After
    fun close() = scope.cancel()

    @Test
    fun ticketsPayTheCostAndTooFewPayNothing() = runBlocking(Dispatchers.IO) {
        useCase.repository.plusTicketQuantity(5)

        // 5 − 3 leaves 2.
        assertEquals(2, useCase(3))
        // Another 3 against the 2 left fails, and the balance is left untouched.
        assertTrue(runCatching { useCase(3) }.isFailure)
        assertEquals(2, store.getTicketQuantity())

        // Paying exactly the 2 left succeeds and empties the balance.
        assertTrue(useCase(PayOption.Ticket, 2))
        assertEquals(0, store.getTicketQuantity())
        // With 0 tickets even a cost of 1 is refused, and the refusal is returned as false rather
        // than thrown.
        assertFalse(useCase(PayOption.Ticket, 1))
    }

    @Test
    fun aRewardedAdOrNoChoiceSpendsNoTicket() = runBlocking(Dispatchers.IO) {
        useCase.repository.plusTicketQuantity(4)

        // Neither a rewarded ad nor no choice takes tickets: both return false and the balance
        // stays at 4.
        assertFalse(useCase(PayOption.RewardedAd, 1))
        assertFalse(useCase(null, 1))
        assertEquals(4, store.getTicketQuantity())
    }
}
