/*
 * Builds the drink-tracking screen in Jetpack Compose. A fixed app bar sits above a scrolling
 * column that shows the current amount, a percent label, a progress bar and a water-wave circle,
 * then minus, cup and plus buttons, a summary row, a native ad slot, the goal row and two setting
 * rows. The caller passes in Compose State objects, and each child composable reads `.value`
 * itself. Every click goes unchanged to a lambda from the caller. Two Android views are embedded
 * through AndroidView: a WaterWaveView, set up once in its factory and given a level in update,
 * and an inflated NativeAdView layout that is bound in update.
 */
package com.syrorel.shakeit.v7.presentation.drink.screen

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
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
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.widget.ShakeItLinearProgressIndicator
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.main.NativeAdState
import com.orbitalsonic.waterwave.WaterWaveView
import java.text.NumberFormat

/**
 * Order of the children here is the on-screen order. DrinkAppBar sits outside the scrolling
 * column, so it stays in place while the rest scrolls. State holders are passed down rather than
 * plain values, so each value is read in the child that displays it.
 */
@Composable
fun DrinkScreen(
    currentAmountState: State<LiquidVolume>,
    progressState: State<Float>,
    drinkAdState: State<NativeAdState?>,
    drinkGoalState: State<LiquidVolume>,
    onBackButtonClick: () -> Unit,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onCupClick: () -> Unit,
    onSummaryClick: () -> Unit,
    onGoalClick: () -> Unit,
    onNotificationSettingClick: () -> Unit,
    onDrinkUnitClick: () -> Unit,
) {
    // The controller is remembered, so the same instance is kept across recompositions.
    val systemUiController = rememberSystemUiController()

    // This runs in the composable body, so it is called again on every recomposition of
    // DrinkScreen. It tints the status and navigation bars to match the screen background.
    systemUiController.setSystemBarsColor(color = ShakeItTheme.colors.background)

    // The outer column fills the screen and paints the theme background behind both the bar and
    // the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ShakeItTheme.colors.background),
    ) {
        DrinkAppBar(
            onBackButtonClick = onBackButtonClick,
        )

        // The scroll state is remembered, so the scroll position survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.topSpacing),
            )

            CurrentAmountLayout(
                currentAmountState = currentAmountState,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingSmall),
            )

            // ProgressLayout is a ColumnScope extension, so it can only be called inside a Column
            // like this one. It needs that scope for its align calls.
            ProgressLayout(
                progressState = progressState,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingLarge),
            )

            ModifyDrinkButtonLayout(
                onMinusClick = onMinusClick,
                onPlusClick = onPlusClick,
                onCupClick = onCupClick,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingLarge),
            )

            SummaryButton(
                onClick = onSummaryClick,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingSmall),
            )

            // No spacer follows DrinkAd because DrinkAd adds its own spacingSmall gap below
            // whatever it shows. When the ad state exists but holds no ad, nothing is shown and no
            // gap is added.
            DrinkAd(
                nativeAdState = drinkAdState,
            )

            DrinkGoalLayout(
                drinkGoalState = drinkGoalState,
                onClick = onGoalClick,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingSmall),
            )

            DrinkSettingItemLayout(
                textResId = R.string.notificationsetting_label_notification,
                onClick = onNotificationSettingClick,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingSmall),
            )

            DrinkSettingItemLayout(
                textResId = R.string.drink_label_unit,
                onClick = onDrinkUnitClick,
            )

            // horizontalPadding is reused here as the bottom margin after the last setting row.
            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.horizontalPadding),
            )
        }
    }
}

/**
 * Picks the format string by the LiquidVolume subtype and fills it with the amount formatted by
 * the default-locale NumberFormat. For example, 1500 becomes "1,500" in a US locale and "1.500" in
 * a German one. The `when` is an expression without an else branch, so the compiler requires it to
 * cover every subtype. Adding a new unit will fail to compile here until a branch is added. Text
 * is kept to one centred line and cut with an ellipsis.
 */
@Composable
fun CurrentAmountLayout(
    currentAmountState: State<LiquidVolume>,
) {
    Text(
        modifier = Modifier
            .padding(
                horizontal = ShakeItTheme.dimens.horizontalPadding,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        color = ShakeItTheme.colors.textPrimary,
        fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.amountTextSize.toSp() },
        fontWeight = FontWeight.Bold,
        text = when (currentAmountState.value) {
            is LiquidVolume.ML ->
                stringResource(
                    id = R.string.no_translation_n_ml,
                    NumberFormat.getInstance().format(currentAmountState.value.amount)
                )

            is LiquidVolume.USFLOZ ->
                stringResource(
                    id = R.string.no_translation_n_us_fl_oz,
                    NumberFormat.getInstance().format(currentAmountState.value.amount)
                )

            is LiquidVolume.UKFLOZ ->
                stringResource(
                    id = R.string.no_translation_n_uk_fl_oz,
                    NumberFormat.getInstance().format(currentAmountState.value.amount)
                )
        },
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Reads progress once and uses it for three views: the percent label, the gradient bar and the
 * wave circle. Because the read happens in the composable body, a new progress value recomposes
 * this function and reaches the AndroidView update lambda. Only the wave clamps the value; the
 * label and the bar receive it raw.
 */
@Composable
fun ColumnScope.ProgressLayout(
    progressState: State<Float>,
) {
    val progress = progressState.value

    // The label shows progress times 100 through NumberFormat, which keeps up to three fraction
    // digits by default. For example, 0.25 shows as "25" and 1.2 as "120", since nothing caps the
    // text at 100.
    Text(
        modifier = Modifier
            .padding(
                horizontal = ShakeItTheme.dimens.horizontalPadding,
            ),
        color = ShakeItTheme.colors.progressText,
        fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.percentTextSize.toSp() },
        fontWeight = FontWeight.Bold,
        text = stringResource(
            id = R.string.no_translation_n_percent,
            NumberFormat.getInstance().format(progress * 100)
        ),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    Spacer(
        modifier = Modifier
            .height(ShakeItTheme.dimens.spacingSmall),
    )

    // The arguments are positional: modifier, gradient brush, track colour and the raw progress
    // fraction. The clip rounds the bar ends to progressBarCornerRadius.
    ShakeItLinearProgressIndicator(
        Modifier
            .align(Alignment.CenterHorizontally)
            .width(ShakeItTheme.dimens.progressBarWidth)
            .height(ShakeItTheme.dimens.progressBarHeight)
            .clip(RoundedCornerShape(ShakeItTheme.dimens.progressBarCornerRadius)),
        Brush.horizontalGradient(
            listOf(
                Color(0xFF5CF6E4),
                Color(0xFF4FBAFF),
            ),
        ),
        ShakeItTheme.colors.progressTrack,
        progress,
    )

    Spacer(
        modifier = Modifier
            .height(ShakeItTheme.dimens.spacingLarge),
    )

    // The density and theme values are resolved here, in composition, because the factory lambda
    // below is not composable and cannot read LocalDensity or ShakeItTheme. The padding is
    // wavePadding doubled and converted to pixels.
    val shapePadding = with(LocalDensity.current) { (ShakeItTheme.dimens.wavePadding * 2).toPx() }

    // Converted to ARGB ints because the View setters take integer colours rather than Compose
    // Color values.
    val frontWaveColor = ShakeItTheme.colors.frontWave.toArgb()
    val behindWaveColor = ShakeItTheme.colors.behindWave.toArgb()

    // The factory runs once to create and configure the view. The update runs after creation and
    // again whenever the progress it captured changes. The colours and padding are applied only in
    // the factory, so an existing view keeps the values it was created with.
    AndroidView(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(ShakeItTheme.dimens.waveViewSize)
            .clip(CircleShape)
            .background(ShakeItTheme.colors.waveBackground),
        factory = { context ->
            WaterWaveView(context).also {
                it.setShape(WaterWaveView.Shape.CIRCLE)
                it.setHideText(true)
                it.setFrontWaveColor(frontWaveColor)
                it.setBehindWaveColor(behindWaveColor)
                it.setBorderWidth(0f)
                it.setWaveStrong(100)
                it.setShapePadding(shapePadding)
                it.setAnimationSpeed(25)
                // With a maximum of 1000, the update below turns progress 0 into 50, 0.37 into 370
                // and 1.4 into 1000. The wave level therefore always stays between 50 and 1000.
                it.setMax(1000)
                it.f()
            }
        },
        update = {
            // The shown level is clamped to the range [0.05, 1].
            it.setProgress(
                (it.getMax() * kotlin.math.min(
                    progress.coerceAtLeast(0.05f),
                    1f
                )).toInt()
            )
        },
    )
}

/**
 * Three equal-size circular tap targets are centred in a row. The minus and plus icons are tinted
 * with textPrimary, while the cup icon keeps its drawable's own colours. The clip comes before
 * clickable, so the press ripple is bounded by the circle. contentDescription is null, so the
 * icons carry no spoken label.
 */
@Composable
fun ModifyDrinkButtonLayout(
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onCupClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(ShakeItTheme.dimens.buttonIconSize)
                .clip(CircleShape)
                .clickable(
                    onClick = { onMinusClick() },
                ),
            painter = painterResource(id = R.drawable.ic_minus),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.textPrimary),
        )

        Image(
            modifier = Modifier
                .size(ShakeItTheme.dimens.buttonIconSize)
                .clip(CircleShape)
                .clickable(
                    onClick = { onCupClick() },
                ),
            painter = painterResource(id = R.drawable.ic_water),
            contentDescription = null,
        )

        Image(
            modifier = Modifier
                .size(ShakeItTheme.dimens.buttonIconSize)
                .clip(CircleShape)
                .clickable(
                    onClick = { onPlusClick() },
                ),
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.textPrimary),
        )
    }
}

/**
 * Modifier order matters here. The first padding acts as an outer margin. clip and background then
 * shape the card, clickable covers only the clipped card, and the last padding insets the content
 * inside it. Giving the text weight(1f) pushes the arrow to the row's right end.
 */
@Composable
fun SummaryButton(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = ShakeItTheme.dimens.horizontalPadding,
            )
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(color = ShakeItTheme.colors.summaryBackground)
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = ShakeItTheme.dimens.spacingLarge,
                vertical = ShakeItTheme.dimens.horizontalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .padding(
                    vertical = ShakeItTheme.dimens.summaryIconPadding,
                ),
            painter = painterResource(id = R.drawable.ic_analysis),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.summaryIcon),
        )

        Text(
            modifier = Modifier
                .padding(
                    horizontal = ShakeItTheme.dimens.spacingSmall,
                )
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.summaryTextSize.toSp() },
            color = ShakeItTheme.colors.summaryText,
            fontWeight = FontWeight.Bold,
            text = stringResource(id = R.string.step_label_summary_view),
        )

        Image(
            modifier = Modifier
                .padding(
                    vertical = ShakeItTheme.dimens.summaryIconPadding,
                ),
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
        )
    }
}

/**
 * Has three outcomes. A null state shows a placeholder box with the same height and corners as the
 * ad, with its image pinned to the bottom centre. A state holding a native ad shows the inflated
 * ad layout. A state whose nativeAd is null shows nothing at all.
 */
@Composable
fun DrinkAd(
    nativeAdState: State<NativeAdState?>,
) {
    // Copied into a local val so the null check can smart-cast it; State.value is an interface
    // property and cannot be smart-cast directly.
    val adState = nativeAdState.value
    if (adState == null) {
        // The bottom padding gives the placeholder the same spacingSmall gap below it that the ad
        // branch gets from its trailing Spacer.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = ShakeItTheme.dimens.horizontalPadding,
                )
                .padding(
                    bottom = ShakeItTheme.dimens.spacingSmall,
                )
                .fillMaxWidth()
                .height(ShakeItTheme.dimens.adHeight)
                .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
                .background(ShakeItTheme.colors.cardBackground),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Image(
                modifier = Modifier
                    .wrapContentSize(),
                painter = painterResource(id = R.drawable.img_placeholder_ad_muss),
                contentDescription = null,
            )
        }
    } else {
        // Also copied to a local, which the update lambda below captures. A new ad object
        // therefore triggers a rebind of the inflated views.
        val nativeAd = adState.nativeAd
        if (nativeAd != null) {
            // The factory inflates layout_drink_ad_view once, with no parent. The update looks up
            // the child views by id, and the `!!` calls throw if the layout lacks any of those
            // ids. It then copies the ad assets into the views, with null text fields becoming
            // empty strings. Finally it registers the views on the NativeAdView before calling
            // setNativeAd, so the ad is attached only after its asset views are in place.
            AndroidView(
                modifier = Modifier
                    .padding(
                        horizontal = ShakeItTheme.dimens.horizontalPadding,
                    )
                    .fillMaxWidth()
                    .height(ShakeItTheme.dimens.adHeight)
                    .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
                    .background(ShakeItTheme.colors.cardBackground),
                factory = {
                    LayoutInflater.from(it)
                        .inflate(R.layout.layout_drink_ad_view, null, false)
                },
                update = { view ->
                    val adView = view.findViewById<NativeAdView>(R.id.adView)!!
                    val iconView = view.findViewById<ImageView>(R.id.adAppIcon)!!
                    val headlineView = view.findViewById<TextView>(R.id.adHeadLine)!!
                    val bodyView = view.findViewById<TextView>(R.id.adBody)!!
                    val callToActionView = view.findViewById<TextView>(R.id.adCallToAction)!!

                    val iconDrawable = nativeAd.icon?.drawable
                    if (iconDrawable == null) {
                        // GONE rather than INVISIBLE means the icon takes no room. Because the
                        // inflated view is reused across updates, this also hides an icon left
                        // over from a previous ad.
                        iconView.visibility = View.GONE
                    } else {
                        // Made visible again because an earlier update may have set it to GONE for
                        // an ad without an icon.
                        iconView.visibility = View.VISIBLE
                        iconView.setImageDrawable(iconDrawable)
                    }
                    headlineView.text = nativeAd.headline ?: ""
                    bodyView.text = nativeAd.body ?: ""
                    callToActionView.text = nativeAd.callToAction ?: ""

                    adView.iconView = iconView
                    adView.headlineView = headlineView
                    adView.bodyView = bodyView
                    adView.callToActionView = callToActionView
                    adView.setNativeAd(nativeAd)
                },
            )

            // Provides the gap below the ad; it exists only in this branch, matching the
            // placeholder's bottom padding.
            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingSmall),
            )
        }
    }
}

/**
 * Shows the target label above the goal amount, with a tinted arrow at the right. The whole card
 * calls onClick when tapped. The amount is formatted the same way as in CurrentAmountLayout, with
 * a format string chosen by unit and a default-locale NumberFormat. Both texts are single lines
 * and ellipsized when too long.
 */
@Composable
fun DrinkGoalLayout(
    drinkGoalState: State<LiquidVolume>,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = ShakeItTheme.dimens.horizontalPadding,
            )
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(color = ShakeItTheme.colors.goalBackground)
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = ShakeItTheme.dimens.spacingLarge,
                vertical = ShakeItTheme.dimens.horizontalPadding,
            ),
    ) {
        // weight(1f) gives the text column all the width the spacer and arrow leave, so a long
        // amount is ellipsized instead of pushing the arrow off the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentWidth(),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.labelTextSize.toSp() },
                color = ShakeItTheme.colors.textSecondary,
                text = stringResource(id = R.string.sleep_label_target),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(
                modifier = Modifier
                    .height(ShakeItTheme.dimens.spacingSmall),
            )

            // This exhaustive `when` has no else branch, so a new LiquidVolume subtype also has to
            // be handled here.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.goalTextSize.toSp() },
                fontWeight = FontWeight.Bold,
                color = ShakeItTheme.colors.textHighlight,
                text = when (drinkGoalState.value) {
                    is LiquidVolume.ML ->
                        stringResource(
                            R.string.no_translation_n_ml,
                            NumberFormat.getInstance().format(drinkGoalState.value.amount)
                        )

                    is LiquidVolume.USFLOZ ->
                        stringResource(
                            R.string.no_translation_n_us_fl_oz,
                            NumberFormat.getInstance().format(drinkGoalState.value.amount)
                        )

                    is LiquidVolume.UKFLOZ ->
                        stringResource(
                            R.string.no_translation_n_uk_fl_oz,
                            NumberFormat.getInstance().format(drinkGoalState.value.amount)
                        )
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Spacer(
            modifier = Modifier
                .width(ShakeItTheme.dimens.spacingSmall),
        )

        // This Row sets no verticalAlignment, so its children default to the top. The arrow is
        // centred on its own against the two-line text column.
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(ShakeItTheme.dimens.arrowIconSize),
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.textHighlight),
        )
    }
}

/**
 * Builds a generic tappable settings row, used for both the notification and unit settings. It
 * shows a bold label from the given string resource and a tinted arrow at the end. The label takes
 * the weighted width, so the arrow stays at the right edge and long labels are cut to one
 * ellipsized line. The modifier chain follows the same margin, clip, background, click and
 * inner-padding order as the summary and goal cards.
 */
@Composable
fun DrinkSettingItemLayout(
    @StringRes textResId: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = ShakeItTheme.dimens.horizontalPadding,
            )
            .clip(RoundedCornerShape(ShakeItTheme.dimens.cornerRadius))
            .background(color = ShakeItTheme.colors.cardBackground)
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = ShakeItTheme.dimens.spacingLarge,
                vertical = ShakeItTheme.dimens.horizontalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(),
            fontSize = with(LocalDensity.current) { ShakeItTheme.dimens.settingTextSize.toSp() },
            fontWeight = FontWeight.Bold,
            color = ShakeItTheme.colors.textPrimary,
            text = stringResource(id = textResId),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(
            modifier = Modifier
                .width(ShakeItTheme.dimens.spacingSmall),
        )

        Image(
            modifier = Modifier
                .size(ShakeItTheme.dimens.arrowIconSize),
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.textPrimary),
        )
    }
}
