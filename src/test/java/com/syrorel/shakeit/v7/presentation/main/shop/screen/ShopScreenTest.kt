/*
 * Checks two rules of the shop's ad-free passes. Tapping a pass hands that ShopItem to
 * onItemClick. While one pass ID is in the owned set, the other passes still show but cannot be
 * tapped. Both tests render the same two passes, a day and a week, through one helper.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.runtime.mutableStateOf
import com.android.billingclient.api.ProductDetails
import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import com.syrorel.shakeit.v7.compose.ComposeScreens
import model.parcel.ShopItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop's ad-free passes: a tap picks a pass for the confirm dialog; while one is owned the others can't be picked. */
@RunWith(RobolectricTestRunner::class)
class ShopScreenTest {
    /**
     * The durations are in milliseconds: 86,400,000 is one day and 604,800,000 is seven days.
     */
    private val day = ShopItem(AdFreeProduct.D1, 86_400_000L, "Ad-free x 1 day", 10)
    private val week = ShopItem(AdFreeProduct.D7, 604_800_000L, "Ad-free x 7 days", 70)

    /**
     * Renders the shop with both passes and the given owned IDs. The other positional states are
     * fixed, and taps are routed to picked.
     */
    private fun show(owned: Set<String>, picked: (ShopItem) -> Unit) = ComposeScreens.show {
        ShopScreen(
            mutableStateOf(5), mutableStateOf(listOf(day, week)), mutableStateOf(null), mutableStateOf(owned),
            mutableStateOf(emptyList<ProductDetails>()), mutableStateOf(false), mutableStateOf(false), mutableStateOf(0),
            onInAppProductItemClick = {}, onItemClick = picked, buyShopItemAction = {}, onRewardClick = {},
        )
    }

    @Test
    fun tappingAPassPicksIt() {
        var picked: ShopItem? = null
        // The week pass is found by its "x 70" text, so the callback must receive the week item,
        // not the day item.
        show(emptySet()) { picked = it }.click("x 70")
        assertEquals(week, picked)
    }

    @Test
    fun anOwnedPassLocksTheOthers() {
        // Owning the day pass's ID leaves the week pass on screen with its "x 70" control no
        // longer clickable.
        val screen = show(setOf("ITEM_ID_AD_FREE_D1")) {}
        assertTrue(screen.hasText("Ad-free x 7 days"))
        assertFalse(screen.isClickable("x 70"))
    }
}
