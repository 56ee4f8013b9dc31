/*
 * Draws a full-screen modal bottom sheet in which the user types a drink amount and confirms it.
 * DrinkInputScreen hosts the sheet, DrinkInputIcon supplies its back arrow, and
 * DrinkAmountTextField supplies the amount editor, unit label and confirm button. Typed text flows
 * out through onValueChange, while the current amount and its unit flow back in through the
 * drinkInputState State. That State decides the unit label and whether the confirm button is
 * enabled. The back arrow and any move of the sheet to Hidden both call onUnitChipClick, and focus
 * is requested once on first composition.
 */
package com.syrorel.shakeit.v7.presentation.drink.input.screen

import com.syrorel.shakeit.v7.localization.LiquidVolume as DrinkAmount
import com.syrorel.shakeit.v7.localization.LiquidVolume.UKFLOZ as ImperialDrinkAmount
import com.syrorel.shakeit.v7.localization.LiquidVolume.ML as MetricDrinkAmount
import com.syrorel.shakeit.v7.localization.LiquidVolume.USFLOZ as UsDrinkAmount
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.dpToSp as I
import com.syrorel.shakeit.v7.compose.theme.AppTheme

/**
 * Top bar holding only the back arrow, sized as a circular touch target of iconButtonSize; padding
 * by half the size difference centres the smaller iconSize glyph, e.g. a 48dp button with a 24dp
 * icon gets 12dp on each side.
 */
@Composable
fun DrinkInputIcon(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.topBarHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before clickable so the press ripple is circular, and clickable comes before
        // padding so the whole button area, not just the glyph, reacts to taps.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconButtonSize)
                .clip(CircleShape)
                .clickable(onClick = onBackClick)
                .padding((AppTheme.dimens.iconButtonSize - AppTheme.dimens.iconSize) / 2),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
    }
}

/**
 * Hosts the amount editor in a modal bottom sheet; amountText is shown as the title,
 * drinkInputState supplies the amount and unit, and every user action is reported through the
 * three callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrinkInputScreen(
    amountText: String,
    drinkInputState: State<DrinkAmount>,
    onValueChange: (String) -> Unit,
    onUnitChipClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    // Created once and shared with the text field so the LaunchedEffect below can move focus into
    // it.
    val focusRequester = remember { FocusRequester() }

    // Forces left-to-right layout for the sheet and all its content, so the number and its unit
    // label keep the same order under right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Starts Expanded so the sheet is visible as soon as the screen appears.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            confirmValueChange = { sheetValue ->
                if (sheetValue == ModalBottomSheetValue.Hidden) {
                    onUnitChipClick()
                }
                true
            },
        )

        // Drag gestures are off, elevation is zero and the scrim is transparent, so the screen
        // beneath stays visible; the layout's own body is empty because all content lives in the
        // sheet.
        ModalBottomSheetLayout(
            sheetContent = {
                DrinkInputIcon(onBackClick = onUnitChipClick)
                DrinkAmountTextField(
                    amountText = amountText,
                    state = drinkInputState,
                    onValueChange = onValueChange,
                    onDoneClick = onDoneClick,
                    focusRequester = focusRequester,
                )
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = AppTheme.dimens.bottomSheetCornerRadius,
                topEnd = AppTheme.dimens.bottomSheetCornerRadius,
            ),
            sheetElevation = 0.dp,
            sheetBackgroundColor = AppTheme.colors.bottomSheetBackground,
            sheetContentColor = Color.Transparent,
            scrimColor = Color.Transparent,
        ) {}
    }

    // Keyed on Unit, so it runs once when this screen enters composition and focuses the amount
    // field attached to focusRequester in the sheet content.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Lays out the title, the editable amount with its unit label, and the confirm button in the
 * caller's column; being a ColumnScope extension lets it centre the button with align.
 */
@Composable
fun ColumnScope.DrinkAmountTextField(
    amountText: String,
    state: State<DrinkAmount>,
    onValueChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    focusRequester: FocusRequester,
) {
    Text(
        text = amountText,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.screenHorizontalPadding)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = AppTheme.dimens.titleBottomPadding),
        color = AppTheme.colors.textPrimary,
        fontSize = I(AppTheme.dimens.titleTextSize),
        fontWeight = FontWeight.Bold,
    )

    // The unit label and the button's enabled state both come from this value rather than from the
    // local text field state.
    val drinkAmount = state.value

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Holds the editor text and cursor locally, seeded once from the amount; later edits
        // update it directly and are passed up only as plain text.
        var textFieldValueState by remember {
            val textFieldValue = drinkAmount.amount
                .let {
                    // Whole numbers drop the decimal part: 250.0 becomes "250", while 12.5 fails
                    // the equality check and stays "12.5".
                    val text = if (it == it.toInt().toFloat()) {
                        it.toInt().toString()
                    } else {
                        it.toString()
                    }

                    // Puts the cursor at the end, e.g. TextRange(3, 3) for "250", so typing
                    // appends.
                    TextFieldValue(
                        text = text,
                        selection = TextRange(text.length, text.length)
                    )
                }
            mutableStateOf(textFieldValue)
        }

        // IntrinsicSize.Min makes the field only as wide as its text, so the unit label sits right
        // after the number; the 1dp minimum keeps an empty field from collapsing to zero width.
        BasicTextField(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .widthIn(min = 1.dp)
                .wrapContentHeight()
                .focusRequester(focusRequester),
            value = textFieldValueState,
            onValueChange = {
                textFieldValueState = it
                onValueChange(it.text)
            },
            textStyle = LocalTextStyle.current.copy(
                color = AppTheme.colors.textPrimary,
                fontSize = I(AppTheme.dimens.amountTextSize),
                fontWeight = FontWeight.Bold,
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Decimal,
            ),
            singleLine = true,
            maxLines = 1,
        )

        // The unit label is picked by type: the metric variant gets one string resource, and every
        // other unit, including the US and imperial ones, gets the other, each formatted with one
        // argument.
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = stringResource(
                id = when (drinkAmount) {
                    is MetricDrinkAmount -> 2131952117
                    else -> 2131952120 // UsDrinkAmount, ImperialDrinkAmount
                },
                "",
            ),
            color = AppTheme.colors.textPrimary,
            fontSize = I(AppTheme.dimens.amountTextSize),
            fontWeight = FontWeight.Bold,
        )
    }

    Spacer(modifier = Modifier.height(AppTheme.dimens.amountBottomSpacing))

    // Zero or negative amounts count as empty, which greys the button and disables its click; e.g.
    // 0f disables it and 0.5f enables it.
    val isAmountEmpty = drinkAmount.amount <= 0f
    val backgroundColor = when (isAmountEmpty) {
        true -> AppTheme.colors.buttonDisabledBackground
        false -> AppTheme.colors.buttonEnabledBackground
    }

    // A styled Text acting as a button: clipping before background and clickable keeps the fill
    // and ripple inside the rounded shape, and padding last enlarges the tappable area around the
    // label.
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .wrapContentWidth()
            .clip(RoundedCornerShape(AppTheme.dimens.buttonCornerRadius))
            .background(backgroundColor)
            .clickable(
                enabled = !isAmountEmpty,
                onClick = onDoneClick,
            )
            .padding(
                horizontal = AppTheme.dimens.defaultSpacing,
                vertical = AppTheme.dimens.buttonVerticalPadding
            ),
        text = stringResource(id = R.string.drink_dialog_drink_button),
        color = AppTheme.colors.buttonText,
        fontSize = I(AppTheme.dimens.buttonTextSize),
        fontWeight = FontWeight.Bold,
    )

    // Keeps a gap between the button and the bottom edge of the sheet.
    Spacer(modifier = Modifier.height(AppTheme.dimens.defaultSpacing))
}
