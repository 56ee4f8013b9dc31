/*
 * Provides the SwitchX composable and the composition local it can draw colors from. SwitchX
 * records which arguments changed in a dirty mask and skips the body when the mask matches and the
 * composer is skipping. Otherwise it resolves the modifier, colors, interaction source and enabled
 * flag, then calls n2_2.a with an l2_2 palette built from the resolved SwitchXColors. After
 * closing its group, it registers a SwitchXLambda with the resolved inputs so the composer can run
 * it again.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.l2_2;
import androidx.compose.material3.n2_2;
import androidx.compose.material3.q2_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composeutil.ComposeUtils;
import functions.Callback;

/**
 * Composable switch wrapper whose palette defaults to a composition local and which dims itself
 * when disabled.
 */
public abstract class SwitchXComposables {
    /**
     * SwitchX reads this value in place of its colors argument when bit 16 of defaults is set; it
     * is created once at class load around q2_2(15).
     */
    public static final W0_2 switchXLocal;

    static {
        q2_2 defaultFactory = new q2_2(15);
        switchXLocal = new W0_2(defaultFactory);
    }

    public static final void SwitchX(boolean checked, Callback onCheckedChange, q_2 modifier, boolean enabled, SwitchXColors colors,
            m_2 interactionSource, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        // The restart group wraps the whole body. endRestartGroup closes it on both the skip path
        // and the drawing path, so any early return added here would leave the group unbalanced.
        composerImpl.startRestartGroup(454503479);
        int dirty;
        // Each argument takes a pair of bits in dirty. When the caller left the pair clear, the
        // composer is asked whether the value changed. For example, a changed checked adds 4 and
        // an unchanged one adds 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // When bit 4 of defaults marks the modifier as omitted, its pair is set to 0x180 without
        // asking the composer.
        int modifierDefault = defaults & 4;
        q_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // The higher argument slots are not compared. Fixed bit patterns are ORed in instead, and
        // which pattern is used depends on whether changed has any bit of 0x30000 set.
        int allDirty = 0x180000 | ((0x30000 & changed) == 0 ? 0x16c00 | dirty : dirty | 0x6c00);
        SwitchXColors resolvedColors;
        m_2 resolvedSource;
        // The body is skipped only when the masked dirty bits equal exactly 599186 and the
        // composer is skipping. Colors and source then stay as passed.
        if ((0x92493 & allDirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedColors = colors;
            resolvedSource = interactionSource;
        } else {
            composerImpl.startDefaults();
            q_2 emptyModifier = androidx.compose.ui.Modifier.Companion;
            int switchFlags;
            // Inside this branch the passed colors and source are kept; otherwise omitted colors
            // come from switchXLocal and an omitted interaction source is remembered once.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                switchFlags = allDirty & ~0x70000;
                resolvedColors = colors;
                resolvedSource = interactionSource;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier;
                }
                resolvedColors = (defaults & 16) != 0 ? (SwitchXColors) composerImpl.consume(switchXLocal) : colors;
                switchFlags = allDirty & ~0x70000;
                composerImpl.startReplaceGroup(1849434622);
                Object remembered = composerImpl.rememberedValue();
                // If the source is omitted, the remembered slot is read, and
                // ComposeUtils.newInteractionSource is called only when that slot still holds
                // Composer.Companion.getEmpty(). A filled slot is reused.
                resolvedSource = (m_2) ((defaults & 32) == 0 ? interactionSource : remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposeUtils.newInteractionSource(composerImpl) : remembered);
                composerImpl.endReplaceGroup();
                // Enabled falls back to true only when the caller omitted it (bit 8 of defaults).
                if ((defaults & 8) != 0) {
                    enabled = true;
                }
            }
            composerImpl.endDefaults();
            // alphaModifier starts from Modifier.Companion, not from resolvedModifier, and is
            // attached with P below. When enabled is true it adds nothing.
            composerImpl.startReplaceGroup(-1308808516);
            q_2 alphaModifier = !enabled ? androidx.compose.ui.draw.DrawModifiers.a(emptyModifier, ((Number) composerImpl.consume(DisabledAlpha.local)).floatValue())
                    : emptyModifier;
            composerImpl.endReplaceGroup();
            // These locals are assigned inside the l2_2 argument list in field order and then read
            // back as its second run of eight arguments, so reordering them misaligns the palette.
            long checkedThumb;
            long checkedTrack;
            long checkedBorder;
            long checkedIcon;
            long uncheckedThumb;
            long uncheckedTrack;
            long uncheckedBorder;
            long uncheckedIcon;
            // The same palette is passed for the enabled and the disabled states.
            n2_2.a(checked, onCheckedChange, resolvedModifier.P(alphaModifier), enabled,
                    new l2_2(checkedThumb = resolvedColors.checkedThumbColor, checkedTrack = resolvedColors.checkedTrackColor,
                    checkedBorder = resolvedColors.checkedBorderColor, checkedIcon = resolvedColors.checkedIconColor,
                    uncheckedThumb = resolvedColors.uncheckedThumbColor, uncheckedTrack = resolvedColors.uncheckedTrackColor,
                    uncheckedBorder = resolvedColors.uncheckedBorderColor, uncheckedIcon = resolvedColors.uncheckedIconColor,
                    checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon),
                    resolvedSource, composerImpl, switchFlags & 0x38fc7e);
        }
        // Runs on both paths. When a scope is returned, a SwitchXLambda is registered with the
        // resolved values plus the original changed and defaults.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SwitchXLambda(checked, onCheckedChange, resolvedModifier, enabled, resolvedColors, resolvedSource, changed, defaults));
        }
    }
}
