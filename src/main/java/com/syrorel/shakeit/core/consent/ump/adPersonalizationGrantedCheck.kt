/*
 * Judges one character as granted or not using the advertising-purpose test.
 */
package com.syrorel.shakeit.core.consent.ump

internal val adPersonalizationGrantedCheck: (Char) -> Boolean = UmpConsentModeValuesParser::isAdvertisingPurposeGranted
