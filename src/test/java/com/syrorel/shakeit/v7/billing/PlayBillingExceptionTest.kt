/*
 * Builds PlayBillingException from BillingResult values and checks two things: which response
 * codes count as retryable connection failures, and how the code and debug message reach the
 * exception. Only SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE and NETWORK_ERROR are retryable; OK,
 * BILLING_UNAVAILABLE and ITEM_ALREADY_OWNED are not.
 */
package com.syrorel.shakeit.v7.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayBillingExceptionTest {
    private fun failure(code: Int) =
        PlayBillingException(BillingResult.newBuilder().setResponseCode(code).setDebugMessage("m").build())

    @Test
    fun onlyDisconnectedUnavailableAndNetworkFailuresAreRetried() {
        val retried = listOf(
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.NETWORK_ERROR,
        )
        for (code in retried) assertTrue(failure(code).isRetryableConnectionFailure)
        for (code in listOf(BillingResponseCode.OK, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_ALREADY_OWNED)) {
            assertFalse(failure(code).isRetryableConnectionFailure)
        }
    }

    @Test
    fun carriesTheCodeAndMessageOfTheBillingResult() {
        val e = failure(BillingResponseCode.BILLING_UNAVAILABLE)
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, e.responseCode)
        // BILLING_UNAVAILABLE is response code 3 in the Billing Library, so the message shows the
        // numeric code, not its name, followed by the debug message.
        assertEquals("code 3, message: m", e.message)
    }
}
