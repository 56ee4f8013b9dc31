/*
 * Builds the Compose summary screen for tracked liquid amounts from small composables that each
 * read one Compose State and report taps through callbacks. SummaryScreen stacks them in a fixed
 * order: a status line, a progress chart with a native indicator view, action buttons, a history
 * row, an ad slot, a result card and two stats rows. Amounts are shown through localized string
 * resources filled with NumberFormat output. No state is held here, since each value is read from
 * the State passed in and each tap is handed back to the caller's lambda.
 */
package app.ui.components

import ads.AdHolder
import header.ActionButtons
import theme.AppTheme
import volume.EmptyState
import volume.ErrorState
import volume.LiquidVolume
import volume.LoadingState

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.i

import com.syrorel.shakeit.R
import com.kizitonwose.calendar.compose.yearcalendar.I

import java.text.NumberFormat

/**
 * Shows the amount as one bold centred line, picking the string resource by which LiquidVolume
 * subtype the state holds and filling it with that value's level(), formatted for the default
 * locale (for example 1500 becomes "1,500" under an English locale). Reading amountState.value
 * here means this line recomposes whenever the state changes.
 */
@Composable
fun StatusText(
    amountState: State<LiquidVolume>,
) {
    // The when is used as a value and has no else branch, so it compiles only because these three
    // subtypes cover every LiquidVolume; a new subtype would need its own branch here and in
    // ResultCard.
    val textToShow = when (amountState.value) {
        is EmptyState ->
            stringResource(
                id = R.string.title_remaining_amount,
                NumberFormat.getInstance()
                    .format(amountState.value.level())
            )

        is ErrorState ->
            stringResource(
                id = R.string.title_error_state,
                NumberFormat.getInstance()
                    .format(amountState.value.level())
            )

        is LoadingState ->
            stringResource(
                id = R.string.title_adding_amount,
                NumberFormat.getInstance()
                    .format(amountState.value.level())
            )
    }
    // maxLines = 1 with ellipsis keeps a long localized message from pushing the chart down; it is
    // cut off instead.
    Text(
        text = textToShow,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .fillMaxWidth()
            .wrapContentHeight(),
        color = AppTheme.colors.textPrimary,
        fontSize = I(AppTheme.dimens.statusTextSize),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Fills the ad slot in one of three ways: a placeholder card when there is no holder yet, a
 * platform NativeAdView when the holder carries an ad, and nothing at all when the holder exists
 * but its nativeAd is null.
 */
@Composable
fun NativeAdView(
    adState: State<AdHolder?>,
) {
    when (val holder = adState.value) {
        // No holder yet: draw a card of the same height and background as the real ad so the
        // layout does not jump when the ad arrives.
        null -> {
            // The bottom padding here plays the part of the Spacer that follows a real ad, so both
            // cases leave the same gap above the result card.
            Box(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.spacingMedium)
                    .padding(bottom = AppTheme.dimens.spacingSmall)
                    .fillMaxWidth()
                    .height(AppTheme.dimens.adHeight)
                    .background(
                        color = AppTheme.colors.cardBackground,
                        shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                // BottomCenter alignment puts the loading image at the bottom edge of the
                // placeholder card.
                Image(
                    painter = painterResource(R.drawable.ic_ad_loading),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
            }
        }

        else -> {
            // Copied into a local val so the null check below smart-casts it for use inside the
            // update lambda.
            val nativeAd = holder.nativeAd
            if (nativeAd != null) {
                // The factory creates the platform view once; setNativeAd sits in update rather
                // than factory so an ad that replaces an earlier one is set on the view that
                // already exists.
                AndroidView(
                    factory = { context ->
                        com.google.android.gms.ads.nativead.NativeAdView(context)
                    },
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.spacingMedium)
                        .fillMaxWidth()
                        .height(AppTheme.dimens.adHeight)
                        .background(
                            color = AppTheme.colors.cardBackground,
                            shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
                        ),
                    update = { view -> view.setNativeAd(nativeAd) },
                )

                // Gap below the real ad; the ad's own modifier has no bottom padding, unlike the
                // placeholder.
                Spacer(
                    modifier = Modifier
                        .height(AppTheme.dimens.spacingSmall)
                )
            }
        }
    }

}

/**
 * Clickable card with a fixed title, a state-driven value line and a chevron; the whole card,
 * padding included, reports taps through onClick.
 */
@Composable
fun ResultCard(
    amountState: State<LiquidVolume>,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // touch ripple both follow the rounded corners, and the last padding is inside the clickable
    // area, so taps on the margin still count.
    Row(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
            .background(color = AppTheme.colors.resultBackground)
            .clickable(onClick = onClick)
            .padding(AppTheme.dimens.spacingMedium),
    ) {
        // weight(1f) gives the text column all width left over after the spacer and chevron, so
        // long text is ellipsized rather than pushing the chevron off the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .fillMaxHeight()
        ) {
            Text(
                text = stringResource(R.string.title_yearly_intake),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AppTheme.colors.resultTitle,
                fontSize = I(AppTheme.dimens.resultTitleTextSize),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            // Picks the string the same way StatusText does; SummaryScreen passes remainingState
            // here, not amountState.
            val textToShow = when (amountState.value) {
                is EmptyState ->
                    stringResource(
                        id = R.string.title_remaining_amount,
                        NumberFormat.getInstance()
                            .format(amountState.value.level())
                    )

                is ErrorState ->
                    stringResource(
                        id = R.string.title_error_state,
                        NumberFormat.getInstance()
                            .format(amountState.value.level())
                    )

                is LoadingState ->
                    stringResource(
                        id = R.string.title_adding_amount,
                        NumberFormat.getInstance()
                            .format(amountState.value.level())
                    )
            }
            Text(
                text = textToShow,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AppTheme.colors.accent,
                fontSize = I(AppTheme.dimens.resultValueTextSize),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Fixed gap so the ellipsized value text never touches the chevron.
        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingSmall))
        // Chevron is centred vertically on its own, since the Row sets no verticalAlignment.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(AppTheme.dimens.iconSize),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.accent)
        )
    }
}

/**
 * Root screen. The outer Column holds ActionButtons fixed at the top while the inner Column
 * scrolls, so the header stays visible. Each State is passed unread to the child that needs it, so
 * only that child recomposes when its value changes.
 */
@Composable
fun SummaryScreen(
    amountState: State<LiquidVolume>,
    progressState: State<Float>,
    adState: State<AdHolder?>,
    remainingState: State<LiquidVolume>,
    onClickGraphView: () -> Unit,
    onClickAdd: () -> Unit,
    onClickSettings: () -> Unit,
    onClickReset: () -> Unit,
    onClickHistory: () -> Unit,
    onClickYearlyIntake: () -> Unit,
    onClickWeeklyStats: () -> Unit,
    onClickMonthlyStats: () -> Unit,
) {
    // System-bar padding is applied after background, so the background colour reaches under the
    // status and navigation bars while the content is inset from them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.screenBackground,
            )
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        ActionButtons(onClickGraphView)
        // fillMaxSize plus verticalScroll lets the content run past the screen height; the scroll
        // state is remembered so the position survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingTop))
            StatusText(amountState)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            // ProgressChart is a ColumnScope extension, so it can only be called inside a Column
            // like this one.
            ProgressChart(progressState)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            IconButtons(onClickAdd, onClickSettings, onClickReset)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            IconTextButton(onClickHistory)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            // No Spacer follows NativeAdView because it adds its own bottom gap in the placeholder
            // and ad cases; when the holder has no ad, the result card follows with no gap.
            NativeAdView(adState)
            ResultCard(remainingState, onClickYearlyIntake)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            ActionRow(R.string.title_weekly_stats, onClickWeeklyStats)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            ActionRow(R.string.title_monthly_stats, onClickMonthlyStats)
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))
        }
    }
}

/**
 * Reusable tappable row for a stats entry; title is a string resource id resolved here, and the
 * weighted text keeps the chevron pinned to the end.
 */
@Composable
fun ActionRow(
    @StringRes title: Int,
    onClick: () -> Unit,
) {
    // Same clip, background, clickable, padding order as ResultCard, so the ripple stays inside
    // the rounded corners and the whole card is tappable.
    Row(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
            .background(color = AppTheme.colors.cardBackground)
            .clickable(onClick = onClick)
            .padding(AppTheme.dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) hands the text the width left after the fixed spacer and icon.
        Text(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = AppTheme.colors.textPrimary,
            fontSize = I(AppTheme.dimens.actionTextSize),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Keeps an ellipsized title from running into the chevron.
        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingSmall))
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconSize),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
        )
    }
}

/**
 * Centred row of three round image buttons. Clipping to CircleShape before clickable makes the
 * ripple circular.
 */
@Composable
fun IconButtons(
    onClickAdd: () -> Unit,
    onClickSettings: () -> Unit,
    onClickReset: () -> Unit,
) {
    // Horizontal Arrangement.Center with no spacing, so the three icons sit side by side in the
    // middle of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Add
        Image(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconButtonSize)
                .clip(CircleShape)
                .clickable { onClickAdd() },
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        // Settings
        Image(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconButtonSize)
                .clip(CircleShape)
                .clickable { onClickSettings() }
        )

        // Reset
        Image(
            painterResource(id = R.drawable.ic_refresh),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconButtonSize)
                .clip(CircleShape)
                .clickable { onClickReset() },
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )
    }
}

/**
 * Shows today's progress as a percentage title, a horizontal bar and a native IndicatorView, all
 * centred in the calling Column. The state value is a fraction: 0.35 gives "35" in the title, and
 * 1.2 gives "120", since the value is not clamped here.
 */
@Composable
fun ColumnScope.ProgressChart(
    todayAmountProcessState: State<Float>,
) {
    // Read once so the title, the bar and the indicator's update all use the same value within one
    // composition.
    val todayAmountProcess = todayAmountProcessState.value
    // Title
    Text(
        text = stringResource(
            R.string.title_progress,
            NumberFormat.getInstance().format(100 * todayAmountProcess)
        ),
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .fillMaxWidth()
            .wrapContentHeight(),
        color = AppTheme.colors.progressTitle,
        fontSize = I(AppTheme.dimens.progressTitleTextSize),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // Small gap between the percentage title and the bar below it.
    Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
    // Chart
    i(
        Modifier
            .align(Alignment.CenterHorizontally)
            .width(AppTheme.dimens.progressBarWidth)
            .height(AppTheme.dimens.progressBarHeight)
            .clip(RoundedCornerShape(AppTheme.dimens.progressBarCornerRadius)),
        Brush.horizontalGradient(
            listOf(Color(0xFF5CF6E4), Color(0xFF4FBAFF))
        ),
        AppTheme.colors.progressTrack,
        todayAmountProcess,
    )
    // Larger gap separating the bar from the indicator view.
    Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
    // The view takes its size in pixels, so the dp radius is doubled and converted with the
    // current density; a 12.dp radius on a 2.0-density screen gives 48f.
    val indicatorDiameterPx = with(LocalDensity.current) {
        (AppTheme.dimens.indicatorRadius * 2).toPx()
    }
    // The indicator view takes its colors as ARGB ints
    val primaryColor = AppTheme.colors.indicatorPrimary.toArgb()
    // Both colours are captured by the factory, which runs once, so a later theme colour change
    // does not reach an indicator view that already exists.
    val secondaryColor = AppTheme.colors.indicatorSecondary.toArgb()
    // Size, clip and background come from the Compose modifier, while progress is pushed in
    // update, which runs after creation and again on recomposition with a new value.
    AndroidView(
        factory = { context ->
            IndicatorView(context, primaryColor, indicatorDiameterPx, secondaryColor)
        },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(AppTheme.dimens.indicatorSize)
            .clip(CircleShape)
            .background(color = AppTheme.colors.indicatorBackground),
        update = { view -> view.progress = todayAmountProcess },
    )
}

/**
 * Full-width history row with a calendar icon, a weighted label and a chevron, tappable as a
 * whole.
 */
@Composable
fun IconTextButton(onClickHistory: () -> Unit) {
    // Clipping before background and clickable keeps the ripple inside the rounded corners; the
    // inner padding is part of the tap area.
    Row(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
            .background(color = AppTheme.colors.historyBackground)
            .clickable(onClick = onClickHistory)
            .padding(AppTheme.dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinted icon at the start of the row; the label's horizontal padding gives it its gap
        // from this icon.
        Image(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconSize),
            colorFilter = ColorFilter.tint(AppTheme.colors.historyIcon),
        )
        // weight(1f) takes the remaining width so the chevron stays at the far end.
        Text(
            text = stringResource(R.string.label_history),
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.spacingSmall)
                .fillMaxWidth()
                .weight(1f),
            color = AppTheme.colors.historyText,
            fontSize = I(AppTheme.dimens.historyTextSize),
            fontWeight = FontWeight.Bold,
        )
        // Unlike the chevrons in ActionRow and ResultCard, this one has no colorFilter, so it
        // shows in the drawable's own colours.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconSize),
        )

    }
}
