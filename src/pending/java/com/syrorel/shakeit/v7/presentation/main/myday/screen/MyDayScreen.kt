/*
 * Builds the My Day home screen in Jetpack Compose from State holders and click callbacks supplied
 * by the caller. The only state it remembers itself is the scroll position and the system UI
 * controller. MyDayScreen lays out a fixed app bar and greeting above a scrolling list of cards.
 * Each card composable reads its own State values during composition and turns raw values into
 * localized text. The dream promotion and dream result cards each decide whether they appear, and
 * the ad slot switches between a placeholder and a native ad view bound to the loaded ad.
 */
package com.syrorel.shakeit.v7.presentation.main.myday.screen

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.main.NativeAdState
import com.syrorel.shakeit.v7.util.PluralFormat
import converter.DateConverter
import model.DreamEntity
import model.SleepSegment
import com.syrorel.shakeit.v7.compose.theme.Theme
import com.syrorel.shakeit.v7.compose.theme.toSp
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Most inputs are State objects rather than plain values, so each child card reads .value itself
 * and a change recomposes that card rather than this function. sleepVisible is a plain Boolean and
 * dreamVisibleState is read here, so a change to either of those recomposes the whole screen.
 */
@Composable
fun MyDayScreen(
    sleepVisible: Boolean,
    sleepSegmentState: State<SleepSegment?>,
    sleepOnState: State<Boolean>,
    stepCountState: State<Int?>,
    stepOnState: State<Boolean>,
    drinkAmountState: State<LiquidVolume>,
    myDayNativeAdState: State<NativeAdState?>,
    dreamVisibleState: State<Boolean>,
    dreamState: State<DreamEntity?>,
    onSleepClick: () -> Unit,
    onStepClick: () -> Unit,
    onDrinkClick: () -> Unit,
    onDreamClick: (DreamEntity?) -> Unit
) {
    // This runs on every recomposition of this function. It keeps the status bar the same colour
    // as the greeting block, which uses Theme.color.header as its background.
    rememberSystemUiController().setStatusBarColor(Theme.color.header)

    // The outer column does not scroll. The app bar and greeting stay fixed while only the inner
    // column moves.
    Column(
        modifier = Modifier.fillMaxSize().background(
            color = Theme.color.background
        )
    ) {
        MyDayAppBar()

        // The greeting and tagline are joined with a newline into one Text, so both lines share
        // the header background and a single padding.
        Text(
            text = stringResource(R.string.myday_label_good_day) + "\n" +
                stringResource(R.string.myday_message_together_with_app),
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .background(color = Theme.color.header)
                .padding(Theme.size.outer),
            color = Theme.color.onSurface,
            fontSize = Theme.size.headerText.toSp(),
            fontWeight = FontWeight.Bold
        )

        // Inside the outer column, fillMaxSize takes whatever height is left under the greeting.
        // verticalScroll lets the cards run past that height, and rememberScrollState keeps the
        // offset across recompositions.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(Theme.size.outer))

            // Both dream composables are called, but each returns early on the opposite condition,
            // so exactly one of them draws. The promotion draws when there is no dream or the
            // dream has no result, and the result card draws otherwise. The spacer after them is
            // added in either case.
            if (dreamVisibleState.value) {
                // The lambda reads dreamState.value when tapped, not when composed, so the
                // callback gets the dream that is current at click time, which may be null.
                DreamPromotionItem(
                    dreamState = dreamState,
                    onClick = { onDreamClick(dreamState.value) }
                )
                DreamItem(
                    valueState = dreamState,
                    onClick = { onDreamClick(dreamState.value) }
                )
                Spacer(modifier = Modifier.height(Theme.size.inner))
            }

            // The ad slot sits above the sleep, step and drink cards. Unlike them it has no spacer
            // of its own in front, so the gap above it comes from the top spacer or from the
            // spacer after the dream block.
            MyDayAd(myDayNativeAdState = myDayNativeAdState)

            // The spacer is inside the condition, so a hidden sleep card leaves no extra gap above
            // the step card.
            if (sleepVisible) {
                Spacer(modifier = Modifier.height(Theme.size.inner))
                SleepItem(
                    valueState = sleepSegmentState,
                    sleepOnState = sleepOnState,
                    onClick = onSleepClick
                )
            }

            Spacer(modifier = Modifier.height(Theme.size.inner))
            StepItem(
                valueState = stepCountState,
                stepOnState = stepOnState,
                onClick = onStepClick
            )

            Spacer(modifier = Modifier.height(Theme.size.inner))
            DrinkItem(
                valueState = drinkAmountState,
                onClick = onDrinkClick
            )

            Spacer(modifier = Modifier.height(Theme.size.bottom))
        }
    }
}

/**
 * Shows the sleep card: a title row with a bed icon, a value row with the current segment's
 * length, and a trailing arrow. The value has three cases. If tracking is off, it shows the
 * get-started label. If tracking is on but there is no segment, it shows dashes in the hours and
 * minutes plural forms. If there is a segment, it shows the segment's length as hours and minutes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SleepItem(
    valueState: State<SleepSegment?>,
    sleepOnState: State<Boolean>,
    onClick: () -> Unit
) {
    // The modifier order matters. The horizontal padding comes first, so it acts as an outer
    // margin. clip comes before background and clickable, so the fill and the touch ripple follow
    // the card shape. The last padding comes after clickable, so the whole card, inner padding
    // included, responds to taps. The other cards use the same order.
    Column(
        modifier = Modifier.padding(horizontal = Theme.size.outer)
            .fillMaxWidth()
            .clip(Theme.shape.card)
            .background(color = Theme.color.surface)
            .clickable { onClick() }
            .padding(Theme.size.outer)
    ) {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // weight(1f) gives the text column all the width the arrow does not need, so the arrow
            // keeps its fixed size at the end of the row.
            Column(modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight()) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_notification_bed),
                        contentDescription = null,
                        modifier = Modifier.size(Theme.size.icon)
                    )
                    Text(
                        text = stringResource(R.string.sleep_label_sleep),
                        modifier = Modifier.padding(start = Theme.size.inner)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.labelText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.padding(top = Theme.size.inner)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The length is end minus start in milliseconds, split by integer division.
                    // Example: 23:10 to 06:45 the next day is 27,300,000 ms. Dividing by 3,600,000
                    // gives 7 hours, and the remaining 2,100,000 ms divided by 60,000 gives 35
                    // minutes. Leftover seconds are dropped by the truncation.
                    val duration = valueState.value?.let {
                        val millis = DateConverter.toDate(it.end).time - DateConverter.toDate(it.start).time
                        val hourMillis = TimeUnit.HOURS.toMillis(1L)
                        val hours = (millis / hourMillis).toInt()
                        // hours * hourMillis is computed as a Long because hourMillis is a Long,
                        // so the product does not overflow Int for long segments.
                        val mins = ((millis - hours * hourMillis) / TimeUnit.MINUTES.toMillis(1L)).toInt()
                        SleepDuration(hours, mins)
                    }
                    // Tracking state is checked first, so the get-started label wins even when a
                    // segment is present.
                    val text = if (!sleepOnState.value) {
                        stringResource(R.string.myday_label_get_started)
                    } else if (duration == null) {
                        // Quantity 2 picks which plural form is used, and "-" fills the number
                        // slot of each string.
                        pluralStringResource(R.plurals.hours, 2, "-") + " " +
                            pluralStringResource(R.plurals.minutes, 2, "-")
                    } else {
                        val hours = duration.hours
                        val mins = duration.mins
                        // If the minute part is zero, only the hours are shown (8h 0m gives just
                        // the hours string). If the hour part is zero, only the minutes are shown
                        // (0h 45m). When both are zero this first branch wins, so the hours form
                        // with 0 is shown.
                        if (mins == 0) {
                            String.format(
                                "%s",
                                PluralFormat.format(LocalContext.current, R.plurals.hours, hours)
                            )
                        } else if (hours == 0) {
                            String.format(
                                "%s",
                                PluralFormat.format(LocalContext.current, R.plurals.minutes, mins)
                            )
                        } else {
                            String.format(
                                "%s %s",
                                PluralFormat.format(LocalContext.current, R.plurals.hours, hours),
                                PluralFormat.format(LocalContext.current, R.plurals.minutes, mins)
                            )
                        }
                    }
                    Text(
                        text = text,
                        modifier = Modifier.wrapContentSize(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.valueText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The arrow is centred vertically against the two-row text column on its left.
            Image(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(Theme.size.arrow),
                colorFilter = ColorFilter.tint(Theme.color.onSurface)
            )
        }
    }
}

/**
 * Shows the step card, with the same layout as the sleep card. If tracking is off, it shows the
 * get-started label and no unit. If tracking is on with a null count, it shows "-". Otherwise the
 * count is formatted for the default locale; for example, 12345 becomes 12,345 under an English
 * locale.
 */
@Composable
fun StepItem(
    valueState: State<Int?>,
    stepOnState: State<Boolean>,
    onClick: () -> Unit
) {
    // Same modifier order as the sleep card: margin, clip, fill, tap target, then inner padding.
    Column(
        modifier = Modifier.padding(horizontal = Theme.size.outer)
            .fillMaxWidth()
            .clip(Theme.shape.card)
            .background(color = Theme.color.surface)
            .clickable { onClick() }
            .padding(Theme.size.outer)
    ) {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Column(modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight()) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_walk),
                        contentDescription = null,
                        modifier = Modifier.size(Theme.size.icon)
                    )
                    Text(
                        text = stringResource(R.string.step_label_step),
                        modifier = Modifier.padding(start = Theme.size.inner)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.labelText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.padding(top = Theme.size.inner)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val stepCount = valueState.value
                    val stepOn = stepOnState.value
                    Text(
                        text = if (!stepOn) stringResource(R.string.myday_label_get_started)
                        else if (stepCount == null) "-"
                        else NumberFormat.getInstance().format(stepCount),
                        modifier = Modifier.wrapContentSize(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.valueText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                    // The unit label is shown only while tracking is on, so the get-started label
                    // stands alone.
                    if (stepOn) {
                        // The step string gets an empty argument in place of the count, so only
                        // its unit words show next to the number formatted just before it.
                        Text(
                            text = stringResource(R.string.step_label_n_steps, ""),
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            color = Theme.color.outline,
                            fontSize = Theme.size.unitText.toSp()
                        )
                    }
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(Theme.size.arrow),
                colorFilter = ColorFilter.tint(Theme.color.onSurface)
            )
        }
    }
}

/**
 * Shows the water card. Unlike the sleep and step cards, it has no off state and no null case,
 * because the LiquidVolume is non-null. An amount and a unit are therefore always shown. The
 * amount uses the default locale's number format.
 */
@Composable
fun DrinkItem(
    valueState: State<LiquidVolume>,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = Theme.size.outer)
            .fillMaxWidth()
            .clip(Theme.shape.card)
            .background(color = Theme.color.surface)
            .clickable { onClick() }
            .padding(Theme.size.outer)
    ) {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Column(modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight()) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_water),
                        contentDescription = null,
                        modifier = Modifier.size(Theme.size.icon)
                    )
                    Text(
                        text = stringResource(R.string.drink_label_water),
                        modifier = Modifier.padding(start = Theme.size.inner)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.labelText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.padding(top = Theme.size.inner)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val volume = valueState.value
                    Text(
                        text = NumberFormat.getInstance().format(volume.amount),
                        modifier = Modifier.wrapContentSize(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.valueText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                    // The when is used as an expression, so it must cover every LiquidVolume case;
                    // a new subtype needs a branch here. As with the step unit, the chosen string
                    // gets an empty argument, so only the unit text remains beside the formatted
                    // amount.
                    Text(
                        text = stringResource(
                            when (volume) {
                                is LiquidVolume.ML -> R.string.no_translation_n_ml
                                is LiquidVolume.USFLOZ -> R.string.no_translation_n_us_fl_oz
                                is LiquidVolume.UKFLOZ -> R.string.no_translation_n_uk_fl_oz
                            },
                            ""
                        ),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        color = Theme.color.outline,
                        fontSize = Theme.size.unitText.toSp()
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(Theme.size.arrow),
                colorFilter = ColorFilter.tint(Theme.color.onSurface)
            )
        }
    }
}

/**
 * Shows the card for a dream that has a result. It emits nothing when the state holds no dream.
 * Together with the result check below, this covers exactly the cases in which DreamPromotionItem
 * draws instead.
 */
@Composable
fun DreamItem(
    valueState: State<DreamEntity?>,
    onClick: () -> Unit
) {
    val dream = valueState.value ?: return
    // Only a dream that already has a result is shown here
    if (dream.result == null) return

    Column(
        modifier = Modifier.padding(horizontal = Theme.size.outer)
            .fillMaxWidth()
            .clip(Theme.shape.card)
            .background(color = Theme.color.surface)
            .clickable { onClick() }
            .padding(Theme.size.outer)
    ) {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Column(modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight()) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the only card icon in this screen tinted with the primary colour.
                    // The other card icons are drawn untinted.
                    Image(
                        painter = painterResource(R.drawable.ic_navi_sleep),
                        contentDescription = null,
                        modifier = Modifier.size(Theme.size.icon),
                        colorFilter = ColorFilter.tint(Theme.color.primary)
                    )
                    Text(
                        text = stringResource(R.string.dream_label_today_dream),
                        modifier = Modifier.padding(start = Theme.size.inner)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.labelText.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.padding(top = Theme.size.inner)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dream text is cut to a single line with an ellipsis, so a long entry
                    // cannot make the card taller.
                    Text(
                        text = dream.content,
                        modifier = Modifier.wrapContentSize(),
                        color = Theme.color.onSurface,
                        fontSize = Theme.size.dreamText.toSp(),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(Theme.size.arrow),
                colorFilter = ColorFilter.tint(Theme.color.onSurface)
            )
        }
    }
}

/**
 * Shows a banner inviting the user to record a dream. The ?. chain gives null both when there is
 * no dream and when the dream has no result, so the banner shows in both cases and is hidden only
 * once a result exists.
 */
@Composable
fun DreamPromotionItem(
    dreamState: State<DreamEntity?>,
    onClick: () -> Unit
) {
    // The promotion is shown only while there is no dream result yet
    if (dreamState.value?.result != null) return

    // The padding differs from the other cards. The end side uses the smaller inner size, so the
    // banner image sits nearer the right edge, while the text keeps the outer inset on the left.
    // Vertical padding is applied separately with the outer size.
    Row(
        modifier = Modifier.padding(horizontal = Theme.size.outer)
            .fillMaxWidth()
            .clip(Theme.shape.card)
            .background(color = Theme.color.secondaryContainer)
            .clickable { onClick() }
            .padding(start = Theme.size.outer, end = Theme.size.inner)
            .padding(vertical = Theme.size.outer),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the message wrap within whatever width the image leaves.
        Text(
            text = stringResource(R.string.dream_message_what_kind_of_dream),
            modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight(),
            color = Theme.color.onSecondaryContainer,
            fontSize = Theme.size.promotionText.toSp(),
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(R.drawable.img_dream_banner),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
    }
}

/**
 * Fills the ad slot, which has three outcomes. With no ad state yet, it shows a placeholder image
 * in a card of ad height. With a state holding a native ad, it shows the ad view bound to that ad.
 * With a state whose nativeAd is null, it emits nothing, so the slot takes no space.
 */
@Composable
fun MyDayAd(
    myDayNativeAdState: State<NativeAdState?>
) {
    val adState = myDayNativeAdState.value
    if (adState == null) {
        // The placeholder uses the same margin, height, clip and background as the ad view, so the
        // list below does not move when the ad arrives.
        Box(
            modifier = Modifier.padding(horizontal = Theme.size.outer)
                .fillMaxWidth()
                .height(Theme.size.adHeight)
                .clip(Theme.shape.card)
                .background(color = Theme.color.surface)
        ) {
            Image(
                painter = painterResource(R.drawable.img_placeholder_ad_skon),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
        }
    } else {
        val nativeAd = adState.nativeAd
        if (nativeAd != null) {
            // factory creates the layout once for this placement, and update binds the captured
            // nativeAd into it. Each findViewById result is assigned to a non-null type, so every
            // id must exist in that layout. Missing headline, body or call-to-action fields become
            // empty text. The asset views are registered on the NativeAdView before setNativeAd,
            // the order the Google Mobile Ads SDK uses to attach click and impression tracking to
            // them.
            AndroidView(
                factory = { context ->
                    MyDayNativeAdLayout(context)
                },
                modifier = Modifier.padding(horizontal = Theme.size.outer)
                    .fillMaxWidth()
                    .height(Theme.size.adHeight)
                    .clip(Theme.shape.card)
                    .background(color = Theme.color.surface),
                update = { layout ->
                    val adView: NativeAdView = layout.findViewById(R.id.adView)
                    val adAppIcon: ImageView = layout.findViewById(R.id.adAppIcon)
                    val adHeadLine: TextView = layout.findViewById(R.id.adHeadLine)
                    val adBody: TextView = layout.findViewById(R.id.adBody)
                    val adCallToAction: TextView = layout.findViewById(R.id.adCallToAction)

                    val drawable = nativeAd.icon?.drawable
                    if (drawable == null) {
                        // GONE rather than INVISIBLE removes the icon from layout, so the text is
                        // not pushed aside by an empty slot.
                        adAppIcon.visibility = View.GONE
                    } else {
                        // Visibility is set back explicitly because update can run again on the
                        // same view, which may have been hidden for an earlier ad without an icon.
                        adAppIcon.visibility = View.VISIBLE
                        adAppIcon.setImageDrawable(drawable)
                    }
                    adHeadLine.text = nativeAd.headline ?: ""
                    adBody.text = nativeAd.body ?: ""
                    adCallToAction.text = nativeAd.callToAction ?: ""

                    adView.iconView = adAppIcon
                    adView.headlineView = adHeadLine
                    adView.bodyView = adBody
                    adView.callToActionView = adCallToAction
                    adView.setNativeAd(nativeAd)
                }
            )
        }
    }
}

/**
 * Holds the whole hours and leftover minutes of a sleep segment, as split in SleepItem. For a
 * non-negative length, mins is always between 0 and 59.
 */
private data class SleepDuration(val hours: Int, val mins: Int)
