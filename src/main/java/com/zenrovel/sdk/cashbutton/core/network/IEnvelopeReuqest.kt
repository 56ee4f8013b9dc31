/*
 * Implementers supply the argument map; its values cannot be null.
 */
package com.zenrovel.sdk.cashbutton.core.network

/**
 * A request body: the arguments an [Envelope] sends, as a JSON object or as query parameters.
 */
interface IEnvelopeReuqest {
    val bodyArgs: HashMap<String, Any>
}
