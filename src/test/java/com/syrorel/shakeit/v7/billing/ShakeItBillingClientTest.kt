/*
 * Builds a ShakeItBillingClient on the Robolectric application, where Play Billing is not present.
 * It checks that a product query fails quickly, that the client stays disconnected and that no
 * purchase is emitted. The SKU list use case is built from the real remote config pieces and
 * shares one scope with the client.
 */
package com.syrorel.shakeit.v7.billing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.local.datastore.remoteConfigPreferencesDataStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.v8.domain.remoteconfig.GetSkuListUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShakeItBillingClientTest {
    @Test
    fun withoutPlayBillingNothingIsPaidAndProductsFail() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // A SupervisorJob and an exception handler that ignores everything stop one failing
        // coroutine of the client from cancelling the others or crashing the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })
        val skuList = GetSkuListUseCase(
            RemoteConfigRepositoryDependencies(
                FirebaseRemoteConfig.getInstance(),
                RemoteConfigPreferencesStore(app.remoteConfigPreferencesDataStore),
                scope,
            )
        )
        val client = ShakeItBillingClient(app, scope, skuList)
        // Started before the query so it is already listening; it waits at most one second for a
        // purchase and yields null if none arrives.
        val purchase = async { withTimeoutOrNull(1_000) { client.purchases.first() } }

        // The 10-second bound only catches a hang; runCatching hands the failure over so the
        // assertions can inspect it.
        val failure = runCatching { withTimeout(10_000) { client.queryProductDetailsResult() } }.exceptionOrNull()

        // Play Billing is not there: setting up the connection fails at once instead of hanging.
        assertNotNull(failure)
        // A timeout here would mean the connection attempt hung rather than failed.
        assertFalse(failure is TimeoutCancellationException)
        assertFalse(client.isConnected())
        assertNull(purchase.await())
    }
}
