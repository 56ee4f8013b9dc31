/*
 * Builds the button layouts and dialog bodies for four dialog styles in Compose, and converts
 * Android drawables to bitmaps. ButtonTypeDialog lays out a title, optional subtitle content and
 * one of four button layouts chosen by ButtonType's ordinal. TitledDialog feeds ButtonTypeDialog
 * by wrapping a plain subtitle string in a Text. Each button composable draws a primary button
 * bound to titleAction and, only when subtitle is non-null, a secondary button bound to
 * subtitleAction, with sizes and colors read from Theme. The bitmap helpers share
 * drawableToBitmapSized, which returns or scales a BitmapDrawable's own bitmap, or else paints any
 * other drawable onto a new bitmap.
 */
package app.dialog

import theme.Theme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

import com.kizitonwose.calendar.compose.yearcalendar.c_2
import ui.ThemeLocals

import com.syrorel.shakeit.v7.presentation.dialog.ButtonType

/**
 * Lays the buttons side by side, pushed to the row's end, so a present secondary button sits to
 * the left of the primary one. Both buttons use the regular button dimensions with the primary and
 * secondary colors.
 */
@Composable
fun ConfirmDialogButtons(title: String, subtitle: String?, subtitleAction: () -> Unit, titleAction: () -> Unit) {
    // The row has a fixed height, and the end padding keeps the rightmost button off the edge by
    // the same gap that separates the two buttons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Theme.dimens.buttonRowHeight)
            .padding(end = Theme.dimens.buttonSpacing),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (subtitle != null) {
            // Modifier order matters here. widthIn then wrapContentWidth gives a button at least
            // the minimum width that grows with its label. clip comes before background and
            // clickable, so both the fill and the touch ripple are rounded. padding comes last,
            // inside the clickable area, so the padded margin still takes taps.
            Box(
                modifier = Modifier
                    .widthIn(min = Theme.dimens.buttonMinWidth)
                    .wrapContentWidth()
                    .height(Theme.dimens.buttonHeight)
                    .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                    .background(color = Theme.colors.secondaryButton)
                    .align(Alignment.CenterVertically)
                    .clickable { subtitleAction() }
                    .padding(horizontal = Theme.dimens.buttonHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.wrapContentSize(),
                    color = Theme.colors.onSecondaryButton,
                    fontSize = c_2.I(Theme.dimens.buttonTextSize),
                    fontWeight = FontWeight.g,
                    maxLines = 1
                )
            }
            // The gap is added only together with the secondary button, so a lone primary button
            // stays flush against the end padding.
            Spacer(
                modifier = Modifier.width(Theme.dimens.buttonSpacing)
            )
        }
        // The primary button is drawn unconditionally and comes last in the row, so it lands at
        // the far end.
        Box(
            modifier = Modifier
                .widthIn(min = Theme.dimens.buttonMinWidth)
                .wrapContentWidth()
                .height(Theme.dimens.buttonHeight)
                .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                .background(color = Theme.colors.primaryButton)
                .align(Alignment.CenterVertically)
                .clickable { titleAction() }
                .padding(horizontal = Theme.dimens.buttonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(),
                color = Theme.colors.onPrimaryButton,
                fontSize = c_2.I(Theme.dimens.buttonTextSize),
                fontWeight = FontWeight.g,
                maxLines = 1
            )
        }
    }
}

/**
 * Stacks full-width buttons vertically, with the primary on top and the optional secondary below,
 * using the stacked height and padding. Labels stay on one line, so long text is cut off rather
 * than making the button taller.
 */
@Composable
fun InfoDialogButtons(title: String, subtitle: String?, subtitleAction: () -> Unit, titleAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(Theme.dimens.buttonColumnPadding)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Theme.dimens.stackedButtonHeight)
                .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                .background(color = Theme.colors.primaryButton)
                .clickable { titleAction() }
                .padding(horizontal = Theme.dimens.stackedButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(),
                color = Theme.colors.onPrimaryButton,
                fontSize = c_2.I(Theme.dimens.buttonTextSize),
                fontWeight = FontWeight.g,
                maxLines = 1
            )
        }
        // The spacer and the secondary button appear together, so no trailing gap is left when
        // subtitle is null.
        if (subtitle != null) {
            Spacer(
                modifier = Modifier.height(Theme.dimens.stackedButtonSpacing)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Theme.dimens.stackedButtonHeight)
                    .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                    .background(color = Theme.colors.secondaryButton)
                    .clickable { subtitleAction() }
                    .padding(horizontal = Theme.dimens.stackedButtonHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.wrapContentSize(),
                    color = Theme.colors.onSecondaryButton,
                    fontSize = c_2.I(Theme.dimens.buttonTextSize),
                    fontWeight = FontWeight.g,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Uses the same stacked layout as InfoDialogButtons, but its button height, padding, colors and
 * text size come from the alternate set of Theme values, so the two can be styled apart.
 */
@Composable
fun WarningDialogButtons(title: String, subtitle: String?, subtitleAction: () -> Unit, titleAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(Theme.dimens.buttonColumnPadding)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Theme.dimens.alternateStackedButtonHeight)
                .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                .background(color = Theme.colors.alternatePrimaryButton)
                .clickable { titleAction() }
                .padding(horizontal = Theme.dimens.alternateStackedButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(),
                color = Theme.colors.onAlternatePrimaryButton,
                fontSize = c_2.I(Theme.dimens.alternateButtonTextSize),
                fontWeight = FontWeight.g,
                maxLines = 1
            )
        }
        if (subtitle != null) {
            Spacer(
                modifier = Modifier.height(Theme.dimens.stackedButtonSpacing)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Theme.dimens.alternateStackedButtonHeight)
                    .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                    .background(color = Theme.colors.alternateSecondaryButton)
                    .clickable { subtitleAction() }
                    .padding(horizontal = Theme.dimens.alternateStackedButtonHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.wrapContentSize(),
                    color = Theme.colors.onAlternateSecondaryButton,
                    fontSize = c_2.I(Theme.dimens.alternateButtonTextSize),
                    fontWeight = FontWeight.g,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Matches ConfirmDialogButtons' end-aligned row but switches to the alternate row height, button
 * size, padding, colors and text size. Only buttonSpacing and the corner radius are shared with
 * it.
 */
@Composable
fun CancelDialogButtons(title: String, subtitle: String?, subtitleAction: () -> Unit, titleAction: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Theme.dimens.alternateButtonRowHeight)
            .padding(end = Theme.dimens.buttonSpacing),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (subtitle != null) {
            Box(
                modifier = Modifier
                    .widthIn(min = Theme.dimens.alternateButtonMinWidth)
                    .wrapContentWidth()
                    .height(Theme.dimens.alternateButtonHeight)
                    .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                    .background(color = Theme.colors.alternateSecondaryButton)
                    .align(Alignment.CenterVertically)
                    .clickable { subtitleAction() }
                    .padding(horizontal = Theme.dimens.alternateButtonHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.wrapContentSize(),
                    color = Theme.colors.onAlternateSecondaryButton,
                    fontSize = c_2.I(Theme.dimens.alternateButtonTextSize),
                    fontWeight = FontWeight.g,
                    maxLines = 1
                )
            }
            Spacer(
                modifier = Modifier.width(Theme.dimens.buttonSpacing)
            )
        }
        Box(
            modifier = Modifier
                .widthIn(min = Theme.dimens.alternateButtonMinWidth)
                .wrapContentWidth()
                .height(Theme.dimens.alternateButtonHeight)
                .clip(RoundedCornerShape(Theme.dimens.buttonCornerRadius))
                .background(color = Theme.colors.alternatePrimaryButton)
                .align(Alignment.CenterVertically)
                .clickable { titleAction() }
                .padding(horizontal = Theme.dimens.alternateButtonHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(),
                color = Theme.colors.onAlternatePrimaryButton,
                fontSize = c_2.I(Theme.dimens.alternateButtonTextSize),
                fontWeight = FontWeight.g,
                maxLines = 1
            )
        }
    }
}

/**
 * Takes the subtitle as a string. A null subtitle becomes a null content lambda, so
 * ButtonTypeDialog draws nothing between the title and the buttons.
 */
@Composable
fun TitledDialog(
    title: String,
    subtitle: String?,
    text1: String,
    text2: String,
    action1: () -> Unit,
    action2: () -> Unit,
    action3: () -> Unit,
    buttonType: ButtonType
) {
    // The subtitle text is wrapped into composable content only when present
    ButtonTypeDialog(title, subtitle?.let { text ->
        @Composable {
            Text(text = text)
        }
    }, text1, text2, action1, action2, action3, buttonType)
}

/**
 * Composes the whole dialog inside ThemeLocals' content lambda: the title text, then the caller's
 * subtitle content if there is any, then the button layout. text1 always labels the primary button
 * and text2 the secondary one. Because text2 is a non-null String here, every layout reached from
 * this function shows both buttons.
 */
@Composable
fun ButtonTypeDialog(
    title: String,
    subtitleContent: (@Composable () -> Unit)?,
    text1: String,
    text2: String,
    action1: () -> Unit,
    action2: () -> Unit,
    action3: () -> Unit,
    buttonType: ButtonType
) {
    ThemeLocals {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = title)
            // Called with ?. so that a null lambda adds no element to the column.
            subtitleContent?.invoke()
            // The match is on the enum's ordinal, not its constants, so reordering or inserting
            // ButtonType entries changes which layout each value gets. Every ordinal from 3 up
            // falls through to the warning layout.
            when (buttonType.ordinal) {
                // Worked case: ordinal 0 gives the end-aligned row, with text2 on the left button
                // that runs action2 and text1 on the right button that runs action1. action3 is
                // never invoked for ordinals 0 to 2.
                0 -> ConfirmDialogButtons(text1, text2, action2, action1)
                1 -> CancelDialogButtons(text1, text2, action2, action1)
                // In the else branch the primary button runs action3 instead of action1, so
                // action1 goes unused in the warning layout.
                2 -> InfoDialogButtons(text1, text2, action2, action1)
                else -> WarningDialogButtons(text1, text2, action2, action3)
            }
        }
    }
}

/**
 * Returns a bitmap of exactly width by height pixels. A BitmapDrawable yields its own bitmap or a
 * scaled copy. Any other drawable is painted at that size onto a new bitmap, with its bounds set
 * for the draw and put back afterwards. A BitmapDrawable whose bitmap is null throws
 * IllegalArgumentException.
 */
fun Drawable.drawableToBitmapSized( width: Int, height: Int): Bitmap {
    return if (this is BitmapDrawable) {
        this.run {
            bitmap ?: throw IllegalArgumentException("bitmap is null")
        }.let {
            // When the size already matches, the drawable's own bitmap instance is returned rather
            // than a copy, so a caller that recycles or mutates it also affects the drawable.
            // Example: a 48x48 bitmap requested at 48x48 comes back as is, while a request for
            // 96x96 takes the scale branch.
            if (width == it.width && height == it.height) {
                it
            } else {
                // scale creates a new bitmap and leaves the source untouched. Aspect ratio is not
                // kept, so a 100x50 bitmap requested at 40x40 comes out stretched.
                it.scale(width, height)
            }
        }
    } else {
        // getBounds() returns the live rect, so its edges are copied before it changes
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // The bitmap must have positive dimensions. drawableToBitmap and toBitmapOrNull raise the
        // intrinsic size of -1, as reported by drawables with no fixed size such as a plain color,
        // to 1 before this call.
        val bitmap = createBitmap(width, height)
        // Drawables paint into their bounds, so the bounds are set to cover the whole bitmap. With
        // old bounds of, for example, 10,10,58,58, the image would land offset and could be cut
        // off at the bitmap's edge.
        this.setBounds(0, 0, width, height)
        // The Canvas wraps the new bitmap, so whatever draw paints ends up in the returned pixels.
        // A drawable that paints nothing leaves the bitmap fully transparent.
        draw(Canvas(bitmap));
        // The saved edges are restored so the drawable keeps its layout wherever else it is shown.
        // If draw throws, this line is skipped and the drawable keeps the 0,0,width,height bounds.
        this.setBounds(left, top, right, bottom)
        bitmap
    }
}

/**
 * Renders at the drawable's intrinsic size, or 1 pixel on a side that has none. A 48x48
 * BitmapDrawable returns its own bitmap with no scaling.
 */
fun Drawable.drawableToBitmap(): Bitmap =
    drawableToBitmapSized(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1))

/**
 * Works like drawableToBitmap, but returns null for a BitmapDrawable holding no bitmap instead of
 * letting drawableToBitmapSized throw.
 */
fun Drawable.toBitmapOrNull(): Bitmap? {
    // Sizes are computed before the null check. The -1 intrinsic size of a sizeless drawable is
    // clamped to 1, while a real size such as 48 passes through unchanged.
    val width = intrinsicWidth.coerceAtLeast(1)
    val height = intrinsicHeight.coerceAtLeast(1)

    // This is the only case turned into null. A drawable with no intrinsic size, such as a plain
    // color, is drawn 1 pixel on a side.
    if (this is BitmapDrawable && bitmap == null) {
        return null
    }
    // Past the check, a BitmapDrawable is known to hold a bitmap, so the sized call does not reach
    // its throwing path. Failures from creating or scaling the bitmap still propagate to the
    // caller.
    return drawableToBitmapSized(width, height)
}
