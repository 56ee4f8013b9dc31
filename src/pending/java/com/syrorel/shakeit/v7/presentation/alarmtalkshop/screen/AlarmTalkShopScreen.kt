/*
 * Draws the shop screen where the user gets into the alarm talk by buying tickets, watching an ad
 * or spending tickets already held. AlarmTalkShopScreen takes all data as State objects and sends
 * every user action back through callbacks, so it keeps no state of its own. The cost value picks
 * the layout: at zero only the ad button is shown, otherwise title, ticket count, product rows, ad
 * button and enter button are shown. ShopTitleLayout, TicketItemLayout and AdButton are the pieces
 * the screen puts into its list. Each text size is a theme dimension turned into sp through the
 * current density.
 */
package com.syrorel.shakeit.v7.presentation.alarmtalkshop.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.billingclient.api.SkuDetails
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.themeColors
import com.syrorel.shakeit.v7.compose.theme.themeDimens
import com.syrorel.shakeit.v7.compose.theme.themeTypoGraphy
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import com.syrorel.shakeit.v7.presentation.layout.TicketLayout

/**
 * Every value is read from its State while the screen or its item list is built, so callers change
 * what is shown by updating those State objects. Taps go out through the callbacks without any
 * handling here.
 */
@Composable
fun AlarmTalkShopScreen(
    alarmTalkCostState: State<Int>,
    currentTicketQuantityState: State<Int>,
    productListState: State<List<SkuDetails>>,
    ctaLoadingState: State<Boolean>,
    adLoadingState: State<Boolean>,
    onBackClick: () -> Unit,
    onTicketItemClick: (SkuDetails) -> Unit,
    onCtaClick: () -> Unit,
    onAdClick: () -> Unit
) {
    // The app bar sits above the list and is not part of it, so it stays in place while the list
    // scrolls.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        AlarmTalkShopAppBar(onBackClick = onBackClick)

        // The Column measures the app bar first, so fillMaxSize gives the list only the height
        // that is left below the bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(themeColors.screenBackground())
        ) {
            // When entering costs nothing, only the ad button is offered
            val isFree = alarmTalkCostState.value == 0
            // Paid layout, top part: cost title, gap, ticket count, one row per product and a
            // short description, all placed above the ad button.
            if (!isFree) {
                item {
                    ShopTitleLayout(alarmTalkCostState = alarmTalkCostState)
                }
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                item {
                    TicketLayout(currentTicketQuantityState = currentTicketQuantityState)
                }
                // Index of the ticket marked as popular
                val recommendedIndex = 1
                // Each product gets its own list item in list order. Only the second product gets
                // the popular label, so a list with fewer than two products shows no label, and an
                // empty list shows no rows.
                productListState.value.forEachIndexed { index, product ->
                    item {
                        TicketItemLayout(
                            product = product,
                            isRecommended = index == recommendedIndex,
                            onClick = onTicketItemClick
                        )
                    }
                }
                // The description follows the last product row, or the ticket count when there are
                // no products.
                item {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = themeDimens.defaultPadding()
                            ),
                        text = stringResource(R.string.alarmtalk_message_ticket_description2),
                        color = themeColors.secondaryText(),
                        style = themeTypoGraphy.bodyText2()
                    )
                }
            }
            // This is the only content item used in both layouts, so the ad route is offered
            // whether or not entry costs tickets.
            item {
                AdButton(
                    adLoadingState = adLoadingState,
                    onClick = onAdClick
                )
            }
            // Paid layout, bottom part: enter button, cost note, a second note and a gap, all
            // placed after the ad button.
            if (!isFree) {
                item {
                    // The button is enabled only when no enter request is loading and the held
                    // tickets cover the cost. For example, with cost 3 it is disabled at 2 tickets
                    // and enabled at 3 or more. While ctaLoadingState is true it stays disabled
                    // whatever the count.
                    CtaButton(
                        text = stringResource(R.string.alarmtalk_label_enter_alarmtalk),
                        enabled = !ctaLoadingState.value && currentTicketQuantityState.value >= alarmTalkCostState.value,
                        onClick = onCtaClick
                    )
                }
                // The cost is passed in as the format argument of the string, so the note shows
                // the same number as the title.
                item {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = themeDimens.defaultPadding())
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = stringResource(
                            R.string.alarmtalk_message_ticket_description1,
                            alarmTalkCostState.value
                        ),
                        color = themeColors.descriptionText(),
                        fontSize = with(LocalDensity.current) { themeDimens.descriptionTextSize().toSp() }
                    )
                }
                item {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = themeDimens.extraSmall(),
                                horizontal = themeDimens.defaultPadding()
                            ),
                        text = stringResource(R.string.alarmtalk_message_ticket_description3),
                        color = themeColors.secondaryText(),
                        style = themeTypoGraphy.buttonText1()
                    )
                }
                // Gap between the notes and the bottom spacer.
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            // A spacer with no size of its own whose padding equals the navigation bar inset. It
            // lets the last item scroll clear of the system navigation bar in both layouts.
            item {
                Spacer(
                    modifier = Modifier.navigationBarsPadding()
                )
            }
        }
    }
}

/**
 * Headline with the ticket cost filled into the string. Dp.toSp divides by the font scale, so this
 * size and the others made the same way do not grow with the system font size setting.
 */
@Composable
fun ShopTitleLayout(
    alarmTalkCostState: State<Int>
) {
    Text(
        modifier = Modifier
            .padding(horizontal = themeDimens.defaultPadding())
            .fillMaxWidth(),
        text = stringResource(
            R.string.alarmtalk_message_enter_alarmtalk_need_ticket,
            alarmTalkCostState.value
        ),
        color = themeColors.primaryText(),
        fontSize = with(LocalDensity.current) { themeDimens.titleTextSize().toSp() },
        fontWeight = FontWeight.Bold
    )
}

/**
 * The whole row is the tap target and hands the same SkuDetails back to the caller. Because
 * clickable comes before padding, the padded edges respond to taps too.
 */
@Composable
fun TicketItemLayout(
    product: SkuDetails,
    isRecommended: Boolean,
    onClick: (SkuDetails) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(product) }
            .padding(horizontal = themeDimens.defaultPadding(), vertical = themeDimens.defaultPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The ticket icon is marked decorative with a null content description.
        Image(
            modifier = Modifier.size(themeDimens.ticketIconSize()),
            painter = painterResource(R.drawable.ic_ticket),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        // The weight makes this middle part take all width the icon and price label leave, so the
        // price label sits at the row's end.
        Row(
            modifier = Modifier
                .padding(start = themeDimens.smallPadding())
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The product description comes straight from SkuDetails. The ellipsis takes effect
            // only when the text is limited by the width of its parent.
            Text(
                modifier = Modifier.wrapContentSize(),
                text = product.description,
                color = themeColors.primaryText(),
                fontSize = with(LocalDensity.current) { themeDimens.itemTextSize().toSp() },
                overflow = TextOverflow.Ellipsis
            )
            // Popular badge. The outer start padding is applied before the background and leaves a
            // gap beside the description. The inner padding is applied after it, so the
            // circle-shaped pill wraps the padded text.
            if (isRecommended) {
                Text(
                    modifier = Modifier
                        .padding(start = themeDimens.smallPadding())
                        .wrapContentSize()
                        .background(
                            color = themeColors.popularLabelBackground(),
                            shape = CircleShape
                        )
                        .padding(
                            horizontal = themeDimens.smallPadding(),
                            vertical = themeDimens.labelVerticalPadding()
                        ),
                    text = stringResource(R.string.alarmtalk_label_popular),
                    color = themeColors.popularLabelText(),
                    fontSize = with(LocalDensity.current) { themeDimens.labelTextSize().toSp() },
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Price label showing the store's price string. widthIn comes before background, so the
        // rounded background is at least the minimum width and short prices line up at the same
        // width, centred.
        Text(
            modifier = Modifier
                .padding(start = themeDimens.defaultPadding())
                .wrapContentSize()
                .widthIn(min = themeDimens.priceLabelMinWidth())
                .background(
                    color = themeColors.priceLabelBackground(),
                    shape = RoundedCornerShape(themeDimens.priceLabelCornerRadius())
                )
                .padding(themeDimens.smallPadding()),
            text = product.price,
            color = themeColors.priceText(),
            fontSize = with(LocalDensity.current) { themeDimens.bodyTextSize().toSp() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Ad entry tile. clip comes before background so the fill has rounded corners, and the border uses
 * the same shape. Taps are ignored while adLoadingState is true. The start padding comes after
 * clickable, so it lies inside the tap area. There is no end padding, so the image reaches the
 * right edge.
 */
@Composable
fun AdButton(
    adLoadingState: State<Boolean>,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = themeDimens.defaultPadding())
            .clip(RoundedCornerShape(themeDimens.adButtonCornerRadius()))
            .background(themeColors.adButtonBackground())
            .border(
                width = themeDimens.adButtonBorderWidth(),
                color = themeColors.adButtonBorder(),
                shape = RoundedCornerShape(themeDimens.adButtonCornerRadius())
            )
            .clickable(
                enabled = !adLoadingState.value
            ) {
                onClick()
            }
            .padding(start = themeDimens.defaultPadding())
    ) {
        // The weight gives the two text lines all width not used by the image. The
        // Arrangement.Center setting centres them vertically within the space they get.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = themeDimens.adMessageVerticalPadding())
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.alarmtalk_message_watch_ad),
                color = themeColors.adMessageText(),
                fontSize = with(LocalDensity.current) { themeDimens.bodyTextSize().toSp() }
            )
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.alarmtalk_message_enter_free),
                color = themeColors.primaryText(),
                fontSize = with(LocalDensity.current) { themeDimens.emphasisTextSize().toSp() },
                fontWeight = FontWeight.Bold
            )
        }
        // The picture is scaled with Fit, so it keeps its proportions within the height and width
        // the row gives it.
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            painter = painterResource(R.drawable.img_watch_ad),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}
