/*
 * Shows a modal bottom sheet that covers the screen and lets the user pick how to pay: with
 * tickets, offered only when the cost is positive, or by watching an ad. SelectPayOptionScreen
 * owns the sheet state and passes the three callbacks down. SheetContentLayout stacks the title,
 * option rows and spacers inside the sheet's column, and Item draws one clickable row. Dismissing
 * the sheet ends in the same onBackButtonClick callback that the app bar receives.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption.screen

import androidx.compose.animation.m
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import java.text.NumberFormat
import com.syrorel.shakeit.v7.compose.theme.currentColors
import com.syrorel.shakeit.v7.compose.theme.currentDimensions

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectPayOptionScreen(
    cost: Int,
    onTicketClick: () -> Unit,
    onAdClick: () -> Unit,
    onBackButtonClick: () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    m(systemUiController, ModalBottomSheetDefaults.scrimColor)

    // The sheet starts Expanded, so it is open on first composition. The lambda always returns
    // true, so every state change goes ahead, and a change to Hidden also triggers navigation
    // back.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { sheetValue ->
            // Hiding the sheet is treated as leaving the screen
            if (sheetValue == ModalBottomSheetValue.Hidden) {
                onBackButtonClick()
            }
            true
        }
    )

    // Only the top corners use sheetRadius. The content slot is empty, so nothing but the scrim
    // shows behind the sheet.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = state,
        sheetShape = RoundedCornerShape(
            topStart = LocalShakeItDimensions.current.sheetRadius,
            topEnd = LocalShakeItDimensions.current.sheetRadius
        ),
        sheetBackgroundColor = LocalShakeItColors.current.sheetBackground,
        sheetContent = {
            SelectPayOptionAppBar(onBackButtonClick)
            SheetContentLayout(cost, onTicketClick, onAdClick)
        },
        content = {}
    )
}

/**
 * The ColumnScope receiver lets this run only inside the sheet's column, which stacks the children
 * below vertically.
 */
@Composable
fun ColumnScope.SheetContentLayout(
    cost: Int,
    onTicketClick: () -> Unit,
    onAdClick: () -> Unit
) {
    Text(
        text = stringResource(id = R.string.dream_label_interpretation),
        modifier = Modifier
            .padding(horizontal = currentDimensions().screenEdgePadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        fontSize = z0(currentDimensions().titleTextSize),
        color = currentColors().text,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(currentDimensions().screenEdgePadding))
    // With a cost of zero or less, the ticket row and its spacer are skipped, leaving only the ad
    // option.
    if (cost > 0) {
        Item(
            iconResId = R.drawable.ic_ticket,
            text = stringResource(
                R.string.selectpayoption_label_use_multiple_n,
                LocalContext.current.getString(R.string.label_ticket),
                NumberFormat.getInstance().format(cost)
            ),
            onClick = onTicketClick
        )
        // This spacer sits inside the if, so no extra gap remains when the ticket row is hidden.
        Spacer(modifier = Modifier.height(currentDimensions().smallSpacing))
    }
    Item(
        iconResId = R.drawable.ic_adreward,
        text = stringResource(id = R.string.selectpayoption_label_watch_ad),
        onClick = onAdClick
    )
    Spacer(modifier = Modifier.height(currentDimensions().bottomPadding))
}

/**
 * Draws one option row with a decorative icon followed by bold text.
 */
@Composable
fun Item(
    iconResId: Int,
    text: String,
    onClick: () -> Unit
) {
    // The modifier order matters here. Padding comes first, so the margin stays outside the
    // tappable area. Clip comes before background and clickable, so both the fill and the press
    // ripple follow the rounded corners.
    Row(
        modifier = Modifier
            .padding(horizontal = currentDimensions().screenEdgePadding)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(currentDimensions().itemCornerRadius))
            .background(currentColors().itemBackground)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(currentDimensions().iconSize)
        )
        Spacer(modifier = Modifier.width(currentDimensions().smallSpacing))
        // Filling the width takes up whatever row space is left after the icon and the spacer.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = text,
            fontSize = z0(currentDimensions().itemTextSize),
            color = currentColors().primaryText,
            fontWeight = FontWeight.Bold
        )
    }
}
