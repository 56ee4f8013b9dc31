/*
 * Shows a modal bottom sheet where the user picks one of three liquid volume units: ML, USFLOZ or
 * UKFLOZ. showVolumeUnitSheet hosts the sheet, and drawVolumeUnitOptions draws a title followed by
 * one clickable row per unit. The current choice is read from the shared MutableState, and a check
 * icon marks the row that matches it. Tapping a row only passes its unit to callback, so the mark
 * moves only after the caller writes the new unit into that state. Hiding the sheet is reported
 * through onDismiss, and the file also carries a small List-to-ArrayList helper.
 */
package app.ui.volumeunit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import com.kizitonwose.calendar.compose.yearcalendar.c_2
import designsystem.LocalColors
import designsystem.LocalSpacing
import theme.Theme

/**
 * The sheet state starts at Expanded, so the sheet is already open when this function first enters
 * composition, with no separate show call.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showVolumeUnitSheet(
    volumeUnit: MutableState<LiquidVolumeUnit>,
    onDismiss: () -> Unit,
    callback: (LiquidVolumeUnit) -> Unit
) {
    // confirmValueChange runs before each state change and always returns true, so no change is
    // refused. When the target is Hidden, for example after a swipe down or a scrim tap, onDismiss
    // fires before the sheet finishes hiding.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                onDismiss()
            }
            true
        }
    )
    // fillMaxSize lets the scrim cover the whole screen, and content is empty, so only the sheet
    // and its scrim are drawn. The corner radius and background come from LocalSpacing and
    // LocalColors, while the options inside use Theme.
    ModalBottomSheetLayout(
        sheetContent = {
            drawVolumeUnitOptions(volumeUnit, callback)
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = LocalSpacing.current.sheetCornerRadius,
            topEnd = LocalSpacing.current.sheetCornerRadius
        ),
        sheetBackgroundColor = LocalColors.current.background,
        content = {}
    )
}

@Composable
fun drawVolumeUnitOptions(
    volumeUnit: MutableState<LiquidVolumeUnit>,
    callback: (LiquidVolumeUnit) -> Unit
) {
    // Reading value here subscribes this composable to the state. When the caller writes a new
    // unit, the rows recompose and the check icon moves; callback itself never changes volumeUnit.
    val value = volumeUnit.value
    Text(
        text = stringResource(R.string.volume_unit_title),
        modifier = Modifier
            .padding(horizontal = Theme.dimens().medium)
            .fillMaxWidth()
            .wrapContentHeight(),
        color = Theme.colors().textPrimary,
        fontSize = c_2.I(Theme.dimens().titleTextSize),
        fontWeight = FontWeight.W700
    )
    Spacer(Modifier.height(Theme.dimens().medium))
    // Padding is applied before clip and background, so the rounded surface sits inside the side
    // and bottom margins. Clip comes before background so the surface colour follows the rounded
    // corners.
    Column(
        modifier = Modifier
            .padding(horizontal = Theme.dimens().medium)
            .padding(bottom = Theme.dimens().large)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(Theme.dimens().cornerRadius))
            .background(Theme.colors().surface)
    ) {
        // Each row is clickable across its full width. weight(1f) on the label gives it the space
        // left after the optional check icon, which keeps the icon at the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = { callback(LiquidVolumeUnit.ML) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The resource is formatted with an empty argument, and trim removes leading and
            // trailing whitespace from the result; the other two rows build their labels the same
            // way.
            Text(
                text = stringResource(R.string.volume_unitml, "").trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight()
                    .background(Theme.colors().surface)
                    .padding(Theme.dimens().medium),
                color = Theme.colors().textPrimary,
                fontSize = c_2.I(Theme.dimens().bodyTextSize),
                fontWeight = FontWeight.W700,
                maxLines = 1
            )
            // At most one row shows the icon, since value holds a single unit and each row
            // compares against a different one. contentDescription is null, so the icon has no
            // spoken label.
            if (value == LiquidVolumeUnit.ML) {
                Image(
                    painter = painterResource(R.drawable.outline_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Theme.dimens().medium)
                        .size(Theme.dimens().iconSize),
                    colorFilter = ColorFilter.tint(Theme.colors().textPrimary)
                )
            }
        }
        // This divider separates rows and is inset by its horizontal padding; no divider follows
        // the last row.
        Spacer(
            Modifier
                .padding(horizontal = Theme.dimens().medium)
                .fillMaxWidth()
                .height(Theme.dimens().dividerHeight)
                .background(Theme.colors().divider)
        )

        // Same layout as the ML row; only the label, the unit passed to callback and the unit
        // compared for the check icon differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = { callback(LiquidVolumeUnit.USFLOZ) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.volume_unitflozus, "").trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight()
                    .background(Theme.colors().surface)
                    .padding(Theme.dimens().medium),
                color = Theme.colors().textPrimary,
                fontSize = c_2.I(Theme.dimens().bodyTextSize),
                fontWeight = FontWeight.W700,
                maxLines = 1
            )
            if (value == LiquidVolumeUnit.USFLOZ) {
                Image(
                    painter = painterResource(R.drawable.outline_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Theme.dimens().medium)
                        .size(Theme.dimens().iconSize),
                    colorFilter = ColorFilter.tint(Theme.colors().textPrimary)
                )
            }
        }
        Spacer(
            Modifier
                .padding(horizontal = Theme.dimens().medium)
                .fillMaxWidth()
                .height(Theme.dimens().dividerHeight)
                .background(Theme.colors().divider)
        )

        // The last row has the same layout as the first two, with no divider after it before the
        // Column's bottom padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = { callback(LiquidVolumeUnit.UKFLOZ) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.volume_unitflozuk, "").trim(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight()
                    .background(Theme.colors().surface)
                    .padding(Theme.dimens().medium),
                color = Theme.colors().textPrimary,
                fontSize = c_2.I(Theme.dimens().bodyTextSize),
                fontWeight = FontWeight.W700,
                maxLines = 1
            )
            if (value == LiquidVolumeUnit.UKFLOZ) {
                Image(
                    painter = painterResource(R.drawable.outline_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Theme.dimens().medium)
                        .size(Theme.dimens().iconSize),
                    colorFilter = ColorFilter.tint(Theme.colors().textPrimary)
                )
            }
        }
    }
}

// Returns the list itself when it already is an ArrayList, otherwise a copy of it.
fun <T> List<T>.toArrayList(): ArrayList<T> {
    // When the list is already an ArrayList, the same instance is returned, so later changes
    // through either reference are seen by both. Any other List, including a read-only one, is
    // copied in its iteration order into a new ArrayList.
    if (this is ArrayList<T>) {
        return this
    }
    return ArrayList(this)
}
