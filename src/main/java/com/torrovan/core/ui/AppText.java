/*
 * Provides composable building blocks: buttons drawn through h_2.a, app bars through
 * TopAppBarsBridge and U0, a scaffold through ScaffoldBridge, text through s2.b, images through
 * the foundation Image, a rail item and a progress indicator, plus helpers for insets, colours and
 * a draw modifier. Each restartable function opens a restart group and folds $changed and its own
 * comparisons into dirty words. It skips when nothing changed; otherwise it resolves defaults,
 * forwards remapped bits and registers a restarter. PrimaryIconTextButton and ErrorIconTextButton
 * delegate to IconTextButton. The bars share contentColors and bottomInsetsPadding, and
 * ScaffoldLayout first calls SetLightSystemBars, which uses isLightColor.
 */
package com.torrovan.core.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolders;
import androidx.compose.material3.LocalShapesBridge;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaultsBridge;
import androidx.compose.material3.ButtonTextSlot;
import androidx.compose.material3.BottomAppBarDefaultsBridge;
import androidx.compose.material3.U0;
import androidx.compose.material3.NavigationRailItemColorValues;
import androidx.compose.material3.NavigationRailItemBridge;
import androidx.compose.material3.ProgressIndicatorDefaultsBridge;
import androidx.compose.material3.CircularProgressIndicatorBridge;
import androidx.compose.material3.TitledBarRestarter;
import androidx.compose.material3.s2;
import androidx.compose.material3.ScaffoldBridge;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.view.WindowInsetsControllerCompat;

import buttons.IconButtonLambdaErr;
import functions.BiCallback;
import functions.UnitAction;
import kotlinx.collections.immutable.ImmutableList;
import compose.ComposeUtils;
import painters.DreamInputIntentFactory;
import androidx.compose.foundation.shape.CornerBasedShape;
import tokens.ColorTokens;
import topbar.TopAppBarActionLambda;
import topbar.TopAppBarIconLambda;
import units.TextUnits;

import java.util.WeakHashMap;

/**
 * Holds only static functions and no fields; being abstract, it cannot be instantiated directly,
 * so callers reach every method through the class name.
 */
public abstract class AppText {
    /**
     * Composes a button through h_2.a whose content is a TextFieldIconsLambda built from the icon,
     * text and content colour. In every dirty word of this class, parameter slot i owns three bits
     * starting at bit 3i+1: 0b001 means unchanged, 0b010 changed and 0b011 static, and bit 0 sits
     * apart from all slots. A set bit i in $default means parameter i takes its default: here bit
     * 1 for modifier, 2 for enabled, 5 for iconRes and 7 for contentColor.
     */
    public static final void IconTextButton(UnitAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.ButtonColors colors, String text, Integer iconRes,
            androidx.compose.ui.graphics.u_2 contentColor, androidx.compose.runtime.Composer $composer, int $changed,
            int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-657800131);
        int dirty;
        // When the caller already reports onClick's state in bits 1-2, the composer is not asked.
        // Only a zero there triggers an identity comparison, which records 4 for a different
        // instance or 2 for the same one.
        if (($changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        androidx.compose.ui.Modifier currentModifier;
        // A defaulted modifier is flagged static (0x30) so it cannot by itself block skipping. Its
        // real default, Modifier.Companion, is substituted only after the skip test has failed, so
        // a skipped pass does no default work.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = $default & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(text) ? 16384 : 8192;
        }
        int iconDefault = $default & 0x20;
        Integer currentIcon;
        if (iconDefault != 0) {
            dirty |= 0x30000;
            currentIcon = iconRes;
        } else if ((0x30000 & $changed) == 0) {
            currentIcon = iconRes;
            dirty |= composer.changed(iconRes) ? 131072 : 65536;
        } else {
            currentIcon = iconRes;
        }
        // Slot of a parameter that is always passed as null
        if (($default & 0x40) != 0) {
            dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        int colorDefault = $default & 0x80;
        androidx.compose.ui.graphics.u_2 currentColor;
        if (colorDefault != 0) {
            dirty |= 0xc00000;
            currentColor = contentColor;
        } else if ((0xc00000 & $changed) == 0) {
            currentColor = contentColor;
            dirty |= composer.changed(contentColor) ? 8388608 : 4194304;
        } else {
            currentColor = contentColor;
        }
        // The mask selects bit 0 and the low bit of slots 0 to 7, and the target equals the mask
        // minus bit 0. Skipping therefore needs a clear force bit and every slot unchanged or
        // static. Example: if only text changed, slot 4 holds 0b010 at bits 13-15 and bit 13 is
        // clear, so the test fails and the body runs even while getSkipping is true.
        if ((dirty & 0x492493) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // Defaults are resolved on the local copies, and it is these copies, not the raw
            // parameters, that the restart lambda below captures along with the original $changed
            // and $default.
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            }
            if (colorDefault != 0) {
                currentColor = null;
            }
            // A disabled button gets an alpha modifier whose value is read from the
            // DisabledAlpha.local composition local. An enabled one gets Modifier.Companion, and
            // Modifier.then returns its receiver unchanged for that, so the chain below stays the
            // same. The consume call happens only in the disabled branch, and the replace group
            // confines that difference to its own region.
            composer.startReplaceGroup(-785712030);
            androidx.compose.ui.Modifier alphaModifier = !enabled
                    ? androidx.compose.ui.draw.AlphaKt.alpha(companion, ((Number) composer.consume(DisabledAlpha.local)).floatValue())
                    : companion;
            composer.endReplaceGroup();
            // The caller's modifier is passed into d0_2.e with 50, and the alpha step is appended
            // after the result, so the caller's own modifiers sit first in the chain.
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.d0_2.e(currentModifier, 50)
                    .then(alphaModifier);
            CornerBasedShape shape = ((androidx.compose.material3.Shapes) composer.consume(LocalShapesBridge.a)).getMedium();
            // Horizontal is passed in the first and third positions of DpPaddingValues and
            // vertical in the second and fourth, giving 28 and 12 here; SmallIconButton builds the
            // same arrangement with 20 and 9.
            float horizontal = 28;
            float vertical = 12;
            androidx.compose.foundation.layout.DpPaddingValues padding = new androidx.compose.foundation.layout.DpPaddingValues(horizontal,
                    vertical, horizontal, vertical);
            composer.startReplaceGroup(1849434622);
            // On first composition the slot reads as Composer.Empty and
            // ComposeUtils.createInteractionSource supplies the interaction source; on later
            // passes the object found in the slot is used as it is.
            Object remembered = composer.rememberedValue();
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (remembered
                    == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposeUtils.createInteractionSource(composer) : remembered);
            composer.endReplaceGroup();
            // The flags for h_2.a are rebuilt from dirty. onClick (slot 0) and enabled (slot 2)
            // keep their bits, and colors moves from slot 3 to slot 4 through the shift by three,
            // which matches its position in this call. The constant marks the later slots static.
            // The modifier's bits are dropped because buttonModifier is a derived value, which
            // leaves its slot at zero for the callee to compare.
            androidx.compose.material3.h_2.a(onClick, buttonModifier, enabled, shape, colors, null, padding,
                    interactionSource,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1332301869,
                            new TextFieldIconsLambda(currentIcon, text, null, currentColor), composer),
                    composer, dirty & 0xe | 0x36db0000 | dirty & 0x380 | dirty << 3 & 0xe000);
        }
        // A null scope leaves nothing to register. Otherwise IconTextButtonRestarter re-invokes
        // this function with the resolved modifier, enabled flag, icon and colour, together with
        // the original $changed and $default.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.material3.IconTextButtonRestarter(onClick, currentModifier, enabled, colors, text, currentIcon,
                    currentColor, $changed, $default, 1));
        }
    }

    /**
     * Wraps IconTextButton with ButtonColors taken from the colour scheme, no icon and no content
     * colour. Only enabled has a default (bit 2 of $default), and it resolves to true.
     */
    public static final void PrimaryIconTextButton(UnitAction onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, String text, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(178397039);
        // onClick, modifier, enabled and text are compared on every pass in which their slots are
        // not already reported, and the results are ORed into the caller's bits.
        int dirty = $changed | (composer.changedInstance(onClick) ? 4 : 2);
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = $default & 4;
        int dirty1;
        if (enabledDefault != 0) {
            dirty1 = dirty | 0x180;
        } else {
            dirty1 = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        // 0x1b6000 marks slots 4 to 6 static. No parameter of this function occupies them, but the
        // skip mask below covers them, so they must read as static for skipping to be possible.
        int dirty2 = dirty1 | (composer.changed(text) ? 2048 : 1024) | 0x1b6000;
        if ((0x92493 & dirty2) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            enabled = enabledDefault != 0 ? true : enabled;
            composer.startReplaceGroup(1434517394);
            float buttonDefault = androidx.compose.material3.ButtonDefaultsBridge.a;
            ProvidableCompositionLocal colorScheme = androidx.compose.material3.ColorSchemeBridge.a;
            // The four colour arguments come from scheme members a and b, in the order a, b, a, b,
            // and the scheme local is consumed once for each argument.
            androidx.compose.material3.ButtonColors colors = androidx.compose.material3.ButtonDefaultsBridge.a(
                    androidx.compose.material3.ColorSchemeValues.a(composer.consume(colorScheme)),
                    androidx.compose.material3.ColorSchemeValues.b(composer.consume(colorScheme)),
                    androidx.compose.material3.ColorSchemeValues.a(composer.consume(colorScheme)),
                    androidx.compose.material3.ColorSchemeValues.b(composer.consume(colorScheme)), composer, 0);
            composer.endReplaceGroup();
            // The flags for IconTextButton keep slots 0-2 (onClick, modifier, enabled) and move
            // text from slot 3 here to slot 4 there. They also mark slots 5-7 static for the
            // literal null icon, the null slot and the null content colour. Slot 3 is left at
            // zero, so IconTextButton compares the freshly built colours itself, and because
            // $default is 0, none of its own defaults apply.
            IconTextButton(onClick, modifier, enabled, colors, text, null, null, composer,
                    dirty2 & 0x3fe | dirty2 << 3 & 0xe000 | 0xdb0000, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ButtonContentLambda re-invokes this function with the original $changed and
            // $default, so a restart resolves enabled's default in the same way.
            scope.updateScope((kotlin.jvm.functions.Function2) new ButtonContentLambda(onClick, modifier, enabled, text, $changed, $default));
        }
    }

    /**
     * Works like PrimaryIconTextButton but takes its colours from scheme members f and g, has no
     * $default word and never compares the modifier. Its slot-1 bits come only from $changed, so
     * this call can skip only when the caller marks the modifier unchanged or static.
     */
    public static final void ErrorIconTextButton(UnitAction onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, String text, androidx.compose.runtime.Composer $composer, int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-1725682655);
        int dirty = $changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(enabled) ? 256 : 128)
                | (composer.changed(text) ? 2048 : 1024) | 0x1b6000;
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(2128288914);
            float buttonDefault = androidx.compose.material3.ButtonDefaultsBridge.a;
            ProvidableCompositionLocal colorScheme = androidx.compose.material3.ColorSchemeBridge.a;
            androidx.compose.material3.ButtonColors colors = androidx.compose.material3.ButtonDefaultsBridge.a(
                    androidx.compose.material3.ColorSchemeValues.f(composer.consume(colorScheme)),
                    androidx.compose.material3.ColorSchemeValues.g(composer.consume(colorScheme)),
                    androidx.compose.material3.ColorSchemeValues.f(composer.consume(colorScheme)),
                    androidx.compose.material3.ColorSchemeValues.g(composer.consume(colorScheme)), composer, 0);
            composer.endReplaceGroup();
            IconTextButton(onClick, modifier, enabled, colors, text, null, null, composer,
                    dirty & 0x3fe | dirty << 3 & 0xe000 | 0xdb0000, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // IconButtonLambdaErr receives $changed first and enabled last, an argument order of
            // its own among the restarters here.
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonLambdaErr($changed, onClick, modifier, text, enabled));
        }
    }

    /**
     * Composes a button through h_2.a with ButtonTextSlot(text, 1) as its content, d0_2.e applied
     * with 38 and padding of 20 by 9. The enabled slot is flagged static, and h_2.a is given a
     * literal true in that position.
     */
    public static final void SmallIconButton(UnitAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.ButtonColors colors, String text, androidx.compose.runtime.Composer $composer,
            int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-1565939565);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Slot 2 is set static with 0x180, so enabled, which is never compared, cannot block
        // skipping.
        int dirty1 = (($changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 0x180;
        if (($changed & 0xc00) == 0) {
            dirty1 |= composer.changed(colors) ? 2048 : 1024;
        }
        // 0xdb0000 marks slots 5-7 static. No parameters occupy them, yet the mask 0x492493 below
        // covers them.
        int dirty2 = (($changed & 0x6000) == 0 ? dirty1 | (composer.changed(text) ? 16384 : 8192) : dirty1) | 0xdb0000;
        if ((0x492493 & dirty2) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1629346952);
            composer.endReplaceGroup();
            // Appending Modifier.Companion leaves the chain unchanged, because Modifier.then
            // returns the receiver for it. The result is the caller's modifier passed through
            // d0_2.e with 38.
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.d0_2.e(modifier, 38)
                    .then(androidx.compose.ui.Modifier.Companion);
            CornerBasedShape shape = ((androidx.compose.material3.Shapes) composer.consume(LocalShapesBridge.a)).getMedium();
            float horizontal = 20;
            float vertical = 9;
            androidx.compose.foundation.layout.DpPaddingValues padding = new androidx.compose.foundation.layout.DpPaddingValues(horizontal,
                    vertical, horizontal, vertical);
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (remembered
                    == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposeUtils.createInteractionSource(composer) : remembered);
            composer.endReplaceGroup();
            // The flags mirror IconTextButton: slots 0 and 2 are kept, colors shifts from slot 3
            // to slot 4, and the constant marks the later slots static.
            androidx.compose.material3.h_2.a(onClick, buttonModifier, true, shape, colors, null, padding,
                    interactionSource,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-2319709, new ButtonTextSlot(text, 1), composer), composer,
                    dirty2 & 0xe | 0x36db0000 | dirty2 & 0x380 | dirty2 << 3 & 0xe000);
            // The restart lambda below captures this variable, so after a full composition it
            // re-invokes with enabled set to true, while on a skipped pass it carries the caller's
            // value.
            enabled = true;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SmallIconButtonLambda(onClick, modifier, enabled, colors, text, $changed));
        }
    }

    /**
     * Composes a bar through TopAppBarsBridge.a, with the title rendered by TextLabelComposable,
     * the navigation icon by TopAppBarIconLambda and the optional action by TopAppBarActionLambda.
     * $default bit 1 defaults colors to contentColors and bit 6 defaults action to null. Whenever
     * defaults are evaluated, the insets are taken from bottomInsetsPadding.
     */
    public static final void ScaffoldTopBar(androidx.compose.ui.Modifier modifier, TopAppBarColors colors, WindowInsets windowInsets,
            String title, TopAppBarIconInfo navigationIcon, TopAppBarIconInfo action, androidx.compose.runtime.Composer $composer,
            int $changed, int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-222097531);
        // ORing in 6 marks slot 0 static, so the modifier is never compared and never prevents
        // skipping.
        int dirty = $changed | 6;
        int colorsFlag;
        TopAppBarColors currentColors;
        // A defaulted colors argument is flagged unchanged (16) rather than static. The defaults
        // branch later clears its bits with ~0x70, so the callee treats the computed colours as
        // uncertain.
        if (($default & 2) == 0) {
            currentColors = colors;
            if (composer.changed(colors)) {
                colorsFlag = 32;
            } else {
                colorsFlag = 16;
            }
        } else {
            currentColors = colors;
            colorsFlag = 16;
        }
        // 0xc80 sets slot 2 to unchanged (0x80) and slot 3 to static (0xc00) without comparing
        // them, while title and navigationIcon are compared into slots 4 and 5.
        int dirty1 = dirty | colorsFlag | 0xc80 | (composer.changed(title) ? 16384 : 8192)
                | (composer.changed(navigationIcon) ? 131072 : 65536);
        int actionDefault = $default & 0x40;
        int dirty2;
        TopAppBarIconInfo currentAction;
        if (actionDefault != 0) {
            dirty2 = dirty1 | 0x180000;
            currentAction = action;
        } else {
            currentAction = action;
            dirty2 = dirty1 | (composer.changed(action) ? 1048576 : 524288);
        }
        androidx.compose.ui.Modifier currentModifier;
        WindowInsets currentInsets;
        if ((0x92493 & dirty2) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentInsets = windowInsets;
        } else {
            // startDefaults and endDefaults bracket the default evaluation, which lets the
            // composer report through getDefaultsInvalid on a later pass whether values computed
            // here can still be used.
            composer.startDefaults();
            int dirty3;
            // A set bit 0 in $changed while the composer's defaults are still valid means the
            // default expressions are not run again. The group is skipped to its end, the passed
            // values are kept, and the bits of parameters whose defaults would have been computed
            // are cleared so callees compare them.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears slot 1 only when colors was defaulted, and slot 2 (insets) in every case,
                // which mirrors what the defaults branch below clears.
                dirty3 = (($default & 2) != 0 ? dirty2 & ~0x70 : dirty2) & ~0x380;
                currentModifier = modifier;
                currentInsets = windowInsets;
            } else {
                if (($default & 2) != 0) {
                    float colorsDefault = TopAppBarDefaultsBridge.a;
                    currentColors = contentColors(composer);
                    dirty2 &= ~0x70;
                }
                float insetsDefault = TopAppBarDefaultsBridge.a;
                androidx.compose.foundation.layout.OnlyInsets padding = bottomInsetsPadding(composer);
                dirty3 = dirty2 & ~0x380;
                currentModifier = androidx.compose.ui.Modifier.Companion;
                if (actionDefault != 0) {
                    currentAction = null;
                }
                currentInsets = padding;
            }
            composer.endDefaults();
            // Only the colours' bits are forwarded: shifting by 15 carries slot 1 here to slot 6,
            // where currentColors sits in this call. The constant marks the three lambdas and the
            // modifier static, which leaves the 0.0F and insets slots for the callee to compare.
            androidx.compose.material3.TopAppBarsBridge.a(
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1754382166, new TextLabelComposable(title, 1), composer),
                    currentModifier,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1624517588, new TopAppBarIconLambda(navigationIcon, 1),
                            composer),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-908165227, new TopAppBarActionLambda(currentAction, 9), composer), 0.0F,
                    currentInsets, currentColors, composer, dirty3 << 15 & 0x380000 | 0xc00db6, 16);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ScaffoldTopBarLambda(currentModifier, currentColors, currentInsets, title,
                    navigationIcon, currentAction, $changed, $default));
        }
    }

    /**
     * Draws through CircularProgressIndicatorBridge.a with the modifier, colour, stroke width,
     * track colour and stroke cap, passing 0.0F as the last value. $default bit 0 defaults the
     * modifier to Modifier.Companion. Bit 1 defaults the colour to ColorTokens.indicatorColor()
     * resolved through ColorSchemeBridge.c.
     */
    public static final void ColoredSurface(androidx.compose.ui.Modifier modifier, long color, float strokeWidth,
            long trackColor, int strokeCap, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(763616388);
        int modifierDefault = $default & 1;
        int dirty;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = $changed | (composer.changed(modifier) ? 4 : 2);
        }
        int colorFlag;
        // The colour is compared only when it is not defaulted. A defaulted colour reads as
        // unchanged (16) and is recomputed in the defaults branch, after which its bits are
        // cleared with ~0x70.
        if (($default & 2) == 0 && composer.changed(color)) {
            colorFlag = 32;
        } else {
            colorFlag = 16;
        }
        // 0x2480 marks slots 2, 3 and 4 (strokeWidth, trackColor, strokeCap) unchanged without
        // comparing them, so only the modifier, the colour and bit 0 decide skipping.
        int dirty1 = dirty | colorFlag | 0x2480;
        if ((dirty1 & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int dirty2;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // ~0xff80 clears slots 2-4, so CircularProgressIndicatorBridge.a compares those
                // three values itself.
                dirty2 = (($default & 2) != 0 ? dirty1 & ~0x70 : dirty1) & ~0xff80;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (($default & 2) != 0) {
                    float strokeDefault = ProgressIndicatorDefaultsBridge.a;
                    color = androidx.compose.material3.ColorSchemeBridge.c(ColorTokens.indicatorColor(), composer);
                    dirty1 &= ~0x70;
                }
                strokeWidth = ProgressIndicatorDefaultsBridge.a;
                trackColor = androidx.compose.ui.graphics.u_2.f;
                strokeCap = ProgressIndicatorDefaultsBridge.b;
                dirty2 = dirty1 & ~0xff80;
            }
            composer.endDefaults();
            // 0xfffe forwards slots 0 to 4 and drops bit 0; the trailing 0.0F argument gets no
            // bits.
            CircularProgressIndicatorBridge.a(currentModifier, color, strokeWidth, trackColor, strokeCap, 0.0F, composer, 0xfffe & dirty2);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ColoredSurfaceLambda(currentModifier, color, strokeWidth, trackColor, strokeCap, $changed,
                    $default));
        }
    }

    /**
     * Draws a painter with the foundation Image, passing null as its content description, alpha
     * 1.0F, and the given modifier, alignment, content scale and colour filter. $default bits 2-5
     * default these to Modifier.Companion, Alignment.Center, ContentScale.Fit and no colour
     * filter. Bit 1 covers the slot of the null description.
     */
    public static final void PainterImage(androidx.compose.ui.graphics.painter.Painter painter,
            androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment,
            androidx.compose.ui.layout.ContentScale contentScale, androidx.compose.ui.graphics.ColorFilter colorFilter,
            boolean enabled, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-548642935);
        // The painter is compared by identity on every call, and the result is ORed with whatever
        // the caller reports for slot 0.
        int dirty = (composer.changedInstance(painter) ? 4 : 2) | $changed;
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composer.changed(null) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int alignmentDefault = $default & 8;
        androidx.compose.ui.Alignment currentAlignment;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
            currentAlignment = alignment;
        } else if (($changed & 0xc00) == 0) {
            currentAlignment = alignment;
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        } else {
            currentAlignment = alignment;
        }
        int contentScaleDefault = $default & 0x10;
        androidx.compose.ui.layout.ContentScale currentContentScale;
        if (contentScaleDefault != 0) {
            dirty |= 0x6000;
            currentContentScale = contentScale;
        } else if (($changed & 0x6000) == 0) {
            currentContentScale = contentScale;
            dirty |= composer.changed(contentScale) ? 16384 : 8192;
        } else {
            currentContentScale = contentScale;
        }
        int colorFilterDefault = $default & 0x20;
        int dirty1;
        androidx.compose.ui.graphics.ColorFilter currentColorFilter;
        if (colorFilterDefault != 0) {
            dirty1 = dirty | 0x30000;
            currentColorFilter = colorFilter;
        } else {
            currentColorFilter = colorFilter;
            dirty1 = dirty | (composer.changed(colorFilter) ? 131072 : 65536);
        }
        // 0x180000 marks slot 6 static without any comparison, so that slot never blocks skipping.
        int dirty2 = dirty1 | 0x180000;
        if ((0x92493 & dirty2) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            currentModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : currentModifier;
            if (alignmentDefault != 0) {
                currentAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
            }
            if (contentScaleDefault != 0) {
                currentContentScale = androidx.compose.ui.layout.ContentScale.Companion.getFit();
            }
            if (colorFilterDefault != 0) {
                currentColorFilter = null;
            }
            composer.startReplaceGroup(1035133656);
            composer.endReplaceGroup();
            // Slots 0-4 pass through as they are, because painter, description, modifier,
            // alignment and content scale hold the same positions in Image. The colour filter's
            // bits move from slot 5 to slot 6, past the literal alpha.
            androidx.compose.foundation.ImageKt.Image(painter, null, currentModifier, currentAlignment, currentContentScale,
                    1.0F, currentColorFilter, composer, 0xfffe & dirty2 | dirty2 << 3 & 0x380000, 0);
            enabled = true;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ImageLambda(painter, currentModifier, currentAlignment, currentContentScale,
                    currentColorFilter, enabled, $changed, $default));
        }
    }

    /**
     * Draws an ImageBitmap centred, with ContentScale.Fit, full alpha and no colour filter, using
     * a painter that DreamInputIntentFactory.create builds from the bitmap. It opens a replace
     * group, not a restart group, so it has no skip test and registers no restarter.
     */
    public static final void TintedIcon(androidx.compose.ui.graphics.ImageBitmap bitmap,
            androidx.compose.runtime.Composer $composer) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startReplaceGroup(-206646099);
        androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
        composer.startReplaceGroup(-1018386052);
        composer.endReplaceGroup();
        // The painter is cached in the composer. It is rebuilt and stored only when the bitmap
        // differs from the one stored last or the slot is still empty, so an unchanged bitmap
        // keeps the same painter object across passes.
        boolean changed = composer.changed(bitmap);
        Object painter = composer.rememberedValue();
        if (changed || painter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            painter = DreamInputIntentFactory.create(bitmap, 1);
            composer.updateRememberedValue(painter);
        }
        androidx.compose.foundation.ImageKt.Image((androidx.compose.ui.graphics.painter.Painter) painter, null,
                androidx.compose.ui.Modifier.Companion, center, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 1.0F, null, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * Composes an item through NavigationRailItemBridge.a whose icon comes from
     * ChipIconLambda(iconRes, 1) and whose label comes from TextLabelComposable(label, 0). Clicks
     * go through a remembered SelectableOnClick built from selected and onClick. When defaults are
     * evaluated, the colours are rebuilt from the colour scheme and enabled and showIndicator are
     * set to true.
     */
    public static final void SelectableChip(boolean selected, UnitAction onClick, int iconRes,
            androidx.compose.ui.Modifier modifier, boolean enabled, String label, boolean showIndicator, NavigationRailItemColorValues colors,
            androidx.compose.runtime.Composer $composer, int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(720553807);
        // selected, onClick, modifier and label are compared on every pass. Enabled, showIndicator
        // and slot 8 are preset static and slot 7 (colours) unchanged, while iconRes in slot 2
        // relies only on the caller's bits.
        int dirty = $changed | (composer.changed(selected) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 2048 : 1024) | 0x6000 | (composer.changed(label) ? 131072 : 65536) | 0x6580000;
        NavigationRailItemColorValues currentColors;
        if ((0x2492493 & dirty) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentColors = colors;
        } else {
            composer.startDefaults();
            int dirty1;
            // As in ScaffoldTopBar, a set bit 0 with valid defaults keeps the passed colours. The
            // colours' slot is cleared on both paths so that the callee compares them.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty1 = dirty & 0xfe3fffff;
                currentColors = colors;
            } else {
                ProvidableCompositionLocal colorScheme = androidx.compose.material3.ColorSchemeBridge.a;
                long selectedSource = androidx.compose.material3.ColorSchemeValues.m(composer.consume(colorScheme));
                long unselectedSource = androidx.compose.material3.ColorSchemeValues.m(composer.consume(colorScheme));
                long borderSource = androidx.compose.material3.ColorSchemeValues.h(composer.consume(colorScheme));
                long labelSource = androidx.compose.material3.ColorSchemeValues.s(composer.consume(colorScheme));
                long iconSource = androidx.compose.material3.ColorSchemeValues.s(composer.consume(colorScheme));
                // The two disabled colours are derived from the last two sources through u_2.b
                // with 0.38F, before any fallback. Each of the seven values is then tested
                // separately against 16 and replaced by the matching field, a to g, of the
                // NavigationRailItemColorValues obtained from h_2.g.
                long disabledLabelSource = androidx.compose.ui.graphics.u_2.b(labelSource, 0.38F);
                long disabledIconSource = androidx.compose.ui.graphics.u_2.b(iconSource, 0.38F);
                NavigationRailItemColorValues defaults = androidx.compose.material3.h_2.g(
                        composer.consume(colorScheme));
                // 16 marks an unspecified colour, which falls back to the defaults
                long selectedColor = selectedSource == 16L ? defaults.a : selectedSource;
                long unselectedColor = unselectedSource == 16L ? defaults.b : unselectedSource;
                long borderColor = borderSource == 16L ? defaults.c : borderSource;
                long labelColor = labelSource == 16L ? defaults.d : labelSource;
                long iconColor = iconSource == 16L ? defaults.e : iconSource;
                // These two tests are written with != and the operands swapped, but they apply the
                // same rule as the lines above: for example, a disabled label value of 16 takes
                // defaults.f.
                long disabledLabelColor = disabledLabelSource != 16L ? disabledLabelSource : defaults.f;
                long disabledIconColor = disabledIconSource != 16L ? disabledIconSource : defaults.g;
                currentColors = new NavigationRailItemColorValues(selectedColor, unselectedColor, borderColor, labelColor, iconColor,
                        disabledLabelColor, disabledIconColor);
                // Masking with 0xfe3fffff clears bits 22-24, which is slot 7, so the callee
                // compares the colours built here.
                dirty1 = dirty & 0xfe3fffff;
                enabled = true;
                showIndicator = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1633490746);
            // The toggle is rebuilt when slot 0 holds exactly 4 (selected differed), when slot 1
            // holds exactly 32 (onClick differed) or when the slot is empty. Otherwise the stored
            // SelectableOnClick is reused, so an unchanged pair keeps the same toggle object.
            int selectedFlags = dirty1 & 0xe;
            int invalid = (selectedFlags == 4 ? 1 : 0) | ((dirty1 & 0x70) == 32 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new androidx.compose.foundation.selection.SelectableOnClick(selected, onClick);
                composer.updateRememberedValue(remembered);
            }
            UnitAction toggle = (UnitAction) remembered;
            composer.endReplaceGroup();
            // In the callee's flags, selected keeps slot 0 and modifier keeps slot 3. The icon and
            // label lambdas, enabled, showIndicator and slot 8 are marked static, and the toggle
            // and colours carry no bits, so the callee compares them.
            NavigationRailItemBridge.a(selected, toggle,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-860352041, new ChipIconLambda(iconRes, 1), composer),
                    modifier, enabled,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1730698586, new TextLabelComposable(label, 0), composer),
                    showIndicator, currentColors, composer,
                    dirty1 & 0x1c00 | (selectedFlags | 0x30180) | 0x6186000);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SwitchXComposable(selected, onClick, iconRes, modifier, enabled, label, showIndicator,
                    currentColors, $changed));
        }
    }

    /**
     * Forwards to U0.a with a modifier, container and content colours, tonal elevation, window
     * insets and a content lambda. When defaults are evaluated, the colours come from scheme
     * members F and s and the elevation from BottomAppBarDefaultsBridge.a. The insets come from
     * the system-bar insets limited by OnlyInsets to the sides value built there.
     */
    public static final void BottomAppBar(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor,
            float tonalElevation, WindowInsets windowInsets, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer $composer, int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(290283146);
        // Only the modifier is compared; 0x2490 marks slots 1-4 unchanged. The content lambda's
        // slot 5 relies on the caller's bits alone, so if the caller leaves it at zero, the skip
        // test fails and the body runs.
        int dirty = $changed | (composer.changed(modifier) ? 4 : 2) | 0x2490;
        WindowInsets currentInsets;
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentInsets = windowInsets;
        } else {
            composer.startDefaults();
            int dirty1;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // ~0xfff0 clears slots 1 to 4 on this path and the next, so U0.a compares the
                // colours, elevation and insets itself.
                dirty1 = dirty & ~0xfff0;
                currentInsets = windowInsets;
            } else {
                ProvidableCompositionLocal colorScheme = androidx.compose.material3.ColorSchemeBridge.a;
                containerColor = androidx.compose.material3.ColorSchemeValues.F(composer.consume(colorScheme));
                contentColor = androidx.compose.material3.ColorSchemeValues.s(composer.consume(colorScheme));
                tonalElevation = BottomAppBarDefaultsBridge.a;
                androidx.compose.foundation.layout.WindowInsets systemBars = androidx.compose.foundation.layout.WindowInsets_androidKt.getSystemBars(androidx.compose.foundation.layout.WindowInsets.Companion, composer, 6);
                int sides = androidx.compose.foundation.layout.k_2.f | 0x20;
                androidx.compose.foundation.layout.OnlyInsets padding = new androidx.compose.foundation.layout.OnlyInsets(systemBars,
                        sides);
                dirty1 = dirty & ~0xfff0;
                currentInsets = padding;
            }
            composer.endDefaults();
            // 0x7fffe forwards slots 0-5 with bit 0 dropped, which matches the positions of the
            // six arguments.
            U0.a(modifier, containerColor, contentColor, tonalElevation, currentInsets, content, composer,
                    dirty1 & 0x7fffe);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SliderSlotComposable(modifier, containerColor, contentColor, tonalElevation, currentInsets,
                    content, $changed));
        }
    }

    /**
     * Lays out a screen through ScaffoldBridge.a after calling SetLightSystemBars with the
     * container colour. $default bits 0-3 default the modifier to Modifier.Companion and the top
     * bar, bottom bar and snackbar host to SlotHolderC's first, second and third empty contents.
     * Bit 7 derives the content colour from the container colour via ColorSchemeBridge.a. Bit 8
     * builds the content insets from the system bars. When defaults are evaluated, the floating
     * action button becomes SlotHolderC.fourthEmptyContent and fabPosition becomes 2.
     */
    public static final void ScaffoldLayout(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 topBar, kotlin.jvm.functions.Function2 bottomBar,
            kotlin.jvm.functions.Function2 snackbarHost, kotlin.jvm.functions.Function2 floatingActionButton, int fabPosition, long containerColor,
            long contentColor, WindowInsets contentWindowInsets, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(1775325826);
        int modifierDefault = $default & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int topBarDefault = $default & 2;
        kotlin.jvm.functions.Function2 currentTopBar;
        if (topBarDefault != 0) {
            dirty |= 0x30;
            currentTopBar = topBar;
        } else if (($changed & 0x30) == 0) {
            currentTopBar = topBar;
            dirty |= composer.changedInstance(topBar) ? 32 : 16;
        } else {
            currentTopBar = topBar;
        }
        int bottomBarDefault = $default & 4;
        kotlin.jvm.functions.Function2 currentBottomBar;
        if (bottomBarDefault != 0) {
            dirty |= 0x180;
            currentBottomBar = bottomBar;
        } else if (($changed & 0x180) == 0) {
            currentBottomBar = bottomBar;
            dirty |= composer.changedInstance(bottomBar) ? 256 : 128;
        } else {
            currentBottomBar = bottomBar;
        }
        int snackbarHostDefault = $default & 8;
        kotlin.jvm.functions.Function2 currentSnackbarHost;
        if (snackbarHostDefault != 0) {
            dirty |= 0xc00;
            currentSnackbarHost = snackbarHost;
        } else if (($changed & 0xc00) == 0) {
            currentSnackbarHost = snackbarHost;
            dirty |= composer.changedInstance(snackbarHost) ? 2048 : 1024;
        } else {
            currentSnackbarHost = snackbarHost;
        }
        // 0x16000 marks slot 4 (the action button) static and slot 5 (fabPosition) unchanged
        // without comparing them. The two colours land in slots 6 and 7 and are compared, the
        // content colour only when it is not defaulted.
        int dirty1 = dirty | 0x16000 | (composer.changed(containerColor) ? 1048576 : 524288)
                | (($default & 0x80) == 0 && composer.changed(contentColor) ? 8388608 : 4194304);
        int insetsFlag;
        WindowInsets currentInsets;
        if (($default & 0x100) == 0) {
            currentInsets = contentWindowInsets;
            if (composer.changed(contentWindowInsets)) {
                insetsFlag = 67108864;
            } else {
                insetsFlag = 33554432;
            }
        } else {
            currentInsets = contentWindowInsets;
            insetsFlag = 33554432;
        }
        int dirty2 = dirty1 | insetsFlag;
        androidx.compose.ui.Modifier currentModifier;
        kotlin.jvm.functions.Function2 currentFab;
        // Skipping needs slots 0-9 to be unchanged or static, including the content lambda's slot
        // 9, which only the caller's bits fill.
        if ((dirty2 & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentFab = floatingActionButton;
        } else {
            composer.startDefaults();
            int dirty3;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On the path that skips defaults, fabPosition's slot is cleared, and so are the
                // content colour's and the insets' slots when those were defaulted, which matches
                // what the defaults branch clears.
                int skipped = dirty2 & ~0x70000;
                if (($default & 0x80) != 0) {
                    skipped = dirty2 & 0xfe38ffff;
                }
                currentFab = floatingActionButton;
                dirty3 = ($default & 0x100) != 0 ? skipped & 0xf1ffffff : skipped;
                currentModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if (topBarDefault != 0) {
                    currentTopBar = SlotHolderC.firstEmptyContent;
                }
                if (bottomBarDefault != 0) {
                    currentBottomBar = SlotHolderC.secondEmptyContent;
                }
                if (snackbarHostDefault != 0) {
                    currentSnackbarHost = SlotHolderC.thirdEmptyContent;
                }
                androidx.compose.runtime.internal.ComposableLambda defaultFab = SlotHolderC.fourthEmptyContent;
                dirty3 = dirty2 & ~0x70000;
                // containerColor has no $default bit and always holds the caller's value, so a
                // defaulted content colour follows whatever container colour was passed.
                if (($default & 0x80) != 0) {
                    contentColor = androidx.compose.material3.ColorSchemeBridge.a(containerColor, composer);
                    dirty3 = 0xfe38ffff & dirty2;
                }
                // The insets union the system-bar insets with the b field of
                // CurrentWindowInsets.e(composer). The replace group wraps these reads in a region
                // that exists only when bit 8 is set.
                if (($default & 0x100) != 0) {
                    composer.startReplaceGroup(-1758770212);
                    androidx.compose.foundation.layout.WindowInsets systemBars = androidx.compose.foundation.layout.WindowInsets_androidKt.getSystemBars(androidx.compose.foundation.layout.WindowInsets.Companion, composer, 6);
                    WeakHashMap insetsCache = WindowInsetsHolders.v;
                    androidx.compose.foundation.layout.WindowInsets extraInsets = androidx.compose.foundation.layout.CurrentWindowInsets
                            .e(composer).b;
                    androidx.compose.foundation.layout.UnionedInsets combinedInsets = new androidx.compose.foundation.layout.UnionedInsets(
                            systemBars, extraInsets);
                    composer.endReplaceGroup();
                    dirty3 &= 0xf1ffffff;
                    currentInsets = combinedInsets;
                    currentFab = defaultFab;
                    fabPosition = 2;
                } else {
                    fabPosition = 2;
                    currentFab = defaultFab;
                }
            }
            composer.endDefaults();
            // SetLightSystemBars keeps its colour in slot 0, so containerColor's bits are moved
            // from slot 6 (bits 19-21) down 18 places to bits 1-3 and masked with 0xe, which lets
            // it skip when the colour is unchanged.
            SetLightSystemBars(containerColor, composer, dirty3 >> 18 & 0xe);
            // 0x7ffffffe passes all ten slots with bit 0 dropped, because ScaffoldBridge.a takes
            // its arguments in the same order as this function.
            ScaffoldBridge.a(currentModifier, currentTopBar, currentBottomBar, currentSnackbarHost, currentFab, fabPosition,
                    containerColor, contentColor, currentInsets, content, composer, 0x7ffffffe & dirty3);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SliderXLayoutComposable(currentModifier, currentTopBar, currentBottomBar,
                    currentSnackbarHost, currentFab, fabPosition, containerColor, contentColor, currentInsets, content,
                    $changed, $default));
        }
    }

    /**
     * Uses isLightColor to decide whether the colour counts as light. Inside an activity window,
     * it then launches a remembered effect built from a WindowInsetsControllerCompat for the
     * window and the current view, together with that flag. The effect is keyed on the colour.
     */
    public static final void SetLightSystemBars(long color, androidx.compose.runtime.Composer $composer, int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(1992030709);
        // Bits 0-1 equal 2 only when the colour's slot is unchanged or static and bit 0 is clear.
        // The body is bypassed only then, and only while the composer is skipping; a zero slot in
        // $changed triggers a fresh comparison first.
        if (((($changed & 6) == 0 ? (composer.changed(color) ? 4 : 2) | $changed : $changed) & 3) != 2 || !composer.getSkipping()) {
            boolean light = isLightColor(color, composer);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Activity activity = (Activity) composer.consume(androidx.activity.compose.LocalActivityKt.getLocalActivity());
            Window window;
            // Without an activity window there are no system bars to adjust
            if (activity == null || (window = activity.getWindow()) == null) {
                // The restart group opened above has to be closed on every exit, so this early
                // return ends it itself and registers a restarter, with 0 where the normal exit
                // passes 1, instead of falling through to the shared ending below.
                androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((kotlin.jvm.functions.Function2) new SetLightSystemBarsLambda($changed, 0, color));
                }
                return;
            }
            // A new controller is created for the activity window and the composition's View each
            // time the body runs.
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
            androidx.compose.ui.graphics.u_2 key = new androidx.compose.ui.graphics.u_2(color);
            composer.startReplaceGroup(-1633490746);
            // The remembered effect lambda is rebuilt when the controller instance or the light
            // flag differs from what is stored, or when the slot is still empty.
            boolean invalid = composer.changedInstance(controller) | composer.changed(light);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ScaffoldXKt$SetLightSystemBars$1$1(controller, light, null);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) remembered;
            composer.endReplaceGroup();
            // LaunchedEffect restarts only when its key, the boxed colour, changes. A new effect
            // lambda for the same colour is stored but does not restart a running effect.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(key, effect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SetLightSystemBarsLambda($changed, 1, color));
            return;
        }
    }

    /**
     * Renders text through s2.b and appends an alpha modifier read from DisabledAlpha.local when
     * enabled is false. Parameter state spans two words: $changed holds slots 0-9 and $changed1
     * the later ones. $default has one bit per parameter across both, for example bit 13 for
     * maxLines and bit 17 for enabled.
     */
    public static final void StyledText(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize,
            androidx.compose.ui.text.font.FontWeight fontWeight, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.ui.text.TextStyle style,
            boolean enabled, androidx.compose.runtime.Composer $composer, int $changed, int $changed1, int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-1355348678);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The colour's slot is filled only when the caller left it at zero. A defaulted colour
        // reads as unchanged (128) and is replaced in the defaults branch by the local content
        // colour.
        if (($changed & 0x180) == 0) {
            int colorFlag;
            if (($default & 4) == 0 && composer.changed(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        int fontSizeDefault = $default & 8;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        // Slot 4 is set static without any comparison. The same bits are part of 0x36000 when
        // fontWeight is defaulted, so both paths set them.
        int dirty1 = dirty | 0x6000;
        int fontWeightDefault = $default & 0x20;
        androidx.compose.ui.text.font.FontWeight currentFontWeight;
        if (fontWeightDefault != 0) {
            dirty1 = 0x36000 | dirty;
            currentFontWeight = fontWeight;
        } else if (($changed & 0x30000) == 0) {
            currentFontWeight = fontWeight;
            dirty1 |= composer.changed(fontWeight) ? 131072 : 65536;
        } else {
            currentFontWeight = fontWeight;
        }
        // 0x6d80000 sets slots 6, 7 and 8 static without comparing them; when the decoration is
        // defaulted, 0x36d80000 adds slot 9 as well.
        int dirty2 = dirty1 | 0x6d80000;
        int decorationDefault = $default & 0x200;
        androidx.compose.ui.text.style.TextDecoration currentDecoration;
        if (decorationDefault != 0) {
            dirty2 = dirty1 | 0x36d80000;
            currentDecoration = textDecoration;
        } else if ((0x30000000 & $changed) == 0) {
            currentDecoration = textDecoration;
            dirty2 |= composer.changed(textDecoration) ? 536870912 : 268435456;
        } else {
            currentDecoration = textDecoration;
        }
        // The second word starts from $changed1 with its slot 0 forced static. Overflow, maxLines
        // and minLines fill slots 1, 3 and 4, and slots 2 and 5 are preset static. Style uses slot
        // 6 and enabled slot 7.
        int dirty3 = $changed1 | 6;
        int overflowDefault = $default & 0x800;
        if (overflowDefault != 0) {
            dirty3 = $changed1 | 0x36;
        } else if (($changed1 & 0x30) == 0) {
            dirty3 |= composer.changed(overflow) ? 32 : 16;
        }
        int dirty4 = dirty3 | 0x180;
        int maxLinesDefault = $default & 0x2000;
        int dirty5;
        if (maxLinesDefault != 0) {
            dirty5 = dirty3 | 0xd80;
        } else {
            dirty5 = ($changed1 & 0xc00) == 0 ? dirty4 | (composer.changed(maxLines) ? 2048 : 1024) : dirty4;
        }
        int minLinesDefault = $default & 0x4000;
        if (minLinesDefault != 0) {
            dirty5 |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            dirty5 |= composer.changed(minLines) ? 16384 : 8192;
        }
        int dirty6 = dirty5 | 0x30000;
        if (($changed1 & 0x180000) == 0) {
            dirty6 |= ($default & 0x10000) == 0 && composer.changed(style) ? 1048576 : 524288;
        }
        int enabledDefault = $default & 0x20000;
        if (enabledDefault != 0) {
            dirty6 |= 0xc00000;
        } else if (($changed1 & 0xc00000) == 0) {
            dirty6 |= composer.changed(enabled) ? 8388608 : 4194304;
        }
        androidx.compose.ui.text.TextStyle currentStyle;
        // Both words must pass: the first test checks bit 0 and slots 0-9, and the second checks
        // its own bit 0 and slots 0-7.
        if ((dirty2 & 0x12492493) == 306783378 && (dirty6 & 0x492493) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentStyle = style;
        } else {
            composer.startDefaults();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentStyle = style;
                // With defaults skipped, the colour's slot in the first word and the style's slot
                // 6 in the second are cleared when those were defaulted, just as the defaults
                // branch below clears them.
                dirty2 = ($default & 4) != 0 ? dirty2 & ~0x380 : dirty2;
                dirty6 = ($default & 0x10000) != 0 ? dirty6 & ~0x380000 : dirty6;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = companion;
                }
                if (($default & 4) != 0) {
                    // A defaulted colour is read from LocalContentColor and its slot cleared, so
                    // s2.b compares the value it receives.
                    color = androidx.compose.ui.graphics.u_2.a(composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                    dirty2 &= ~0x380;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnits.unspecified;
                }
                androidx.compose.ui.text.style.TextDecoration decoration = null;
                if (fontWeightDefault != 0) {
                    currentFontWeight = null;
                }
                lineHeight = TextUnits.unspecified;
                if (decorationDefault == 0) {
                    decoration = currentDecoration;
                }
                // A defaulted overflow becomes 2, a defaulted maxLines becomes Integer.MAX_VALUE
                // and a defaulted minLines becomes 1.
                overflow = overflowDefault != 0 ? 2 : overflow;
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                // A defaulted style is read from the s2.a composition local, and its second-word
                // slot 6 is cleared so that s2.b compares it.
                if (($default & 0x10000) != 0) {
                    currentStyle = (androidx.compose.ui.text.TextStyle) composer.consume(s2.a);
                    dirty6 &= ~0x380000;
                } else {
                    currentStyle = style;
                }
                if (enabledDefault != 0) {
                    softWrap = true;
                    enabled = true;
                } else {
                    softWrap = true;
                }
                currentDecoration = decoration;
                letterSpacing = lineHeight;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1114964577);
            androidx.compose.ui.Modifier alphaModifier = !enabled
                    ? androidx.compose.ui.draw.AlphaKt.alpha(companion, ((Number) composer.consume(DisabledAlpha.local)).floatValue())
                    : companion;
            composer.endReplaceGroup();
            // The caller's modifier comes first, and the alpha step, or the no-op companion, is
            // appended after it.
            androidx.compose.ui.Modifier textModifier = currentModifier.then(alphaModifier);
            // In the flags for s2.b, text and colour keep slots 0 and 2 of the first word. The
            // modifier's slot is dropped because textModifier is derived, and the other slots move
            // up one place through the shift by three. dirty2 >> 27 & 0xe carries the first word's
            // slot 9 into slot 0 of the second word, whose own slots shift up one in the same way.
            int shifted = dirty2 << 3;
            int shifted1 = dirty6 << 3;
            s2.b(text, textModifier, color, fontSize, currentFontWeight, letterSpacing, currentDecoration, lineHeight,
                    overflow, softWrap, maxLines, minLines, currentStyle, composer,
                    dirty2 & 0x38e | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000
                    | shifted & 0xe000000 | shifted & 0x70000000,
                    shifted1 & 0x380 | (dirty2 >> 27 & 0xe | shifted1 & 0x70) | shifted1 & 0x1c00 | shifted1 & 0xe000
                    | shifted1 & 0x70000 | shifted1 & 0x380000 | shifted1 & 0x1c00000, 8);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new TextLabelLambda(text, currentModifier, color, fontSize, currentFontWeight, letterSpacing,
                    currentDecoration, lineHeight, overflow, softWrap, maxLines, minLines, currentStyle, enabled,
                    $changed, $changed1, $default));
        }
    }

    /**
     * Shows the icon of a TopAppBarIconInfo through ActionIcons.ActionIcon, tinted with the
     * current LocalContentColor and wired to the same object's onClick.
     */
    public static final void LabelText(TopAppBarIconInfo windowInfo, androidx.compose.runtime.Composer $composer, int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(243926106);
        // windowInfo is compared on every call. The body is bypassed only when its slot reads
        // unchanged or static, bit 0 is clear and the composer is skipping.
        if ((((composer.changed(windowInfo) ? 4 : 2) | $changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionIcons.ActionIcon(windowInfo.getIcon(), null,
                    androidx.compose.ui.graphics.u_2.a(composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor())), false, null,
                    windowInfo.getOnClick(), composer, 0, 26);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new androidx.compose.foundation.layout.LabelTextRestart(windowInfo, $changed, 6));
        }
    }

    /**
     * Composes a bar through TopAppBarsBridge.c from the caller's title lambda, a
     * ComposableSlotLambda(4) and the actions rendered by ItemsListLambda(actions, 1). The bar's
     * modifier is k_2.v applied to the modifier and insets. When defaults are evaluated, the
     * modifier, colours and insets become Modifier.Companion, contentColors and
     * bottomInsetsPadding.
     */
    public static final void BottomBarWithContent(androidx.compose.runtime.internal.ComposableLambda title,
            androidx.compose.ui.Modifier modifier, TopAppBarColors colors, WindowInsets windowInsets, ImmutableList actions,
            androidx.compose.runtime.Composer $composer, int $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(-2145084548);
        androidx.compose.ui.Modifier currentModifier;
        TopAppBarColors currentColors;
        WindowInsets currentInsets;
        // Only actions is compared; 0x364b0 presets slots 1 to 5 as unchanged or static. The title
        // lambda's slot 0 comes from the caller's bits alone, so if the caller leaves it at zero,
        // the body runs.
        if ((($changed | 0x364b0 | (composer.changed(actions) ? 1048576 : 524288)) & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentColors = colors;
            currentInsets = windowInsets;
        } else {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentModifier = modifier;
                currentColors = colors;
                currentInsets = windowInsets;
            } else {
                float barDefault = TopAppBarDefaultsBridge.a;
                currentColors = contentColors(composer);
                androidx.compose.foundation.layout.OnlyInsets padding = bottomInsetsPadding(composer);
                currentModifier = androidx.compose.ui.Modifier.Companion;
                currentInsets = padding;
            }
            composer.endDefaults();
            androidx.compose.material3.TopAppBarsBridge.c(title,
                    androidx.compose.foundation.layout.k_2.v(currentModifier, currentInsets),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1311587446, new ComposableSlotLambda(4), composer),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-260125203, new ItemsListLambda(actions, 1), composer),
                    0.0F, currentInsets, currentColors, composer, 12586374);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ItemsSlotLambda(title, currentModifier, currentColors, currentInsets, actions, $changed));
        }
    }

    /**
     * Works like BottomBarWithContent, but the title is a string rendered by TextLabelComposable,
     * the navigation icon goes through TopAppBarIconLambda and the actions through
     * ItemsListLambda(…, 0). $default bits 0, 4, 5 and 6 default the modifier to
     * Modifier.Companion and the title, navigation icon and actions to null. Colours and insets
     * come from contentColors and bottomInsetsPadding whenever defaults are evaluated.
     */
    public static final void TitledBar(androidx.compose.ui.Modifier modifier, TopAppBarColors colors, WindowInsets windowInsets, String title,
            TopAppBarIconInfo navigationIcon, ImmutableList actions, androidx.compose.runtime.Composer $composer, int $changed,
            int $default) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startRestartGroup(927213824);
        int modifierDefault = $default & 1;
        int dirty;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = $changed | (composer.changed(modifier) ? 4 : 2);
        }
        // 0xc90 marks slots 1 and 2 unchanged and slot 3 static, so colors and windowInsets are
        // never compared here.
        int dirty1 = dirty | 0xc90;
        int titleDefault = $default & 0x10;
        int dirty2;
        String currentTitle;
        if (titleDefault != 0) {
            // 0x6c90 contains the 0xc90 presets plus a static title slot, so the presets survive
            // when the title is defaulted and dirty1 is bypassed.
            dirty2 = dirty | 0x6c90;
            currentTitle = title;
        } else {
            currentTitle = title;
            dirty2 = dirty1 | (composer.changed(title) ? 16384 : 8192);
        }
        int navigationDefault = $default & 0x20;
        int dirty3;
        TopAppBarIconInfo currentNavigation;
        if (navigationDefault != 0) {
            dirty3 = dirty2 | 0x30000;
            currentNavigation = navigationIcon;
        } else {
            currentNavigation = navigationIcon;
            dirty3 = dirty2 | (composer.changed(navigationIcon) ? 131072 : 65536);
        }
        int actionsDefault = $default & 0x40;
        int dirty4;
        ImmutableList currentActions;
        if (actionsDefault != 0) {
            dirty4 = dirty3 | 0x180000;
            currentActions = actions;
        } else {
            currentActions = actions;
            dirty4 = dirty3 | (composer.changed(actions) ? 1048576 : 524288);
        }
        TopAppBarColors currentColors;
        WindowInsets currentInsets;
        if ((dirty4 & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentColors = colors;
            currentInsets = windowInsets;
        } else {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentInsets = windowInsets;
                currentColors = colors;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                }
                float barDefault = TopAppBarDefaultsBridge.a;
                currentColors = contentColors(composer);
                androidx.compose.foundation.layout.OnlyInsets padding = bottomInsetsPadding(composer);
                if (titleDefault != 0) {
                    currentTitle = null;
                }
                if (navigationDefault != 0) {
                    currentNavigation = null;
                }
                if (actionsDefault != 0) {
                    currentInsets = padding;
                    currentActions = null;
                } else {
                    currentInsets = padding;
                }
            }
            composer.endDefaults();
            androidx.compose.material3.TopAppBarsBridge.c(
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-639355196, new TextLabelComposable(currentTitle, 1),
                            composer),
                    androidx.compose.foundation.layout.k_2.v(currentModifier, currentInsets),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1118271942, new TopAppBarIconLambda(currentNavigation, 8),
                            composer),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1821125905, new ItemsListLambda(currentActions, 0),
                            composer),
                    0.0F, currentInsets, currentColors, composer, 12586374);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new TitledBarRestarter(currentModifier, currentColors, currentInsets, currentTitle, currentNavigation,
                    currentActions, $changed, $default));
        }
    }

    /**
     * Returns the given modifier followed by a drawWithContent step, attached to the modifier that
     * GraphicsCalls.p builds from Modifier.Companion. The drawing is delegated to a
     * SliderEdgeFadeDrawer made from 24 and the scroll state. It is a plain function without a
     * composer, and it creates a new drawer object on every call.
     */
    public static androidx.compose.ui.Modifier withGradientBackground(androidx.compose.ui.Modifier modifier, ScrollableState scrollState) {
        return modifier.then(androidx.compose.ui.draw.DrawModifierKt.drawWithContent(androidx.compose.ui.graphics.GraphicsCalls.p(androidx.compose.ui.Modifier.Companion,
                0.0F, 0.0F, 0.0F, null, 458751), (kotlin.jvm.functions.Function1) new SliderEdgeFadeDrawer(24, scrollState)));
    }

    /**
     * Builds the default insets used by ScaffoldTopBar, BottomBarWithContent and TitledBar: the
     * TopAppBarDefaultsBridge.a insets unioned with the b field of
     * CurrentWindowInsets.e(composer), then limited by OnlyInsets to the sides in k_2.f | 0x10. It
     * runs in a replace group and returns a new object on each call rather than a remembered one.
     */
    public static final androidx.compose.foundation.layout.OnlyInsets bottomInsetsPadding(
            androidx.compose.runtime.Composer $composer) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startReplaceGroup(1885399620);
        float barDefault = TopAppBarDefaultsBridge.a;
        WindowInsets barInsets = TopAppBarDefaultsBridge.a(composer);
        WeakHashMap insetsCache = WindowInsetsHolders.v;
        androidx.compose.foundation.layout.WindowInsets extraInsets = androidx.compose.foundation.layout.CurrentWindowInsets.e(composer).b;
        androidx.compose.foundation.layout.UnionedInsets combinedInsets = new androidx.compose.foundation.layout.UnionedInsets(barInsets,
                extraInsets);
        int sides = androidx.compose.foundation.layout.k_2.f | 0x10;
        androidx.compose.foundation.layout.OnlyInsets padding = new androidx.compose.foundation.layout.OnlyInsets(combinedInsets,
                sides);
        composer.endReplaceGroup();
        return padding;
    }

    /**
     * Decides whether a colour counts as light. It weights three channel values read from the
     * colour by 0.299, 0.587 and 0.114 and tests whether one minus that sum is below 0.5, that is,
     * whether the sum exceeds 0.5.
     */
    public static final boolean isLightColor(long color, androidx.compose.runtime.Composer $composer) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startReplaceGroup(-1347930322);
        // Weighted luminance of the colour channels
        double redPart = androidx.compose.ui.graphics.u_2.h(color) * 0.299;
        double redGreenPart = androidx.compose.ui.graphics.u_2.g(color) * 0.587 + redPart;
        // Example: with all three channel values at 0.6, the sum is 0.6 and 1 - 0.6 = 0.4 < 0.5,
        // so the colour is light. At exactly 0.5, the test 0.5 < 0.5 fails and the colour counts
        // as dark.
        boolean light = 1 - (androidx.compose.ui.graphics.u_2.e(color) * 0.114 + redGreenPart) < 0.5;
        composer.endReplaceGroup();
        return light;
    }

    /**
     * Builds TopAppBarColors from the colour scheme through TopAppBarDefaultsBridge.b. The first
     * two arguments use scheme member p and the last four use member q. titleColor only saves the
     * fourth value so it can be passed again as the sixth.
     */
    public static final TopAppBarColors contentColors(androidx.compose.runtime.Composer $composer) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        composer.startReplaceGroup(-565888833);
        ProvidableCompositionLocal colorScheme;
        long titleColor;
        TopAppBarColors colors = TopAppBarDefaultsBridge.b(
                androidx.compose.material3.ColorSchemeValues.p(composer.consume(colorScheme = androidx.compose.material3.ColorSchemeBridge.a)),
                androidx.compose.material3.ColorSchemeValues.p(composer.consume(colorScheme)),
                androidx.compose.material3.ColorSchemeValues.q(composer.consume(colorScheme)),
                titleColor = androidx.compose.material3.ColorSchemeValues.q(composer.consume(colorScheme)),
                androidx.compose.material3.ColorSchemeValues.q(composer.consume(colorScheme)), titleColor);
        composer.endReplaceGroup();
        return colors;
    }
}
