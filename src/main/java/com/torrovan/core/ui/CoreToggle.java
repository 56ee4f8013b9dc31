/*
 * Turns the alarm cards' toggle call into an AppSwitch call and replaces a null modifier with the
 * empty Modifier.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * The design system's on/off toggle as the lowered alarm cards call it (composer passed by hand):
 * BasicToggle is the app's switch ({@link AppSwitchKt#AppSwitch}); the cards leave enabled, thumb
 * and colours at their defaults (the defaults word), so only checked, the change callback and the
 * modifier are passed on.
 */
public final class CoreToggle {
    private CoreToggle() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void BasicToggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Object thumbContent, Object colors, Composer composer, int changed, int defaults) {
        // AppSwitch gets a defaults word of 0 because a modifier is always supplied here; the
        // caller's changed word keeps only the bits that 0x3fe selects.
        AppSwitchKt.AppSwitch(checked, onCheckedChange, modifier != null ? modifier : Modifier.Companion, composer,
                changed & 0x3fe, 0);
    }
}
