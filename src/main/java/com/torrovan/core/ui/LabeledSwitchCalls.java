/*
 * Lets callers that hold the composer reach LabeledSwitchRow, passing the title, state, callback
 * and modifier through unchanged.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** LabeledSwitchRow for Kotlin callers that pass the composer by hand. */
public final class LabeledSwitchCalls {
    private LabeledSwitchCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void row(String title, boolean checked, Function1 onCheckedChange, Modifier modifier, Composer composer,
            int changed) {
        // Only the changed bits that 0x1ffe selects are passed on.
        LabeledSwitch.LabeledSwitchRow(title, checked, onCheckedChange, modifier, composer, changed & 0x1ffe);
    }
}
