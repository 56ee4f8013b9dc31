/*
 * Wraps the Play Billing client so that one-time purchases are consumed and reported as product-id
 * events on a shared flow. Purchases come from two paths: the purchase listener and a query of
 * owned purchases at startup. Both go through handlePurchase, which consumes each purchased item
 * and emits its ids only after the consume succeeds. Every billing call first goes through
 * ensureConnected. It waits for an automatic reconnection already in progress or starts a new
 * connection, reports any failure and tries once more. Product ids for detail queries come from
 * the remote SKU use case.
 */
package com.syrorel.shakeit.v7.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import com.syrorel.shakeit.v8.domain.remoteconfig.GetSkuListUseCase

import errors.reportError
import products.getFirstPurchaseOrDefault

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShakeItBillingClient(
    context: Context,
    private val scope: CoroutineScope,
    private val remoteConfig: GetSkuListUseCase,
) {

    /**
     * With a buffer of 7, handlePurchase can emit without suspending while collectors lag. With no
     * subscribers, emitted ids are dropped because there is no replay.
     */
    private val purchaseEvents = MutableSharedFlow<String>(extraBufferCapacity = 7)

    val purchases = purchaseEvents.asSharedFlow()

    /**
     * The listener is not a suspending context, so it launches on scope to run handlePurchase's
     * suspending consume.
     */
    private val billingClient: BillingClient = let {
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        BillingClient
            .newBuilder(context)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                    // Non-OK results and null lists are ignored. Purchases are handled in turn in
                    // one coroutine, so an exception from one stops the rest of that batch.
                    scope.launch {
                        purchases.forEach { handlePurchase(it) }
                    }
                }
            }
            .enablePendingPurchases(pendingPurchasesParams)
            .enableAutoServiceReconnection()
            .build()
    }

    /**
     * Placed after the property initializers, so billingClient and purchaseEvents exist before the
     * startup query runs. An exception from queryPurchases ends this coroutine inside scope.
     */
    init {
        scope.launch {
            queryPurchases().forEach { handlePurchase(it) }
        }
    }

    private suspend fun handlePurchase(purchase: Purchase) {
        // Only PURCHASED items are consumed; pending ones get no consume and no event.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return

        // If connecting throws, the purchase stays unconsumed and nothing is emitted.
        ensureConnected()

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Runs the consume on IO while keeping scope's context elements.
        val result = withContext(scope.coroutineContext + Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }

        // A failed consume emits nothing, so ids are reported only for consumed purchases.
        if (result.billingResult.responseCode != BillingResponseCode.OK) return

        // One purchase can hold several products, and each id is emitted separately.
        for (product in purchase.products) {
            purchaseEvents.emit(product)
        }
    }

    /**
     * Queries only INAPP purchases. A non-OK result becomes a PlayBillingException rather than an
     * empty list.
     */
    private suspend fun queryPurchases(): List<Purchase> {
        ensureConnected()

        val response = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (response.billingResult.responseCode != BillingResponseCode.OK) {
            throw PlayBillingException(response.billingResult)
        }

        return response.purchasesList
    }

    private suspend fun awaitAutoReconnection() {
        while (true) {
            if (isConnected()) {
                return
            }
            // Any state other than CONNECTING, such as DISCONNECTED or CLOSED, fails this check
            // with IllegalStateException. No upper bound limits the polling time.
            check(billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
                "Play Billing reconnect ended in state ${billingClient.connectionState}"
            }
            delay(50)
        }
    }

    private suspend fun reconnectIfNeeded() {
        if (isConnected()) {
            return
        }

        // Waits on a connection already in progress instead of starting a second one.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
            awaitAutoReconnection()
        } else {
            // filter skips disconnect events. catch {} turns a setup failure into normal
            // completion with no true value, so first() then throws NoSuchElementException.
            getConnectionFlow()
                .catch {}
                .filter { it }
                .first()
        }
    }

    private suspend fun ensureConnected() {
        if (isConnected()) {
            return
        }

        // A successful reconnect returns from the whole function, so the try yields a value only
        // when it catches an error.
        val cause = try {
            reconnectIfNeeded()
            return
        } catch (cause: CancellationException) {
            // Cancellation is rethrown so it is neither reported nor retried.
            throw cause
        } catch (cause: Throwable) {
            cause
        }
        cause.reportError()

        // Checked again because the client may have connected despite the error.
        if (isConnected()) {
            return
        }

        // Anything other than a non-retryable billing failure gets one more attempt.
        if ((cause as? PlayBillingException)?.isRetryableConnectionFailure() == false) {
            throw cause
        }

        // The second attempt is unguarded, so any error it throws goes straight to the caller.
        reconnectIfNeeded()
    }

    /**
     * Starts a connection and emits true once it is set up, false when the service disconnects; a
     * failed setup ends the flow with a PlayBillingException.
     */
    private fun getConnectionFlow(): Flow<Boolean> = callbackFlow {
        // Each collection starts a new connection, and the listener stays registered while the
        // flow is open.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    trySend(true)
                } else {
                    // Closing with a cause makes collectors receive this exception after any
                    // earlier values.
                    close(PlayBillingException(billingResult))
                }
            }

            override fun onBillingServiceDisconnected() {
                trySend(false)
            }
        })
        // With no block, awaitClose only keeps the flow open until the collector cancels, as when
        // first() completes; it does not end the billing connection.
        awaitClose()
    }

    fun isConnected(): Boolean {
        // Both must hold: being ready alone or being CONNECTED alone does not count as connected.
        return billingClient.isReady && billingClient.connectionState == BillingClient.ConnectionState.CONNECTED
    }

    /**
     * @throws IllegalStateException
     * @throws PlayBillingException
     */
    suspend fun launchBillingFlow(activity: Activity, product: ProductDetails) {
        ensureConnected()

        val offer = product.getFirstPurchaseOrDefault()
            ?: error("No one-time offer for ${product.productId}")

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .apply {
                val token = offer.offerToken
                // A null or empty token is left unset on the builder.
                if (!token.isNullOrEmpty()) setOfferToken(token)
            }
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        val result = billingClient.launchBillingFlow(activity, flowParams)

        // Only the launch itself is checked here. The purchase outcome arrives later through the
        // listener set in billingClient.
        if (result.responseCode != BillingResponseCode.OK) {
            throw PlayBillingException(result)
        }
    }

    /**
     * @throws PlayBillingException
     */
    suspend fun queryProductDetailsResult(): ProductDetailsResult {
        ensureConnected()

        // remoteConfig is invoked as a function, and each sku it returns becomes an INAPP product
        // entry.
        val productList = remoteConfig().map { sku ->
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId(sku)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(productList)
            .build()

        // Non-OK results are not thrown here. The caller gets the whole ProductDetailsResult and
        // must inspect its billingResult.
        return withContext(scope.coroutineContext + Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams)
        }
    }
}
