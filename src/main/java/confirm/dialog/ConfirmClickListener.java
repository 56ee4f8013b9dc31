/*
 * Handles clicks on ConfirmDialog's two buttons. Mode 0 runs the dialog's onConfirm and any other
 * mode runs its onDismiss. Either way the dialog is then dismissed.
 */
package confirm.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    // 0: confirm button, any other value: dismiss button
    public final int mode;
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ConfirmDialog confirmDialog = this.dialog;
                // The callback runs before dismiss, while the dialog is still showing. If the
                // callback throws, the dialog stays open.
                confirmDialog.onConfirm.invoke();
                confirmDialog.dismiss();
                break;
            }
            default: {
                ConfirmDialog confirmDialog2 = this.dialog;
                confirmDialog2.onDismiss.invoke();
                confirmDialog2.dismiss();
                break;
            }
        }
    }

    public ConfirmClickListener(ConfirmDialog confirmDialog, int n) {
        this.mode = n;
        this.dialog = confirmDialog;
    }
}
