/*
 * Builds the alarm list ad view model on its real repositories, all backed by preference data
 * stores in a temporary folder, and drives it by writing values into the local remote-config
 * store. After each write, await blocks until a view model flow reaches the expected value. The
 * unit id is written before the view model exists. The vendor key then goes from absent to a known
 * value to an unknown one, so each step must show a real change.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.data.wrapper.ContentRepositoryWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.content.remote.UrlMetadataFetcher
import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.ad.AlarmListNativeAdVendor
import com.syrorel.shakeit.domain.ad.usecase.AdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigHolder
import java.io.File
import testutil.await

/**
 * The alarm list's native ad: the vendor is read from remote config (AdMob by default, Adrop when
 * configured, AdMob again for a value it does not know), and the AdMob slot follows its configured unit id.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmListAdViewModelTest {
    /**
     * The rule gives every test a fresh empty folder, so each store starts with no saved values.
     */
    @get:Rule val folder = TemporaryFolder()
    /**
     * Every store and repository shares this scope. SupervisorJob keeps one failing child from
     * cancelling the others, and close() cancels the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One file per name: DataStore refuses two active instances on the same file, so every store
     * needs a distinct name.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() = scope.cancel()


    @Test
    fun vendorFollowsRemoteConfigAndTheAdMobSlotItsUnitId() {
        val config = RemoteConfigPreferencesStore(store("config"))
        val dependencies = RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope)
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val repository = AdRepositoryImpl(dependencies, AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO)
        // Saved before the view model is built, so its AdMob stream can hold this unit id from the
        // start.
        runBlocking { config.save(mapOf("ad_admob_native_alarm_list_id" to "list-native")) }
        val viewModel = AlarmListAdViewModel(
            repository, AdUseCase(repository), AdUseCase(repository), RemoteConfigHolder(dependencies),
            ContentRepositoryWrapper(ContentRepositoryImpl(UrlMetadataFetcher())),
        )
        // With no vendor key saved, the vendor is AdMob.
        await(viewModel.vendor, AlarmListNativeAdVendor.ADMOB)
        await(viewModel.adMobStream, AdIdSuccess("list-native"))

        runBlocking { config.save(mapOf("ad_alarm_list_native_vendor" to "adrop")) }
        await(viewModel.vendor, AlarmListNativeAdVendor.ADROP)

        runBlocking { config.save(mapOf("ad_alarm_list_native_vendor" to "unknown")) }
        // The previous value was ADROP, so reaching ADMOB here proves that an unknown value falls
        // back rather than the vendor staying unchanged.
        await(viewModel.vendor, AlarmListNativeAdVendor.ADMOB)
    }
}
