/*
 * Wires ShopViewModel to real repositories over temporary DataStore files, an in-memory Room
 * database and Firebase instances, with remote config values saved locally. The test keeps four
 * state flows collected in the IO scope and waits on each through testutil's await. It takes the
 * rewarded-ad reward through the reward repository, then buys the first ad-free pass twice by
 * running the performBuyShopItem body directly.
 */
package com.syrorel.shakeit.v7.presentation.shop

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.promotion.state.BooleanCallbackHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient
import com.syrorel.shakeit.v7.data.repository.ShopRepositoryImpl
import com.syrorel.shakeit.v8.domain.remoteconfig.GetSkuListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import testutil.await

/**
 * The shop: the held tickets, the ad-free passes on sale, and the rewarded ad's tickets, offered
 * until today's reward is taken; a pass bought with tickets.
 */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * Each named store gets its own file in the temporary folder, so the config, inventory and ad
     * preferences never share a DataStore file. DataStore does not allow two active stores on one
     * file in a process.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        // The scope is cancelled before the database closes, so no collector or write is left
        // running against a closed database.
        scope.cancel()
        db.close()
    }


    @Test
    fun ticketsPassesAndTheRewardedAdUntilTaken() = runBlocking {
        val config = RemoteConfigPreferencesStore(store("config"))
        // reward_ticket_rewarded_ad is the number of tickets the rewarded ad pays, 3 here, as
        // rewardQuantity and the later inventory both show.
        config.save(mapOf("reward_ticket_rewarded_ad" to 3, "ad_remove_unit_price" to 2))
        val dependencies = RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope)
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val rewards = RewardRepositoryImpl(
            db.rewardDao(), RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config), inventory,
            ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(app, scope)),
            Dispatchers.IO,
        )
        // The shop and the ad repository read remote config through the same dependencies object
        // that holds the locally saved values.
        val shop = ShopRepositoryImpl(app, dependencies, inventory, Dispatchers.IO)
        val viewModel = ShopViewModel(
            BooleanCallbackHolder(inventory), products.AdFreeProductSource(shop), InventoryPurchaseUseCase(inventory), shop,
            ShakeItBillingClient(app, scope, GetSkuListUseCase(dependencies)),
            AdRepositoryImpl(dependencies, AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO), rewards,
        )
        val screen = scope.launch {
            // Each of the three flows gets its own child collector, and adRewardTaken is collected
            // by the parent coroutine. Cancelling screen stops all four.
            for (state in listOf(viewModel.inventoryItems, viewModel.adRemoveItems, viewModel.rewardQuantity)) launch { state.collect {} }
            viewModel.adRewardTaken.collect {}
        }

        // Four passes are on sale and the rewarded ad offers the configured 3 tickets. Nothing has
        // been taken today, so adRewardTaken starts false.
        await(viewModel.adRemoveItems) { (it as List<*>).size == 4 }
        await(viewModel.rewardQuantity) { it == 3 }
        await(viewModel.adRewardTaken) { it == false }
        // Taking the reward flips adRewardTaken and adds its 3 tickets to the new inventory, so
        // the held count becomes 3.
        rewards.takeReward(RewardCategory.REWARDED_AD)
        await(viewModel.adRewardTaken) { it == true }
        await(viewModel.inventoryItems) { it == 3 }

        // The confirm dialog buys the chosen pass with its price; one the tickets don't cover is refused.
        val pass = (viewModel.adRemoveItems.value as List<*>).first() as model.parcel.ShopItem
        // selectedPurchase holds the confirm dialog's pick, and a successful buy clears it back to
        // null.
        viewModel.selectedPurchase.value = pass
        `ShopViewModel$performBuyShopItem$1`(viewModel, pass, null).invoke(this)
        // The pass's ticketPrice comes off the 3 held tickets; for example, a price of 2 would
        // leave 1.
        await(viewModel.inventoryItems) { it == 3 - pass.ticketPrice }
        assertEquals(null, viewModel.selectedPurchase.value)
        // Buys the same pass a second time. The assertion below expects the stored count to stay
        // unchanged, so the leftover tickets must not cover the price.
        `ShopViewModel$performBuyShopItem$1`(viewModel, pass, null).invoke(this)
        // Reads the quantity from the inventory's preferences store itself rather than from the
        // view model's flow.
        assertEquals(3 - pass.ticketPrice, inventory.preferencesStore.getTicketQuantity())
        screen.cancel()
    }
}
