/*
 * Java bridge that takes calls shaped by the shared helpers, with changed and defaults masks, and
 * passes them to DialogCalls.confirmDialog.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The design system's confirm dialog as the shared helpers call it: a title, an optional message,
 * its buttons, what closing it does (after a button's action too) and content below the message;
 * outside taps close it only when allowed (bit 16 of the defaults mask: allowed).
 */
public final class AppDialogs {
    private AppDialogs() {
    }

    public static void confirmDialog(String title, String text, DialogButtons buttons, Function1 onDismiss,
            boolean dismissOnClickOutside, Function2 content, Composer composer, int changed, int defaults) {
        // Mask value 2 replaces the text with null, and the changed mask is not passed on.
        // Example: defaults 18 gives no message and allows outside taps, whatever
        // dismissOnClickOutside says.
        DialogCalls.confirmDialog(title, (defaults & 2) != 0 ? null : text, buttons, onDismiss,
                (defaults & 16) != 0 || dismissOnClickOutside, content, composer, 0);
    }
}
