package com.syrorel.shakeit.core.consent.ump

import com.google.android.ump.FormError

/**
 * The error as the consent callbacks pass it on: code and message joined by ". ", for example
 * code 2 with message "x" gives "2. x".
 */
internal fun FormError.toConsentError(): String = "$errorCode. $message"
