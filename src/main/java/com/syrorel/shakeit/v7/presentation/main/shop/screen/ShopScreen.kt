/*
 * Builds the shop screen in Compose. It colours the status bar, shows the ticket count, and lays
 * out one two-column lazy grid with a reward-ad button, billing products, ad-removal items and
 * terms text. All data arrives as Compose State objects that are read while composing, so any
 * change to them recomposes the affected parts. User actions go back to the caller only through
 * the lambda parameters. A purchase confirmation dialog is drawn over the screen whenever
 * showingConfirmDialogShopItemState holds an item, and it stays until the caller sets that state
 * back to null.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.ShakeItAlertDialog
import com.syrorel.shakeit.v7.presentation.layout.CurrentTicketLayout
import model.parcel.ShopItem
import java.text.NumberFormat

/**
 * Full shop screen. It reads every State parameter during composition and forwards clicks
 * unchanged: product cells go to onInAppProductItemClick, ad-removal rows to onItemClick, the
 * reward button to onRewardClick, and dialog choices to buyShopItemAction.
 */
@Composable
fun ShopScreen(
    currentTicketQuantityState: State<Int>,
    adRemoveItemListState: State<List<ShopItem>>,
    showingConfirmDialogShopItemState: State<ShopItem?>,
    validAdFreeInventoryItemState: State<Set<String>>,
    inAppProductListState: State<List<ProductDetails>>,
    adLoadingState: State<Boolean>,
    adRewardTakenState: State<Boolean>,
    rewardQuantityState: State<Int>,
    onInAppProductItemClick: (ProductDetails) -> Unit,
    onItemClick: (ShopItem) -> Unit,
    buyShopItemAction: (ShopItem?) -> Unit,
    onRewardClick: () -> Unit,
) {
    // The status bar colour comes from the theme and is set again each time this function
    // composes, so it follows theme changes while the screen is shown.
    val systemUiController = rememberSystemUiController()
    val statusBarColor = LocalShakeItColors.current.statusBar
    systemUiController.setStatusBarColor(statusBarColor)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalShakeItColors.current.background),
    ) {
        ShopAppBar()
        Spacer(modifier = Modifier.height(LocalShakeItDimensions.current.medium))
        CurrentTicketLayout(currentTicketQuantityState = currentTicketQuantityState)
        val contentPadding = PaddingValues(
            horizontal = LocalShakeItDimensions.current.medium,
            vertical = LocalShakeItDimensions.current.medium
        )
        val horizontalArrangement = Arrangement.spacedBy(LocalShakeItDimensions.current.large)
        val verticalArrangement = Arrangement.spacedBy(LocalShakeItDimensions.current.large)
        // Fixed(2) gives exactly two equal columns. Items with GridItemSpan(2) take a whole row,
        // while product cells use the default span of one column and so sit in pairs.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
        ) {
            if (adRewardTakenState.value.not() && rewardQuantityState.value > 0) {
                item(span = { GridItemSpan(2) }, contentType = "contentTypeRewardButton") {
                    ShopRewardButton(
                        rewardAvailable = true,
                        adLoadingState = adLoadingState,
                        rewardQuantityState = rewardQuantityState,
                        onRewardClick = onRewardClick
                    )
                }
            }
            // The list is read once here, and the index lambdas below read from this same
            // snapshot. Keys are the product ids, so each id must appear only once, because a lazy
            // grid rejects duplicate keys.
            val inAppProducts = inAppProductListState.value
            items(
                count = inAppProducts.size,
                key = {
                    inAppProducts[it].productId
                },
                span = null,
                contentType = {
                    "contentTypeTicket"
                }
            ) {
                InAppProductItemLayout(inAppProducts[it], onInAppProductItemClick)
            }
            // Fill the rest of the last product row with empty cells
            if (inAppProducts.size % 2 != 0) {
                repeat(2 - (inAppProducts.size % 2)) {
                    item {
                        Spacer(modifier = Modifier)
                    }
                }
            }
            // This is the disabled form of the reward button, shown after the ad reward has been
            // taken. It still shows the remaining quantity state, but its text switches to the
            // come-back-tomorrow message.
            if (adRewardTakenState.value && rewardQuantityState.value > 0) {
                item(span = { GridItemSpan(2) }, contentType = "contentTypeRewardButton") {
                    ShopRewardButton(
                        rewardAvailable = false,
                        adLoadingState = adLoadingState,
                        rewardQuantityState = rewardQuantityState,
                        onRewardClick = onRewardClick
                    )
                }
            }
            // A full-width spacer that separates the product block from the ad-removal section.
            item(span = { GridItemSpan(2) }, contentType = "contentTypeSpacer") {
                Spacer(modifier = Modifier.height(LocalShakeItDimensions.current.medium))
            }
            item(span = { GridItemSpan(2) }, contentType = "contentTypeAdRemoveTitle") {
                AdRemoveTitleLayout()
            }
            val adRemoveItems = adRemoveItemListState.value
            // With key = null the grid keys these rows by position. Each row spans both columns,
            // so the ad-removal items stack as a single-column list.
            items(
                count = adRemoveItems.size,
                key = null,
                span = { GridItemSpan(2) },
                contentType = {
                    "contentTypeAdRemove"
                }
            ) {
                // The whole valid-inventory State is passed down, not its value, so each row reads
                // the set itself when it composes.
                AdRemoveItemLayout(adRemoveItems[it], validAdFreeInventoryItemState, onItemClick)
            }
            // The terms block is the last grid item and scrolls with the rest of the content.
            item(span = { GridItemSpan(2) }, contentType = "contentTypeTos") {
                TosLayout()
            }
        }
    }
    // The dialog is placed after the Column, outside the grid, so it appears over the whole screen
    // rather than as a grid item.
    val item = showingConfirmDialogShopItemState.value
    if (item != null) {
        val message = stringResource(id = R.string.dialog_message_confirm_purchase)
        val title = item.title
        val confirmText = stringResource(id = android.R.string.ok)
        val cancelText = stringResource(id = android.R.string.cancel)
        // The remember key includes item, so the confirm lambda is rebuilt when a different item
        // is shown. Without that key, confirming could buy the item that was shown earlier.
        val onConfirmAction = remember(buyShopItemAction, item) {
            { buyShopItemAction(item) }
        }
        // Dismissing the dialog and pressing cancel both call buyShopItemAction(null). The caller
        // sees the same signal in both cases and does not get the item.
        val onDismissAction = remember(buyShopItemAction) {
            { buyShopItemAction(null) }
        }
        val onCancelAction = remember(buyShopItemAction) {
            { buyShopItemAction(null) }
        }
        ShakeItAlertDialog(
            description = message,
            title = title,
            positiveButtonText = confirmText,
            negativeButtonText = cancelText,
            onPositiveClick = onConfirmAction,
            onDismissRequest = onDismissAction,
            onNegativeClick = onCancelAction,
            buttonType = ButtonType.NORMAL
        )
    }
}

/**
 * One ad-removal row with an icon, a title and a price button. It works out whether this item,
 * another item or no item is active from the set of valid ids, and that result sets the colours,
 * the border, the button content and whether the row can be clicked.
 */
@Composable
fun AdRemoveItemLayout(
    shopItem: ShopItem,
    validItems: State<Set<String>>,
    onItemClick: (ShopItem) -> Unit
) {
    val validItemSet = validItems.value
    // 1: this item is active, 2: another item is active, 0: no item is active
    val state = if (validItemSet.any { it == "ITEM_ID_AD_FREE_${shopItem.product.name}" }) 1 else {
        if (validItemSet.isNotEmpty()) 2 else 0
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.itemHeight),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_adblock),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(LocalShakeItDimensions.current.iconSize)
        )
        // The title takes all the width left over by the icon and the button because of
        // weight(1f). It is drawn in the disabled colour only when some other item is active.
        Text(
            text = shopItem.title,
            modifier = Modifier
                .padding(
                    start = LocalShakeItDimensions.current.large,
                    top = LocalShakeItDimensions.current.medium,
                    end = LocalShakeItDimensions.current.medium
                )
                .fillMaxHeight()
                .weight(1f),
            color = if (state == 2) LocalShakeItColors.current.disabled else LocalShakeItColors.current.primary,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.itemTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
        // Only state 1 gets a visible border; other states use a zero-width transparent one. The
        // click is enabled only in state 0, so active and blocked rows ignore taps.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clip(RoundedCornerShape(LocalShakeItDimensions.current.cornerRadius))
                .border(
                    width = if (state == 1) LocalShakeItDimensions.current.borderWidth else 0.dp,
                    color = if (state == 1) LocalShakeItColors.current.activeBorder else Color.Transparent,
                    shape = RoundedCornerShape(LocalShakeItDimensions.current.large)
                )
                .background(
                    when (state) {
                        1 -> LocalShakeItColors.current.activeItemBackground
                        2 -> LocalShakeItColors.current.disabledItemBackground
                        else -> LocalShakeItColors.current.itemBackground
                    }
                )
                .clickable(enabled = state == 0) { onItemClick(shopItem) }
                .width(LocalShakeItDimensions.current.buttonWidth)
                .height(LocalShakeItDimensions.current.buttonHeight)
                .padding(horizontal = LocalShakeItDimensions.current.medium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both inactive states show the ticket icon and a price. The active state replaces
            // both with a single check icon.
            if (state != 1) {
                Image(
                    painter = painterResource(id = R.drawable.ic_ticket),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight
                )
                Spacer(modifier = Modifier.width(LocalShakeItDimensions.current.large))
            }
            if (state == 1) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(LocalShakeItDimensions.current.iconSize),
                    tint = LocalShakeItColors.current.activeIcon
                )
            } else {
                // The price uses the default locale's NumberFormat; for example, a price of 1200
                // shows as "x 1,200" in an English locale.
                Text(
                    text = "x ${NumberFormat.getInstance().format(shopItem.ticketPrice)}",
                    modifier = Modifier.wrapContentSize(),
                    color = if (state == 2) LocalShakeItColors.current.disabledCountText else LocalShakeItColors.current.countText,
                    fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.itemTextSize.toSp() },
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Single-line bold section heading for the ad-removal list; text that is too long is cut off with
 * an ellipsis.
 */
@Composable
fun AdRemoveTitleLayout() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        text = stringResource(id = R.string.shop_label_ad_remove),
        color = LocalShakeItColors.current.sectionTitle,
        fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.titleTextSize.toSp() },
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Square-ish card for one billing product. Tapping anywhere on it passes the same ProductDetails
 * back through onClick.
 */
@Composable
fun InAppProductItemLayout(
    skuDetails: ProductDetails,
    onClick: (ProductDetails) -> Unit,
) {
    // An aspect ratio of 1.6/1.7 (about 0.94) makes the card slightly taller than wide; for
    // example, a 160dp-wide cell gets a height of about 170dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1.6f / 1.7f)
            .clip(RoundedCornerShape(LocalShakeItDimensions.current.cornerRadius))
            .background(LocalShakeItColors.current.productBackground)
            .clickable(onClick = {
                onClick(skuDetails)
            }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is chosen by the exact product id. Any id not listed, such as a new product,
        // falls back to the 5-ticket image instead of failing.
        val imageResId = when (skuDetails.productId) {
            "ticket.5x" -> {
                R.drawable.img_ticket_5ea
            }
            "ticket.10x" -> {
                R.drawable.img_ticket_10ea
            }
            "ticket.30x" -> {
                R.drawable.img_ticket_30ea
            }
            else -> {
                R.drawable.img_ticket_5ea
            }
        }
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
        Spacer(modifier = Modifier.height(LocalShakeItDimensions.current.medium))
        // The description is limited to one centred line and cut off with an ellipsis, so every
        // card keeps the same height.
        Text(
            text = skuDetails.description,
            modifier = Modifier
                .padding(horizontal = LocalShakeItDimensions.current.medium)
                .fillMaxWidth(),
            color = LocalShakeItColors.current.productDescription,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.productTextSize.toSp() },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(LocalShakeItDimensions.current.large))
        // oneTimePurchaseOfferDetails is null for products without a one-time offer, and orEmpty()
        // then leaves the price badge with empty text. The first padding sets the badge's outer
        // margin and the second pads the text inside the rounded background.
        Text(
            text = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = LocalShakeItDimensions.current.medium)
                .background(
                    LocalShakeItColors.current.priceBackground,
                    RoundedCornerShape(LocalShakeItDimensions.current.cornerRadius)
                )
                .padding(
                    horizontal = LocalShakeItDimensions.current.medium,
                    vertical = LocalShakeItDimensions.current.large
                ),
            color = LocalShakeItColors.current.priceText,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.productTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Full-width reward button. rewardAvailable chooses the colours and the text, and adLoadingState
 * adds a loading overlay with a spinner. The button reacts to taps only when it is available and
 * no ad is loading.
 */
@Composable
fun ShopRewardButton(
    rewardAvailable: Boolean,
    adLoadingState: State<Boolean>,
    rewardQuantityState: State<Int>,
    onRewardClick: () -> Unit
) {
    val adLoading = adLoadingState.value
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.rewardButtonHeight)
            .clip(RoundedCornerShape(LocalShakeItDimensions.current.cornerRadius))
            .background(
                if (rewardAvailable) LocalShakeItColors.current.rewardButtonBackground
                else LocalShakeItColors.current.rewardButtonDisabledBackground
            )
            .clickable(enabled = rewardAvailable && adLoading.not(), onClick = onRewardClick),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val rewardQuantity = rewardQuantityState.value
            Text(
                modifier = Modifier
                    .padding(LocalShakeItDimensions.current.medium)
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(),
                fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.rewardTextSize.toSp() },
                fontWeight = FontWeight.Bold,
                color = if (rewardAvailable) LocalShakeItColors.current.rewardButtonText
                else LocalShakeItColors.current.rewardButtonDisabledText,
                text = if (rewardAvailable) {
                    // The plural form is chosen from the raw count, while the number shown is
                    // formatted for the locale; for example, 1000 picks the plural form for 1000
                    // and shows "1,000".
                    pluralStringResource(
                        id = R.plurals.shop_label_take_ticket_after_ad,
                        count = rewardQuantity,
                        NumberFormat.getInstance().format(rewardQuantity)
                    )
                } else {
                    stringResource(id = R.string.shop_message_see_you_tomorrow)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Image(
                painter = painterResource(id = R.drawable.img_ticket_reward),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = LocalShakeItDimensions.current.rewardImagePadding)
                    .width(LocalShakeItDimensions.current.rewardImageWidth)
                    .height(LocalShakeItDimensions.current.rewardImageHeight)
            )
        }
        // The overlay and spinner come after the Row inside the Box, so they are drawn on top of
        // the text and image and dim them while loading.
        if (adLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalShakeItColors.current.loadingOverlay)
            )
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(LocalShakeItDimensions.current.progressSize),
                color = LocalShakeItColors.current.progressIndicator,
                strokeWidth = LocalShakeItDimensions.current.progressStrokeWidth
            )
        }
    }
}

/**
 * Terms section: a heading, a thin divider, then four message paragraphs. All use the same text
 * size taken from the theme dimensions.
 */
@Composable
fun TosLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(id = R.string.shop_label_tos),
            color = LocalShakeItColors.current.tosTitle,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.tosTextSize.toSp() }
        )
        // This Spacer is the divider line. The padding comes before height and background, so the
        // vertical padding adds space above and below while only the dividerHeight strip is
        // coloured.
        Spacer(
            modifier = Modifier
                .padding(vertical = LocalShakeItDimensions.current.medium)
                .fillMaxWidth()
                .height(LocalShakeItDimensions.current.dividerHeight)
                .background(LocalShakeItColors.current.divider)
        )
        // The four message texts are listed one by one in a fixed order, each on its own
        // full-width line.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(id = R.string.shop_message_shop_tos1),
            color = LocalShakeItColors.current.tosMessage,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.tosTextSize.toSp() }
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(id = R.string.shop_message_shop_tos2),
            color = LocalShakeItColors.current.tosMessage,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.tosTextSize.toSp() }
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(id = R.string.shop_message_shop_tos3),
            color = LocalShakeItColors.current.tosMessage,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.tosTextSize.toSp() }
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(id = R.string.shop_message_shop_tos4),
            color = LocalShakeItColors.current.tosMessage,
            fontSize = with(LocalDensity.current) { LocalShakeItDimensions.current.tosTextSize.toSp() }
        )
    }
}
