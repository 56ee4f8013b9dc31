/*
 * Builds RemoteConfigHolder over the app's remote-config DataStore and reads the use_admob_mission
 * flag by invoking the holder, before and after saving that key into the store. Saving into the
 * store is enough for the next invocation to return true.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.local.datastore.remoteConfigPreferencesDataStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Whether the ringing alarm's mission uses AdMob follows remote config, off until a sync turns it on. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigHolderInvokeTest {
    @Test
    fun admobMissionIsOffUntilTheSyncedConfigTurnsItOn() = runBlocking {
        val store = RemoteConfigPreferencesStore(RuntimeEnvironment.getApplication().remoteConfigPreferencesDataStore)
        // The test body runs in runBlocking, so the store save and the holder's reads finish
        // before each assertion.
        val isUseAdMobMission = RemoteConfigHolder(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), store, CoroutineScope(Dispatchers.Default)),
        )

        assertFalse(isUseAdMobMission())
        store.save(mapOf("use_admob_mission" to true))
        assertTrue(isUseAdMobMission())
    }
}
