/*
 * Maps the lowered screens' dialog and sheet calls onto DialogCalls.alertDialog and
 * modalBottomSheet, turning defaults bits into a dropped message or outside taps that close the
 * dialog.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The design system's alert dialog as the lowered screens call it: a title, an optional message,
 * its buttons and what closing it does (after a button's action too); outside taps close it only when allowed.
 */
public final class Dialogs {
    private Dialogs() {
    }

    public static void alertDialog(String title, String text, DialogButtons buttons, Function1 onDismiss,
            boolean dismissOnClickOutside, Object properties, Composer composer, int changed, int defaults) {
        // Bit 2 drops the message, and bit 16 lets outside taps close the dialog whatever the flag
        // says. Example: defaults 18 with dismissOnClickOutside false shows no message and closes
        // on an outside tap.
        DialogCalls.alertDialog(title, (defaults & 2) != 0 ? null : text, buttons, onDismiss,
                (defaults & 16) != 0 || dismissOnClickOutside, composer, 0);
    }

    /**
     * The app's bottom sheet (modalBottomSheet) driven by the caller's sheet state: what closing it
     * does, and its content; an absent title, button holder or modifier is left out.
     */
    public static void ModalSheet(String title, SheetHostState buttons, Function1 onClosed, Modifier modifier,
            SheetState sheetState, Function3 content, Composer composer, int changed, int defaults) {
        // A null modifier becomes the empty Modifier; the title, button holder, sheet state and
        // content go on as given.
        ComposeScreenPartsKt.modalBottomSheet(title, buttons, onClosed, modifier != null ? modifier : Modifier.Companion,
                sheetState, content, composer, 0, 0);
    }
}
