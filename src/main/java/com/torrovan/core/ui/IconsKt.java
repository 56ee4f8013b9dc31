/*
 * Draws a painter as a tinted icon at a size taken from the IconSizes that LocalIconSizes
 * provides. ExtraSmallIcon, SmallIcon, NormalIcon and LargeIcon resolve the modifier and tint,
 * pick their size field, and delegate to IconWithSize. IconWithSize passes the painter, the
 * modifier that d0_2.j returns for modifier and size, and the tint to TintedIconBridge.a. Every
 * function follows the Compose restart-group protocol: it builds a change mask with three bits per
 * parameter, skips when nothing changed and the composer allows it, and registers a callback that
 * reruns it.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.TintedIconBridge;

public abstract class IconsKt {
    // The sizes, large to extra small, when no theme provides its own.
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalIconSizes = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> new IconSizes(32.0F, 28.0F, 24.0F, 20.0F, 16.0F));

    /**
     * In the change mask, size occupies slot 0, painter slot 1, modifier slot 2, a null argument
     * slot 3 and tint slot 4. Callers shift their own masks up one slot, so their painter slot
     * lands on slot 1.
     */
    public static final void IconWithSize(float size, androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1833996609);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(painter) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Slot 3 tracks the null that is passed as TintedIconBridge.a's second argument.
            dirty |= composerImpl.changed(null) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(tint) ? 16384 : 8192;
        }
        // 9362 is the "same" value of all five slots (2+16+128+1024+8192), and 9363 adds the force
        // bit. The test therefore passes only when the low bit of every slot is set, as for same
        // or static values, and the force bit is clear.
        if ((dirty & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // There are no defaults to compute here, so a forced restart and a fresh call both go
            // on to draw.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.d0_2.j(modifier, size);
            // The callee's mask is rebuilt. shifted & 14 moves painter from slot 1 to slot 0,
            // (dirty >> 6) & 112 moves the null from slot 3 to slot 1, and shifted & 7168 moves
            // tint from slot 4 to slot 3. No modifier bits are sent, because sizedModifier is a
            // newly derived value.
            int shifted = dirty >> 3;
            TintedIconBridge.a(painter, null, sizedModifier, tint, composerImpl, ((dirty >> 6) & 112) | (shifted & 14) | (shifted & 7168));
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise IconSizedLambda
        // reruns this call with the original changed mask.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconSizedLambda(size, painter, modifier, tint, changed));
        }
    }

    /**
     * In the defaults mask, bit 2 marks the modifier as omitted and bit 8 marks the tint as
     * omitted. In the change mask, painter takes slot 0, modifier slot 1, slot 2 is fixed at 384
     * (static) and tint takes slot 3. Example: defaults 10 yields Modifier.Companion and the
     * LocalContentColor tint read through u_2.a.
     */
    public static final void ExtraSmallIcon(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1734002344);
        int dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        // Unlike NormalIcon, modifier and tint are compared even when the caller already supplied
        // their slots. An omitted tint reads 1024 ("same"), so a defaulted tint alone never
        // prevents skipping.
        dirty = (modifierDefault != 0 ? dirty | 48 : dirty | (composerImpl.changed(modifier) ? 32 : 16)) | 384
                | ((defaults & 8) == 0 && composerImpl.changed(tint) ? 2048 : 1024);
        androidx.compose.ui.Modifier actualModifier;
        // 1170 is "same" for four slots (2+16+128+1024), and 1171 adds the force bit.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 clears bits 1024, 2048 and 4096, which form the tint slot. A tint
                    // taken from LocalContentColor is therefore reported to IconWithSize as
                    // unknown rather than same.
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 8) != 0) {
                    tint = androidx.compose.ui.graphics.u_2.a(composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                    dirty &= -7169;
                }
            }
            actualModifier = modifier;
            composerImpl.endDefaults();
            // Shifting by three moves each slot up one place, leaving room for size in slot 0.
            // Masking with 65520 keeps bits 4 through 15, dropping the force bit and the size
            // slot, so IconWithSize compares size itself. Example: a painter "same" value of 2
            // becomes 16, painter's slot there.
            IconWithSize(((IconSizes) composerImpl.consume(LocalIconSizes)).extraSmall, painter, actualModifier, tint, composerImpl, (dirty << 3) & 65520);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.material3.internal.ExtraSmallIconRestarter(painter, actualModifier, tint, changed, defaults));
        }
    }

    /**
     * Takes no defaults mask. 432 (48+384) marks the modifier and third slots static. On any call
     * that is not a forced restart with valid defaults, the passed modifier is replaced by
     * Modifier.Companion, while the tint is always the one passed in.
     */
    public static final void LargeIcon(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-664786422);
        int dirty = changed | (composerImpl.changedInstance(painter) ? 4 : 2) | 432 | (composerImpl.changed(tint) ? 2048 : 1024);
        androidx.compose.ui.Modifier actualModifier;
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            actualModifier = modifier;
            composerImpl.endDefaults();
            IconWithSize(((IconSizes) composerImpl.consume(LocalIconSizes)).large, painter, actualModifier, tint, composerImpl, (dirty << 3) & 65520);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // LargeIconRestarter receives 1 where the other variants pass a defaults mask.
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.material.LargeIconRestarter(painter, actualModifier, tint, changed, 1));
        }
    }

    /**
     * Follows the ExtraSmallIcon scheme with the normal size, except that tint is only compared
     * when the caller left its slot (3072) unknown.
     */
    public static final void NormalIcon(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1627493688);
        int dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        dirty = (modifierDefault != 0 ? dirty | 48 : dirty | (composerImpl.changed(modifier) ? 32 : 16)) | 384;
        if ((changed & 3072) == 0) {
            dirty |= (defaults & 8) == 0 && composerImpl.changed(tint) ? 2048 : 1024;
        }
        androidx.compose.ui.Modifier actualModifier;
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
                actualModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 8) != 0) {
                    tint = androidx.compose.ui.graphics.u_2.a(composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                    dirty &= -7169;
                }
                actualModifier = modifier;
            }
            composerImpl.endDefaults();
            IconWithSize(((IconSizes) composerImpl.consume(LocalIconSizes)).normal, painter, actualModifier, tint, composerImpl, (dirty << 3) & 65520);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Variant 0 makes IconVariantLambda call NormalIcon again.
            scope.updateScope((kotlin.jvm.functions.Function2) new IconVariantLambda(painter, actualModifier, tint, changed, defaults, 0));
        }
    }

    /**
     * Besides defaults bits 2 and 8, bit 4 marks the third slot static. Without it the slot
     * compares null, as IconWithSize does, and that comparison is skipped when the caller already
     * supplied the slot.
     */
    public static final void SmallIcon(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-586230570);
        int dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(null) ? 256 : 128;
        }
        dirty |= (defaults & 8) == 0 && composerImpl.changed(tint) ? 2048 : 1024;
        androidx.compose.ui.Modifier actualModifier;
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
                actualModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 8) != 0) {
                    tint = androidx.compose.ui.graphics.u_2.a(composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                    dirty &= -7169;
                }
                actualModifier = modifier;
            }
            composerImpl.endDefaults();
            IconWithSize(((IconSizes) composerImpl.consume(LocalIconSizes)).small, painter, actualModifier, tint, composerImpl, (dirty << 3) & 65520);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Variant 1 sends the restart back to SmallIcon.
            scope.updateScope((kotlin.jvm.functions.Function2) new IconVariantLambda(painter, actualModifier, tint, changed, defaults, 1));
        }
    }
}
