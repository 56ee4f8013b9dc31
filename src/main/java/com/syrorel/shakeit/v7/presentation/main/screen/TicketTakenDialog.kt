/*
 * Shows a full-screen popup holding a bottom sheet that reports how many tickets were received,
 * with the count formatted for the default locale. The sheet's state decides the flow. Back press
 * or an outside click animates the sheet to Hidden, and a collector reacting to Hidden calls
 * onDismiss. The OK button calls onDismiss directly.
 */
package com.syrorel.shakeit.v7.presentation.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import java.text.NumberFormat
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Renders nothing while the quantity state holds null, so callers show the dialog by setting a
 * count and hide it by clearing it in onDismiss.
 */
@Composable
fun TicketTakenDialog(
    ticketTakenQuantityState: State<Int?>,
    onDismiss: () -> Unit
) {
    // Returns before any remembered state is created, so a null quantity leaves no sheet state
    // behind.
    val ticketTakenQuantity = ticketTakenQuantityState.value ?: return
    // With half-expansion skipped, the sheet moves only between Expanded and Hidden. Accepting
    // every value change lets a drag down hide it as well.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
        confirmValueChange = { true }
    )

    // The collector only runs while the sheet is visible. Once currentValue is Hidden, the else
    // branch stops composing the popup.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // Dismiss once the sheet reaches the hidden state.
        LaunchedEffect(sheetState) {
            // snapshotFlow first emits the current value and then each change. The filter lets
            // only Hidden through, so onDismiss fires only after the hide finishes, not when it
            // starts.
            snapshotFlow { sheetState.currentValue }
                .filter { it == ModalBottomSheetValue.Hidden }
                .collect {
                    // The caller is expected to reset the quantity here, which removes the dialog
                    // on the next composition.
                    onDismiss()
                }
        }
    } else {
        return
    }

    // hide() is a suspend animation, so the non-suspending dismiss callback needs this scope to
    // launch it.
    val scope = rememberCoroutineScope()

    // Back and outside-click dismissals go through the sheet's hide animation instead of calling
    // onDismiss, so the sheet slides out before the Hidden collector reports it.
    Popup(
        onDismissRequest = {
            scope.launch { sheetState.hide() }
        },
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Paints the scrim colour across the popup so the screen behind is dimmed while the sheet
        // is open.
        Surface(
            color = ModalBottomSheetDefaults.scrimColor,
            elevation = 0.dp
        ) {
            // The trailing content lambda is empty because only the sheet is drawn here. For
            // example, a quantity of 1500 shows as "1,500" under a US default locale.
            ModalBottomSheetLayout(
                modifier = Modifier.fillMaxSize(),
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(
                    topStart = LocalShakeItDimensions.current.sheetCornerRadius,
                    topEnd = LocalShakeItDimensions.current.sheetCornerRadius
                ),
                sheetBackgroundColor = LocalShakeItColors.current.sheetBackground,
                sheetContent = {
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = LocalShakeItDimensions.current.paddingLarge)
                            .wrapContentSize(),
                        painter = painterResource(id = R.drawable.img_ticket_reward),
                        contentDescription = null
                    )

                    Text(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        text = stringResource(
                            R.string.toast_message_get_n_tickets,
                            NumberFormat.getInstance().format(ticketTakenQuantity)
                        ),
                        color = LocalShakeItColors.current.textPrimary,
                        fontSize = with(LocalDensity.current) {
                            // The dimension is stored in dp, so it is converted to sp using the
                            // current density.
                            LocalShakeItDimensions.current.textSizeLarge.toSp()
                        },
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(LocalShakeItDimensions.current.spacerHeight))

                    CtaButton(
                        text = stringResource(id = android.R.string.ok),
                        onClick = { onDismiss() }
                    )
                }
            ) {}
        }
    }
}
