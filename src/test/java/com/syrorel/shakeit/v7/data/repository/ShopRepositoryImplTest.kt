/*
 * Builds the shop repository from real pieces: a remote config store seeded with a day price of 2,
 * an inventory repository on its own DataStore file, and the Firebase remote config instance. The
 * shop then lists one item per AdFreeProduct entry, in entry order. The test checks each item's
 * ticket price, plus the length and title of the second pass.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/** Each ad-free pass costs the configured day price times its days and lasts that many days. */
@RunWith(RobolectricTestRunner::class)
class ShopRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each name gets its own file in the test's temporary folder, so the config store and the
     * inventory store never share a DataStore file.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() = scope.cancel()

    @Test
    fun passesArePricedPerDay() = runBlocking(Dispatchers.IO) {
        val config = RemoteConfigPreferencesStore(store("config"))
        config.save(mapOf("ad_remove_unit_price" to 2))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val shop = ShopRepositoryImpl(
            ApplicationProvider.getApplicationContext(), RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            inventory, Dispatchers.IO,
        )

        val items = shop.getAdRemoveShopItems()
        assertEquals(AdFreeProduct.entries, items.map { it.product })
        // With a day price of 2, the expected prices are 2×1, 2×7, 2×15 and 2×30, so the four
        // passes last 1, 7, 15 and 30 days.
        assertEquals(listOf(2, 14, 30, 60), items.map { it.ticketPrice })
        // The second pass is the 7-day one: 14 tickets at 2 a day, lasting 7 × 86,400,000 ms, or
        // 604,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), items[1].validTimeMs)
        assertEquals("Ad free x 7 D days", items[1].title)
    }
}
