/*
 * Exception carrying an optional billing result code and debug message.
 */
package com.syrorel.shakeit.billing

class BillingException(
    val code: Int? = null,
    val debugMessage: String? = null
) : Throwable()
