package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * The design system's alert dialog as the lowered screens call it: a title, an optional message,
 * its buttons and what closing it does (after a button's action too); outside taps close it only when allowed.
 */
public final class Dialogs {
    private Dialogs() {
    }

    public static void alertDialog(String title, String text, DialogButtons buttons, Function1 onDismiss,
            boolean dismissOnClickOutside, Object properties, Composer composer, int changed, int defaults) {
        DialogCalls.alertDialog(title, (defaults & 2) != 0 ? null : text, buttons, onDismiss,
                (defaults & 16) != 0 || dismissOnClickOutside, composer, 0);
    }
}
