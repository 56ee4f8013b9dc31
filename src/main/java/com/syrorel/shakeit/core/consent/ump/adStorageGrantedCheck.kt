/*
 * Uses the same advertising-purpose test as the personalization and user-data checks.
 */
package com.syrorel.shakeit.core.consent.ump

internal val adStorageGrantedCheck: (Char) -> Boolean = UmpConsentModeValuesParser::isAdvertisingPurposeGranted
