/*
 * Shows a modal bottom sheet where the user picks the liquid volume unit for drinks: millilitres,
 * US fluid ounces or UK fluid ounces. The caller supplies the current unit as a Compose State, and
 * it is read only in SheetContentLayout, which draws a check mark on the matching row. Tapping a
 * row passes that row's unit to onDrinkUnitClick. Both the app bar's back button and hiding the
 * sheet go to onBackButtonClick. The sheet opens already expanded over empty background content,
 * so only the sheet itself is visible.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput.screen

import androidx.compose.animation.a_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ThemeProvider
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit

/**
 * Entry composable for the unit picker, and it holds no state of its own. The selected unit comes
 * in through drinkUnitState, and every user action leaves through one of the two callbacks.
 * Nothing changes here until the caller acts on a callback, for example by updating the state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrinkUnitInputScreen(
    drinkUnitState: State<LiquidVolumeUnit>,
    onBackButtonClick: () -> Unit,
    onDrinkUnitClick: (LiquidVolumeUnit) -> Unit
) {
    // The controller is remembered, so the same instance is used across recompositions, and it is
    // passed on together with the sheet's default scrim colour.
    val systemUiController = rememberSystemUiController()
    a_2.m(systemUiController, ModalBottomSheetDefaults.scrimColor)

    // Because content is an empty lambda and the layout fills the screen, the screen consists only
    // of the sheet and its scrim.
    ModalBottomSheetLayout(
        sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            confirmValueChange = {
                // Hiding the sheet acts like pressing back
                if (it == ModalBottomSheetValue.Hidden) {
                    // confirmValueChange returns true for every target value, so the sheet still
                    // hides after the callback runs. The callback fires while the change is being
                    // confirmed, not after the hide animation ends.
                    onBackButtonClick()
                }

                true
            }
        ),
        modifier = Modifier.fillMaxSize(),
        sheetShape = RoundedCornerShape(
            topStart = ThemeProvider.dimens.sheetCornerRadius,
            topEnd = ThemeProvider.dimens.sheetCornerRadius
        ),
        sheetBackgroundColor = ThemeProvider.colors.sheetBackground,
        sheetContent = {
            DrinkUnitInputAppBar(
                onBackButtonClick = onBackButtonClick
            )
            SheetContentLayout(
                drinkUnitState = drinkUnitState,
                onDrinkUnitClick = onDrinkUnitClick
            )
        },
        content = {}
    )
}

/**
 * Declared on ColumnScope so that its children stack in the sheet's column directly under the app
 * bar: first the title, then a spacer, then the card of unit rows.
 */
@Composable
fun ColumnScope.SheetContentLayout(
    drinkUnitState: State<LiquidVolumeUnit>,
    onDrinkUnitClick: (LiquidVolumeUnit) -> Unit
) {
    // Reading value here subscribes this composable to the state, so a new unit causes a
    // recomposition that moves the check mark to the matching row.
    val drinkUnit = drinkUnitState.value

    Text(
        text = stringResource(id = R.string.drink_label_unit),
        modifier = Modifier
            .padding(horizontal = ThemeProvider.dimens.spacing),
        color = ThemeProvider.colors.primaryText,
        fontSize = DpToSp.z0(ThemeProvider.dimens.titleTextSize, currentComposer),
        fontWeight = FontWeight.Bold
    )

    Spacer(modifier = Modifier.height(ThemeProvider.dimens.spacing))

    // The background is chained after both paddings, so the card colour fills only the inset area.
    // It does not reach the sheet edges or the bottom padding.
    Column(
        modifier = currentComposer.materialize(
            Modifier
                .padding(horizontal = ThemeProvider.dimens.spacing)
                .padding(bottom = ThemeProvider.dimens.bottomPadding)
                .fillMaxWidth()
                .wrapContentHeight()
        ).background(ThemeProvider.colors.cardBackground)
    ) {
        // The whole row is the tap target, and it reports ML even when ML is already selected. A
        // repeat tap therefore sends the same unit again.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onDrinkUnitClick(LiquidVolumeUnit.ML) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The resource is formatted with an empty argument and then trimmed, which leaves just
            // the unit label without the spacing that the empty argument would sit next to.
            // weight(1F) gives the text all width the check icon does not use, so the icon stays
            // at the row's end.
            Text(
                text = stringResource(id = R.string.no_translation_n_ml, "").trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .wrapContentHeight()
                    .background(ThemeProvider.colors.cardBackground)
                    .padding(horizontal = ThemeProvider.dimens.spacing),
                color = ThemeProvider.colors.primaryText,
                fontSize = DpToSp.z0(ThemeProvider.dimens.itemTextSize, currentComposer),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )

            // drinkUnit can equal at most one of the three units compared in this function, so at
            // most one row shows the check.
            if (drinkUnit == LiquidVolumeUnit.ML) {
                // With SrcIn the tint replaces the colour of the icon's opaque pixels and keeps
                // its shape, so the check matches the primary text colour in any theme.
                val checkTint = ThemeProvider.colors.primaryText
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = ThemeProvider.dimens.spacing)
                        .size(ThemeProvider.dimens.iconSize),
                    colorFilter = ColorFilter.tint(color = checkTint, blendMode = BlendMode.SrcIn)
                )
            }
        }

        // Divider line between unit rows
        Spacer(
            modifier = Modifier
                .padding(horizontal = ThemeProvider.dimens.spacing)
                .fillMaxWidth()
                .height(ThemeProvider.dimens.dividerThickness)
                .background(ThemeProvider.colors.divider)
        )

        // Same structure as the ML row, but a tap reports USFLOZ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onDrinkUnitClick(LiquidVolumeUnit.USFLOZ) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same empty-argument-and-trim formatting as the ML label, here applied to the US
            // fluid ounce string.
            Text(
                text = stringResource(id = R.string.no_translation_n_us_fl_oz, "").trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .wrapContentHeight()
                    .background(ThemeProvider.colors.cardBackground)
                    .padding(horizontal = ThemeProvider.dimens.spacing),
                color = ThemeProvider.colors.primaryText,
                fontSize = DpToSp.z0(ThemeProvider.dimens.itemTextSize, currentComposer),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )

            // Shows the check only while the current unit is USFLOZ.
            if (drinkUnit == LiquidVolumeUnit.USFLOZ) {
                val checkTint = ThemeProvider.colors.primaryText
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = ThemeProvider.dimens.spacing)
                        .size(ThemeProvider.dimens.iconSize),
                    colorFilter = ColorFilter.tint(color = checkTint, blendMode = BlendMode.SrcIn)
                )
            }
        }

        // Divider between the US and UK rows. It is inset by the same horizontal spacing as the
        // row text, so it does not touch the card edges.
        Spacer(
            modifier = Modifier
                .padding(horizontal = ThemeProvider.dimens.spacing)
                .fillMaxWidth()
                .height(ThemeProvider.dimens.dividerThickness)
                .background(ThemeProvider.colors.divider)
        )

        // Last row: a tap reports UKFLOZ, and no divider follows it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onDrinkUnitClick(LiquidVolumeUnit.UKFLOZ) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The UK label uses the same formatting approach as the other two labels.
            Text(
                text = stringResource(id = R.string.no_translation_n_uk_fl_oz, "").trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .wrapContentHeight()
                    .background(ThemeProvider.colors.cardBackground)
                    .padding(horizontal = ThemeProvider.dimens.spacing),
                color = ThemeProvider.colors.primaryText,
                fontSize = DpToSp.z0(ThemeProvider.dimens.itemTextSize, currentComposer),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )

            // Shows the check only while the current unit is UKFLOZ.
            if (drinkUnit == LiquidVolumeUnit.UKFLOZ) {
                val checkTint = ThemeProvider.colors.primaryText
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = ThemeProvider.dimens.spacing)
                        .size(ThemeProvider.dimens.iconSize),
                    colorFilter = ColorFilter.tint(color = checkTint, blendMode = BlendMode.SrcIn)
                )
            }
        }
    }
}
