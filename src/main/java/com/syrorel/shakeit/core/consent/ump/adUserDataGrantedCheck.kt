/*
 * Ad user data reuses the advertising-purpose test rather than a separate one.
 */
package com.syrorel.shakeit.core.consent.ump

internal val adUserDataGrantedCheck: (Char) -> Boolean = UmpConsentModeValuesParser::isAdvertisingPurposeGranted
