/*
 * Shows a two-button alert asking the user to confirm a purchase; each of the three outcomes goes
 * straight to the matching callback from the caller.
 */
package coil3.network

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.ShakeItAlertDialog

/**
 * The info sheet's confirmation (ComposeHelpers.InfoBottomSheet, which the optimizer reached as
 * g_2.f): asks to confirm the purchase, with OK running [onConfirm] and Cancel [onCancel]; a tap
 * outside runs [onDismissRequest].
 */
@Composable
fun ConfirmPurchaseDialog(onConfirm: () -> Unit, onCancel: () -> Unit, onDismissRequest: () -> Unit) {
    // The labels are resolved from resources during composition, so they follow the current
    // locale. The OK and Cancel labels line up with onConfirm and onCancel in that order.
    ShakeItAlertDialog(
        stringResource(R.string.dialog_message_confirm_purchase),
        null as String?,
        stringResource(R.string.ok),
        stringResource(R.string.cancel),
        onConfirm,
        onCancel,
        onDismissRequest,
        ButtonType.NORMAL,
    )
}
