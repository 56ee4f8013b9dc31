/*
 * Composables for a clickable icon button. IconButton takes a size from LocalIconButtonStyle and
 * builds an f0_2 from tint, u_2.f, and a value u_2.b derives from tint and the float in
 * ThemeTokens.titleStyle. It hands these, with onClick, enabled, interaction source and content,
 * to h_2.c. IconButtonWithSize wraps a drawable resource index as NormalIcon content through
 * IconContentLambda and, outside a forced restart, sets enabled to true and uses a remembered
 * interaction source before calling IconButton. Each function registers a restart callback
 * (IconButtonLambda2 or IconButtonSizedLambda) that reruns it with the captured arguments.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.q2_2;
import androidx.compose.runtime.W0_2;
import common.ComposeUtils;
import density.AdUtils;

public abstract class IconButtonKt {
    public static final W0_2 LocalIconButtonStyle = new W0_2(new q2_2(12));

    public static final void IconButton(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, long tint, boolean enabled,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1408358199);
        // Each parameter owns three bits of the change mask; unknown ones are compared against the slot table.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(tint) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(interactionSource) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 131072 : 65536;
        }
        // 74898 is "same" for all six slots (2+16+128+1024+8192+65536), and 74899 adds the force
        // bit. Any other value, or a composer that cannot skip, recomposes.
        if ((dirty & 74899) != 74898 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // The style local is read as AdUtils, and its value goes with modifier to d0_2.j.
            androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.d0_2.j(modifier, ((AdUtils) composerImpl.consume(LocalIconButtonStyle)).value);
            long transparent = androidx.compose.ui.graphics.u_2.f;
            long disabledTint = androidx.compose.ui.graphics.u_2.b(tint, ((Number) composerImpl.consume(ThemeTokens.titleStyle)).floatValue());
            // The callee's mask keeps onClick in slot 0 and interactionSource in slot 4. It moves
            // enabled from slot 3 to slot 2 and content from slot 5 to slot 6. The slots for the
            // derived modifier and the f0_2 value stay 0, so the callee compares them.
            androidx.compose.material3.h_2.c(onClick, sizedModifier, enabled, new androidx.compose.material3.f0_2(transparent, tint, transparent, disabledTint), interactionSource,
                    null, content, composerImpl, (dirty & 14) | ((dirty >> 3) & 896) | (dirty & 57344) | ((dirty << 3) & 3670016), 32);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The callback captures the arguments as received, together with the original mask.
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonLambda2(onClick, modifier, tint, enabled, interactionSource, content, changed));
        }
    }

    /**
     * index is the resource id drawn as the icon, and defaults bit 2 marks the modifier as
     * omitted. enabled and interactionSource are overwritten on a fresh call, which is why their
     * slots are fixed instead of compared.
     */
    public static final void IconButtonWithSize(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, long tint, boolean enabled,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int index, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(449519284);
        int dirty = (changed & 6) == 0 ? (composerImpl.changedInstance(onClick) ? 4 : 2) | changed : changed;
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier actualModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(tint) ? 256 : 128;
        }
        // 27648 is 3072+24576, which marks the enabled and interactionSource slots static without
        // comparing them.
        dirty |= 27648;
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.changed(index) ? 131072 : 65536;
        }
        androidx.compose.foundation.interaction.MutableInteractionSource actualInteractionSource;
        if ((dirty & 74899) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            actualInteractionSource = interactionSource;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                actualInteractionSource = interactionSource;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = androidx.compose.ui.Modifier.Companion;
                }
                // The remembered interaction source and enabled = true replace the passed values.
                composerImpl.startReplaceGroup(1849434622);
                Object remembered = composerImpl.rememberedValue();
                // When the slot holds Composer.Companion.getEmpty(),
                // ComposeUtils.rememberInteractionSource provides the source; otherwise the slot's
                // value is cast and used.
                actualInteractionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()
                        ? ComposeUtils.rememberInteractionSource(composerImpl) : remembered);
                composerImpl.endReplaceGroup();
                enabled = true;
            }
            composerImpl.endDefaults();
            // Content is remembered under a fixed key as IconContentLambda(index, 0). The mask
            // sent to IconButton passes slots 0 to 4 unchanged and marks content static with
            // 196608; index's slot is not forwarded.
            IconButton(onClick, actualModifier, tint, enabled, actualInteractionSource,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(122030865, new IconContentLambda(index, 0), composerImpl), composerImpl,
                    (dirty & 14) | 196608 | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344));
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The callback captures the resolved modifier, interaction source and enabled value,
            // together with the original masks.
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonSizedLambda(onClick, actualModifier, tint, enabled, actualInteractionSource, index, changed, defaults));
        }
    }
}
