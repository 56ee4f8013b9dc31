/*
 * Renders SelectPayOptionScreen with a cost of three and callbacks that record their names. It
 * checks the ticket button's text and that each button reports its own choice, in click order.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption.screen

import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing how to pay for a premium action: tickets at the shown cost, or watching an ad. */
@RunWith(RobolectricTestRunner::class)
class SelectPayOptionScreenTest {

    @Test
    fun showsTheTicketCostAndReportsTheChosenOption() {
        val chosen = mutableListOf<String>()
        val screen = ComposeScreens.show {
            SelectPayOptionScreen(
                cost = 3,
                onTicketClick = { chosen += "ticket" },
                onAdClick = { chosen += "ad" },
                onBackButtonClick = {},
            )
        }

        assertTrue(screen.hasText("Use 3 Ticket"))
        screen.click("Watch ad")
        screen.click("Use 3 Ticket")

        // The order matches the clicks, ad first, so each button reached only its own callback,
        // once.
        assertEquals(listOf("ad", "ticket"), chosen)
    }
}
