/*
 * Forwards a Java call that carries a Composer to the app's alert dialog composable. Every
 * argument is passed through in the same order.
 */
package dialogs;

import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.v7.presentation.dialog.ButtonType;
import com.syrorel.shakeit.v7.presentation.dialog.ShakeItAlertDialogKt;

import kotlin.jvm.functions.Function0;

/**
 * The app's dialogs for lowered callers that pass the composer: ConfirmDialog is the v7 alert
 * dialog with a title, a message and a positive and negative button.
 */
public final class AppDialogs {
    private AppDialogs() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ConfirmDialog(String title, String message, String positiveText, String negativeText,
            Function0 onPositiveClick, Function0 onNegativeClick, Function0 onDismissRequest, ButtonType buttonType,
            Composer composer, int changed) {
        // changed goes through unmasked because the argument list matches the target's one for
        // one, so each parameter's bit slots line up.
        ShakeItAlertDialogKt.ShakeItAlertDialog(title, message, positiveText, negativeText, onPositiveClick,
                onNegativeClick, onDismissRequest, buttonType, composer, changed);
    }
}
