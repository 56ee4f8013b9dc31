/*
 * Builds a themed Material alert dialog with a bold title, an optional description and one or two
 * buttons. The description can be any composable, or a plain string that the second overload wraps
 * in scrollable text. The buttons come in two styles, NORMAL and BOX, and each style has a
 * horizontal and a vertical layout. The layout is picked from the length of the labels. All four
 * layouts take the same arguments and read colors and sizes from the ShakeIt theme locals, so they
 * only render correctly inside ShakeItTheme, which the dialog provides.
 */
package com.syrorel.shakeit.v7.presentation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.theme.dpToSp

/**
 * Main entry point. A null descriptionComposable is passed straight to AlertDialog's text slot, so
 * the dialog has a title and buttons and no body. onNegativeClick is only reachable when
 * negativeButtonText is non-null, because the layouts render no negative button otherwise.
 */
@Composable
fun ShakeItAlertDialog(
    title: String,
    descriptionComposable: @Composable (() -> Unit)?,
    positiveButtonText: String,
    negativeButtonText: String?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit,
    buttonType: ButtonType
) {
    // The theme locals are read inside ShakeItTheme's content, so colors and dimens see whatever
    // that theme supplies rather than an outer value.
    ShakeItTheme {
        val colors = LocalShakeItColors.current
        val dimens = LocalShakeItDimensions.current
        // The title is capped at three lines and ends with an ellipsis, so a very long title
        // cannot push the buttons out of the dialog.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            title = {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    fontSize = dpToSp(LocalShakeItDimensions.current.titleTextSize),
                    fontWeight = FontWeight.Bold,
                    color = LocalShakeItColors.current.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            },
            text = descriptionComposable,
            buttons = {
                when (buttonType) {
                    // Both labels must be under 14 characters. A null negative label counts as
                    // length 0, so only the positive label decides. "OK" (2) with "Cancel" (6)
                    // goes horizontal. A 14-character positive label, or a 14-character negative
                    // one, switches to the stacked layout.
                    ButtonType.NORMAL -> {
                        // Short labels fit side by side, longer ones are stacked
                        val isHorizontal = positiveButtonText.length < 14 &&
                                (negativeButtonText?.length ?: 0) < 14
                        // The callbacks are passed positionally as negative then positive, which
                        // matches the parameter order of the layout functions. Swapping them here
                        // would swap the click handlers.
                        if (isHorizontal) HorizontalButtonLayout(
                            positiveButtonText,
                            negativeButtonText,
                            onNegativeClick,
                            onPositiveClick
                        ) else VerticalButtonLayout(
                            positiveButtonText,
                            negativeButtonText,
                            onNegativeClick,
                            onPositiveClick
                        )
                    }
                    // Same 14-character rule as NORMAL, but it routes to the box-styled layouts.
                    // Any other ButtonType falls to the empty else branch and leaves the button
                    // slot blank.
                    ButtonType.BOX -> {
                        val isHorizontal = positiveButtonText.length < 14 &&
                                (negativeButtonText?.length ?: 0) < 14
                        if (isHorizontal) HorizontalBoxButtonLayout(
                            positiveButtonText,
                            negativeButtonText,
                            onNegativeClick,
                            onPositiveClick
                        ) else VerticalBoxButtonLayout(
                            positiveButtonText,
                            negativeButtonText,
                            onNegativeClick,
                            onPositiveClick
                        )
                    }
                    else -> {}
                }
            },
            shape = RoundedCornerShape(dimens.dialogCornerRadius),
            backgroundColor = colors.dialogBackground
        )
    }
}

/**
 * Convenience overload for a plain-string description. It only builds the body composable and
 * delegates every other argument unchanged to the composable-based overload.
 */
@Composable
fun ShakeItAlertDialog(
    title: String,
    description: String?,
    positiveButtonText: String,
    negativeButtonText: String?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit,
    buttonType: ButtonType
) {
    // A null description maps to a null slot rather than an empty Text, so no empty body area is
    // laid out.
    ShakeItAlertDialog(
        title = title,
        descriptionComposable = if (description != null) {
            {
                // The scroll state is remembered inside the body lambda, so it keeps its position
                // across recompositions. verticalScroll lets a long description scroll within the
                // dialog instead of growing it without limit.
                val scrollState = rememberScrollState()
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(scrollState),
                    fontSize = dpToSp(LocalShakeItDimensions.current.descriptionTextSize),
                    color = LocalShakeItColors.current.descriptionText,
                    overflow = TextOverflow.Ellipsis
                )
            }
        } else null,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick,
        onDismissRequest = onDismissRequest,
        buttonType = buttonType
    )
}

/**
 * Puts the buttons in one right-aligned row, with the negative button first so it sits to the left
 * of the positive one.
 */
@Composable
fun HorizontalButtonLayout(
    positiveButtonText: String,
    negativeButtonText: String?,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    // Arrangement.End pushes the buttons to the right edge, and the end padding reuses
    // buttonSpacing so the edge gap matches the gap between the buttons.
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimens.buttonLayoutHeight)
            .padding(end = dimens.buttonSpacing),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null negative label, both the button and its trailing spacer are skipped, so the
        // positive button sits alone against the right padding.
        if (negativeButtonText != null) {
            Box(
                Modifier
                    .widthIn(min = dimens.buttonMinWidth)
                    .wrapContentWidth()
                    .height(dimens.buttonHeight)
                    .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                    .background(colors.negativeButton)
                    .align(Alignment.CenterVertically)
                    .clickable { onNegativeClick() }
                    .padding(horizontal = dimens.buttonHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = negativeButtonText,
                    modifier = Modifier.wrapContentSize(),
                    color = colors.negativeButtonText,
                    fontSize = dpToSp(dimens.buttonTextSize),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
            // The spacer sits inside the null check, so no gap is left when only one button is
            // shown.
            Spacer(Modifier.width(dimens.buttonSpacing))
        }
        // Modifier order matters here. widthIn then wrapContentWidth gives at least buttonMinWidth
        // and grows with the text. clip before background and clickable rounds both the fill and
        // the ripple. padding after clickable keeps the padded area inside the touch target.
        Box(
            Modifier
                .widthIn(min = dimens.buttonMinWidth)
                .wrapContentWidth()
                .height(dimens.buttonHeight)
                .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                .background(colors.positiveButton)
                .align(Alignment.CenterVertically)
                .clickable { onPositiveClick() }
                .padding(horizontal = dimens.buttonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = positiveButtonText,
                modifier = Modifier.wrapContentSize(),
                color = colors.positiveButtonText,
                fontSize = dpToSp(dimens.buttonTextSize),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}

/**
 * Stacks full-width buttons for long labels, with the positive button on top and the negative one
 * below it.
 */
@Composable
fun VerticalButtonLayout(
    positiveButtonText: String,
    negativeButtonText: String?,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    // wrapContentHeight lets the column take one button's height, or two buttons plus spacing,
    // depending on whether a negative label is given.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // fillMaxWidth replaces the min-width sizing of the row layout, so a long single-line
        // label gets the full dialog width.
        Box(
            Modifier
                .fillMaxWidth()
                .height(dimens.verticalButtonHeight)
                .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                .background(colors.positiveButton)
                .clickable { onPositiveClick() }
                .padding(horizontal = dimens.verticalButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = positiveButtonText,
                modifier = Modifier.wrapContentSize(),
                color = colors.positiveButtonText,
                fontSize = dpToSp(dimens.buttonTextSize),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }

        // Returning from the Column lambda ends its content early, which skips the spacer and the
        // negative button. Past this line negativeButtonText is smart-cast to String for the Text
        // below.
        negativeButtonText ?: return@Column
        // The gap uses verticalButtonSpacing, not buttonSpacing, so stacked spacing can differ
        // from the side-by-side gap.
        Spacer(Modifier.height(dimens.verticalButtonSpacing))
        Box(
            Modifier
                .fillMaxWidth()
                .height(dimens.verticalButtonHeight)
                .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                .background(colors.negativeButton)
                .clickable { onNegativeClick() }
                .padding(horizontal = dimens.verticalButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = negativeButtonText,
                modifier = Modifier.wrapContentSize(),
                color = colors.negativeButtonText,
                fontSize = dpToSp(dimens.buttonTextSize),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}

/**
 * Box-styled counterpart of HorizontalButtonLayout. It has the same structure and null handling,
 * but uses the box* dimensions and the Box colors. Corner radius and spacing are still shared with
 * the normal style.
 */
@Composable
fun HorizontalBoxButtonLayout(
    positiveButtonText: String,
    negativeButtonText: String?,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    // The row height comes from boxButtonLayoutHeight, while the end padding and the gap reuse the
    // normal buttonSpacing.
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimens.boxButtonLayoutHeight)
            .padding(end = dimens.buttonSpacing),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As in the normal row, a null negative label drops both the button and its spacer.
        if (negativeButtonText != null) {
            Box(
                Modifier
                    .widthIn(min = dimens.boxButtonMinWidth)
                    .wrapContentWidth()
                    .height(dimens.boxButtonHeight)
                    .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                    .background(colors.negativeBoxButton)
                    .align(Alignment.CenterVertically)
                    .clickable { onNegativeClick() }
                    .padding(horizontal = dimens.boxButtonHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = negativeButtonText,
                    modifier = Modifier.wrapContentSize(),
                    color = colors.negativeBoxButtonText,
                    fontSize = dpToSp(dimens.boxButtonTextSize),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
            Spacer(Modifier.width(dimens.buttonSpacing))
        }
        Box(
            Modifier
                .widthIn(min = dimens.boxButtonMinWidth)
                .wrapContentWidth()
                .height(dimens.boxButtonHeight)
                .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                .background(colors.positiveBoxButton)
                .align(Alignment.CenterVertically)
                .clickable { onPositiveClick() }
                .padding(horizontal = dimens.boxButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = positiveButtonText,
                modifier = Modifier.wrapContentSize(),
                color = colors.positiveBoxButtonText,
                fontSize = dpToSp(dimens.boxButtonTextSize),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}

/**
 * Box-styled counterpart of VerticalButtonLayout. The positive button is on top, and an optional
 * negative button follows after verticalButtonSpacing, which is shared with the normal stacked
 * layout.
 */
@Composable
fun VerticalBoxButtonLayout(
    positiveButtonText: String,
    negativeButtonText: String?,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    // Content height wraps to one or two buttons, the same way as in the normal vertical layout.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The height and horizontal padding use the vertical box dimensions, and the text size is
        // the same boxButtonTextSize that the horizontal box row uses.
        Box(
            Modifier
                .fillMaxWidth()
                .height(dimens.verticalBoxButtonHeight)
                .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                .background(colors.positiveBoxButton)
                .clickable { onPositiveClick() }
                .padding(horizontal = dimens.verticalBoxButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = positiveButtonText,
                modifier = Modifier.wrapContentSize(),
                color = colors.positiveBoxButtonText,
                fontSize = dpToSp(dimens.boxButtonTextSize),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }

        // The early return skips the spacer and the negative box when there is no negative label,
        // and smart-casts the label to String for the Text below.
        negativeButtonText ?: return@Column
        Spacer(Modifier.height(dimens.verticalButtonSpacing))
        Box(
            Modifier
                .fillMaxWidth()
                .height(dimens.verticalBoxButtonHeight)
                .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                .background(colors.negativeBoxButton)
                .clickable { onNegativeClick() }
                .padding(horizontal = dimens.verticalBoxButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = negativeButtonText,
                modifier = Modifier.wrapContentSize(),
                color = colors.negativeBoxButtonText,
                fontSize = dpToSp(dimens.boxButtonTextSize),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
