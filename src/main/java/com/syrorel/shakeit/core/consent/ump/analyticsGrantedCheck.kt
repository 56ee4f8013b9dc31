/*
 * Judges one character as granted or not using the analytics-purpose test.
 */
package com.syrorel.shakeit.core.consent.ump

internal val analyticsGrantedCheck: (Char) -> Boolean = UmpConsentModeValuesParser::isAnalyticsPurposeGranted
