/*
 * Builds AdRepositoryImpl over real preference DataStores in a temporary folder. Remote-config
 * values are seeded through RemoteConfigPreferencesStore, and the ad unit ids that come out are
 * checked. An id depends on its stored key, its placement's enable flag, the network switch for
 * the mission banner and the inventory's ad-free pass. Every store shares one scope, which is
 * cancelled after each test.
 */
package com.syrorel.shakeit.data.ad.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Ad unit ids come from the stored remote config and turn null while the ad-free pass is held. */
@RunWith(RobolectricTestRunner::class)
class AdRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * SupervisorJob stops one failing child from cancelling the others. The same scope backs the
     * stores, the inventory and the repository.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each name gets its own preferences_pb file, so config, inventory and ad keys stay apart and
     * start empty in every test.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }
    private val config by lazy { RemoteConfigPreferencesStore(store("config")) }
    private val inventory by lazy {
        InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
    }
    private val repository by lazy {
        AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
    }

    @After
    fun close() = scope.cancel()

    @Test
    fun idsFollowTheEnableFlagAndTheAdFreePass(): Unit = runBlocking(Dispatchers.IO) {
        // The sleep id is stored and its flag is unset, so the id comes back. The shop rewarded
        // placement is switched off, so it yields null.
        config.save(mapOf("ad_admob_banner_sleep_id" to "sleep-id", "ad_shop_reward_enabled" to false))
        assertEquals("sleep-id", withTimeout(5_000) { repository.getSleepBannerAdUnitIdFlow().first() })
        assertNull(repository.getShopRewardedAdUnitId())

        // Turning the sleep flag off makes the same flow's first value null.
        config.save(mapOf("ad_sleep_enabled" to false))
        assertNull(withTimeout(5_000) { repository.getSleepBannerAdUnitIdFlow().first() })

        // The inventory gets tickets and then the D7 ad-free pass. With the pass held, the dream
        // rewarded id reads null.
        inventory.plusTicketQuantity(5)
        inventory.buyAdFreeProduct(AdFreeProduct.D7, null, 3)
        assertNull(repository.getDreamRewardedAdUnitId())
        // The flow follows the pass: once the purchase reaches it, the id turns null (times out otherwise).
        withTimeout(5_000) { repository.getStepNativeAdUnitIdFlow().first { it == null } }
    }

    @Test
    fun missionBannerPicksTheAdMobOrMaxId() = runBlocking(Dispatchers.IO) {
        // With both ids stored and no switch set, the id under ad_max_banner_fire_id is picked.
        // use_admob_mission switches to the AdMob id, and ad_fire_enable false gives null
        // whichever id is chosen.
        config.save(mapOf("ad_max_banner_fire_id" to "max", "ad_admob_banner_fire_id" to "admob"))
        assertEquals("max", repository.getMissionBannerAdUnitId())
        config.save(mapOf("use_admob_mission" to true))
        assertEquals("admob", repository.getMissionBannerAdUnitId())
        config.save(mapOf("ad_fire_enable" to false))
        assertNull(repository.getMissionBannerAdUnitId())
    }
}
