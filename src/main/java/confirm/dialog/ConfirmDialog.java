/*
 * A platform Dialog holding two callbacks. onCreate sets its layout and window background and
 * gives each button a ConfirmClickListener, mode 0 for confirm and 1 for dismiss. Each listener
 * runs its callback and then closes the dialog.
 */
package confirm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.syrorel.shakeit.R;

import functions.UnitAction;

public final class ConfirmDialog extends Dialog {
    public final UnitAction onConfirm;
    public final UnitAction onDismiss;

    public ConfirmDialog(Context context, UnitAction unitAction, UnitAction unitAction2) {
        super(context);
        this.onConfirm = unitAction;
        this.onDismiss = unitAction2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558460);
        Window window = getWindow();
        // getWindow may return null, so the background is only set when a window exists.
        if (window != null) {
            window.setBackgroundDrawableResource(2131231352);
        }
        // The layout must contain both button ids, or findViewById returns null and this call
        // throws.
        findViewById(R.id.buttonConfirm).setOnClickListener(new ConfirmClickListener(this, 0));
        findViewById(R.id.buttonDismiss).setOnClickListener(new ConfirmClickListener(this, 1));
    }
}
