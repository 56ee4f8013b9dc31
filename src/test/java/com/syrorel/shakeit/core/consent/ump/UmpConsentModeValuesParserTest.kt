/*
 * Checks that UmpConsentModeValuesParser reads each purpose from its own character, with 1
 * granting and 2 denying, and that a missing character denies.
 */
package com.syrorel.shakeit.core.consent.ump

import org.junit.Assert.assertEquals
import org.junit.Test

class UmpConsentModeValuesParserTest {
    private val parser = UmpConsentModeValuesParser.INSTANCE

    /**
     * The order is ad storage, ad user data, ad personalization, analytics.
     */
    private fun parse(values: String?) = listOf(
        parser.parseAdStorageGranted(values),
        parser.parseAdUserDataGranted(values),
        parser.parseAdPersonalizationGranted(values),
        parser.parseAnalyticsGranted(values),
    )

    @Test
    fun eachPurposeIsReadFromItsOwnPosition() {
        assertEquals(listOf(true, false, true, false), parse("1212"))
        assertEquals(listOf(false, true, false, true), parse("2121"))
    }

    @Test
    fun missingValuesGrantNothing() {
        assertEquals(listOf(false, false, false, false), parse(null))
        assertEquals(listOf(false, false, false, false), parse(""))
        // Two characters cover only the first two purposes; the other two read as denied.
        assertEquals(listOf(true, true, false, false), parse("11"))
    }
}
