/*
 * Forwards the lowered screens' text, scaffold and text field calls to Material3Calls.text,
 * ScaffoldBridge.a and inputField. Before each call it fills in whatever the caller left null or
 * marked as default in the defaults mask. Each call supplies its own changed words in place of the
 * caller's.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.Material3Calls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The design system's base pieces as the lowered screens call them: `text` is Material 3's Text
 * (colours and text units as 64 bits, the defaults mask over Text's parameter indices), `container`
 * the screen scaffold (null slots stay empty; bit 8 of the mask keeps the default insets).
 */
public final class CoreComponents {
    /**
     * Only static entry points; no instance is ever made.
     */
    private CoreComponents() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            boolean autoSize, Composer composer, int changed, int changed1, int defaults) {
        // The defaults mask is passed on as given, and zeros take the place of the caller's
        // changed words.
        Material3Calls.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, defaults, composer, 0, 0);
    }

    public static void container(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int fabPosition, long containerColor, long contentColor, WindowInsets insets,
            Object content, Composer composer, int changed, int defaults) {
        // One shared empty slot stands in for every absent top bar, bottom bar, snackbar host and
        // floating action button.
        Function2 empty = EmptySlot.INSTANCE;
        // Defaults bit 32 forces FAB position 2, and bit 128 replaces contentColor with the result
        // of ColorSchemeBridge.a on containerColor; insets fall back to ScaffoldDefaults only when
        // they are null. Example: defaults 160 with a null modifier gives Modifier.Companion,
        // position 2 and the computed content colour, whatever fabPosition and contentColor held.
        androidx.compose.material3.ScaffoldBridge.a(modifier != null ? modifier : Modifier.Companion, topBar != null ? topBar : empty, bottomBar != null ? bottomBar : empty,
                snackbarHost != null ? snackbarHost : empty, floatingActionButton != null ? floatingActionButton : empty,
                (defaults & 32) != 0 ? 2 : fabPosition, containerColor,
                (defaults & 128) != 0 ? androidx.compose.material3.ColorSchemeBridge.a(containerColor, composer) : contentColor,
                insets != null ? insets : androidx.compose.material3.ScaffoldDefaults.INSTANCE.getContentWindowInsets(composer, 6),
                content, composer, 0);
    }

    /**
     * The design system's text field (inputField): the text, what typing does, the style, the
     * placeholder shown while empty and the text and placeholder colours; the other arguments keep
     * inputField's defaults.
     */
    public static void TextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Function1 onTextLayout, Object interactionSource, Object decorationBox,
            String placeholder, TextColorPair colors, Composer composer, int changed, int defaults) {
        // Enabled always goes as true, and singleLine, the line limits and the object arguments go
        // as false, zero and null under the fixed mask 0x3fe8, whatever the caller gave; only
        // value, callback, modifier, style, placeholder and colours come from the caller.
        ComposeScreenPartsKt.inputField(value, onValueChange, modifier, true, textStyle, null, null, false, 0, 0, null, null,
                null, null, placeholder, colors, composer, 0, 0, 0x3fe8);
    }

    /** A slot that shows nothing. */
    private static final class EmptySlot implements Function2<Composer, Integer, kotlin.Unit> {
        /**
         * It holds no state, so one instance serves every scaffold.
         */
        static final EmptySlot INSTANCE = new EmptySlot();

        @Override
        public kotlin.Unit invoke(Composer composer, Integer changed) {
            // Draws nothing and opens no group, so an absent slot adds nothing to the layout.
            return kotlin.Unit.INSTANCE;
        }
    }
}
