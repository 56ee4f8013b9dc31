/*
 * Routes a button click in PermissionDialog to one of the dialog's two callbacks, chosen by index,
 * and then dismisses the dialog.
 */
package com.taltevia.chat;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final int index;

    public DialogButtonListener(PermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PermissionDialog target;
        // Index 0 runs the permissionName callback and any other index runs onConfirm; the
        // callback runs before dismiss, while the dialog is still showing.
        switch (index) {
            case 0:
                target = this.dialog;
                ((DialogCallback)target.permissionName).invoke();
                target.dismiss();
                break;
            default:
                target = this.dialog;
                ((DialogCallback)target.onConfirm).invoke();
                target.dismiss();
        }

    }
}
