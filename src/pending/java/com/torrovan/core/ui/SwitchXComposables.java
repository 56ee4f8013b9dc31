package com.torrovan.core.ui;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.material3.l2_2;
import androidx.compose.material3.n2_2;
import androidx.compose.material3.q2_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t0_2;
import androidx.compose.ui.q_2;
import composeutil.ComposeUtils;
import functions.Callback;

/**
 * Composable switch wrapper whose palette comes from a composition local and which dims itself
 * when disabled.
 */
public abstract class SwitchXComposables {
    public static final W0_2 switchXLocal;

    static {
        q2_2 defaultFactory = new q2_2(15);
        switchXLocal = new W0_2(defaultFactory);
    }

    public static final void SwitchX(boolean checked, Callback onCheckedChange, q_2 modifier, boolean enabled, SwitchXColors colors,
            m_2 interactionSource, l_2 composer, int changed, int defaults) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.X(454503479);
        int dirty;
        // When the caller has not fixed the checked slot, the dirty bit depends on whether the
        // value changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onCheckedChange) ? 32 : 16;
        }
        // Bit 4 of defaults means the modifier was omitted and must fall back to the empty
        // modifier.
        int modifierDefault = defaults & 4;
        q_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int allDirty = 0x180000 | ((0x30000 & changed) == 0 ? 0x16c00 | dirty : dirty | 0x6c00);
        SwitchXColors resolvedColors;
        m_2 resolvedSource;
        // The whole body is skipped only when no argument is dirty and the composer permits
        // skipping; the previous colors and source are reused.
        if ((0x92493 & allDirty) == 599186 && composerImpl.z()) {
            composerImpl.Q();
            resolvedColors = colors;
            resolvedSource = interactionSource;
        } else {
            composerImpl.S();
            q_2 emptyModifier = androidx.compose.ui.m_2.a;
            int switchFlags;
            // Inside this branch the passed colors and source are kept; otherwise the colors
            // always come from switchXLocal and a remembered interaction source is created once.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                switchFlags = allDirty & ~0x70000;
                resolvedColors = colors;
                resolvedSource = interactionSource;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier;
                }
                resolvedColors = (SwitchXColors) composerImpl.j(switchXLocal);
                switchFlags = allDirty & ~0x70000;
                composerImpl.W(1849434622);
                Object remembered = composerImpl.K();
                resolvedSource = (m_2) (remembered == k_2.a ? ComposeUtils.newInteractionSource(composerImpl) : remembered);
                composerImpl.p(false);
                // Enabled is reset to true whenever defaults are applied, so a passed false is
                // lost on that path.
                enabled = true;
            }
            composerImpl.q();
            composerImpl.W(-1308808516);
            // Disabled switches are faded with the alpha from DisabledAlpha.local; enabled ones
            // use the plain modifier.
            q_2 alphaModifier = !enabled ? androidx.compose.ui.draw.h_2.a(emptyModifier, ((Number) composerImpl.j(DisabledAlpha.local)).floatValue())
                    : emptyModifier;
            composerImpl.p(false);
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
        t0_2 scope = composerImpl.r();
        // The restart scope is absent when nothing can recompose this call, so no lambda is
        // stored.
        if (scope != null) {
            scope.d = new SwitchXLambda(checked, onCheckedChange, resolvedModifier, enabled, resolvedColors, resolvedSource, changed, defaults);
        }
    }
}
