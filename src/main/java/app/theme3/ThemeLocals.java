/*
 * Supplies the calendar theme to composable content. AppTheme picks a color scheme from the
 * requested ThemeColor and the system night mode. ThemedContent then installs that scheme and a
 * spacing value into composition locals, together with overscroll, touch-size, text-style and
 * density overrides, before running the content. Each function compares its inputs with the
 * previous composition to decide whether to skip. After its group ends, each registers a restart
 * block so the scope can rerun with the same arguments. Descendants read the colors and spacing
 * through the two static locals.
 */
package app.theme3;

import android.content.res.Configuration;

import androidx.compose.foundation.OverscrollKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.InteractiveComponentSizeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;

import app.ads.compose.ThemedComposeLambda;
import app.nativead.compose.ContentLambda;

import com.syrorel.shakeit.v7.compose.theme.ThemeColor;

import kotlin.NoWhenBranchMatchedException;


public abstract class ThemeLocals {

    /**
     * This local carries the CalendarColors passed to ThemedContent, whichever scheme that is.
     */
    public static final ProvidableCompositionLocal lightProvider = theme.AppThemeKt.getLocalAppColors();

    /**
     * This local carries the Spacing value rather than a color scheme.
     */
    public static final ProvidableCompositionLocal darkProvider = theme.AppThemeKt.getLocalAppTypography();

    public static final void ThemedContent(CalendarColors colorScheme, Spacing spacing, ComposableLambda content, Composer composer, int changed) {

        Composer composerImpl = (Composer)composer;

        composerImpl.startRestartGroup(134255154);
        // colorScheme contributes 4 if changed or 2 if not, and spacing contributes 32 or 16.
        // Skipping needs masked bits equal to 146 (0x80|0x10|0x02). The 0x80 bit can only come
        // from the caller's changed value. For example, AppTheme passes 384, and 384 & 0x93 is
        // 0x80; with both inputs unchanged, 0x80|16|2 gives 146.
        if (((changed | (composerImpl.changed(colorScheme) ? 4 : 2) | (composerImpl.changed(spacing) ? 32 : 16)) & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ProvidedValue lightScheme = lightProvider.provides(colorScheme);
            ProvidedValue darkScheme = darkProvider.provides(spacing);

            // Provides null as the overscroll factory for everything below this call.
            ProvidedValue ripple = OverscrollKt.getLocalOverscrollFactory().provides(null);
            // Turns off minimum interactive size enforcement for the content.
            ProvidedValue enabled = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement().provides(false);

            ProvidableCompositionLocal localTextStyle = TextKt.getLocalTextStyle();
            // The current text style is read before it is replaced, so contentDirection can derive
            // the new style from it.
            TextStyle textStyle = (TextStyle) composerImpl.consume(localTextStyle);

            ProvidedValue typography = localTextStyle.provides(ThemeTextStylesKt.contentDirection(textStyle));

            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());

            // Keep the current density but fix the font scale at 1
            Density densityScale = DensityKt.Density(density.getDensity(),1.0f);

            ProvidedValue densityProvided = CompositionLocalsKt.getLocalDensity().provides(densityScale);

            y_2.b(new ProvidedValue[]{lightScheme, darkScheme, ripple, enabled, typography, densityProvided}, content, composerImpl, 56);
        }

        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // The stored restart block keeps the original arguments and the caller's changed
        // value, not the bits computed above.
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> { ThemedContent(colorScheme, spacing, content, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }

    }

    public static final void AppTheme(ThemeColor theme, ComposableLambda content, Composer composer, int changed, int defaults) {

        Composer composerImpl = (Composer)composer;
        composerImpl.startRestartGroup(1657597001);
        int dirty;

        // Bit 0 of defaults means the caller left theme to its default. The theme slot is then
        // marked 6 without comparing it, and 6 & 0x13 is 2, so the skip test treats theme as
        // unchanged.
        if ((defaults & 0b1) != 0) {
            dirty = changed | 6;
        } else {
            // The ordinal is compared instead of the enum object, with -1 standing for null.
            int themeOrdinal = theme != null ? theme.ordinal() : -1;
            boolean themeChanged = composerImpl.changed(themeOrdinal);
            int themeFlag = themeChanged ? 4 : 2;
            dirty = themeFlag | changed;
        }
        // content is compared only when the caller's changed value has no verdict for it in bits
        // 0x30.
        if ((changed & 0x30) == 0) {
            int contentFlag = composerImpl.changedInstance(content) ? 32 : 16;
            dirty |= contentFlag;
        }

        // Mask 0x13 equal to 18 means theme is unchanged (2), content is unchanged (16) and
        // forcing bit 1 is clear. For example, changed 0 with both compares false gives 2|16 = 18.
        if ( (dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if ((defaults & 0b1) != 0) {
                // The AUTO default is applied only when the body runs. The restart block below
                // receives theme after this replacement, with defaults unchanged.
                theme = ThemeColor.AUTO;
            }
            Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());

            // uiMode masked with 0x30 equal to 0x20 is Configuration's night-mode-yes setting.
            boolean darkMode = (
                    (configuration.uiMode & 0x30) == 32 );

            // A null theme throws NullPointerException here, because the switch has no null case.
            // The default arm covers only constants other than AUTO, LIGHT and DARK.
            CalendarColors localSchema = switch(theme) {

                case AUTO -> darkMode ? ThemeSchemes.darkScheme : ThemeSchemes.lightScheme;

                case LIGHT -> ThemeSchemes.lightScheme;

                case DARK -> ThemeSchemes.darkScheme;

                default -> throw new NoWhenBranchMatchedException();
            };

            // The content is wrapped in a lambda remembered under a fixed key. Passing 384
            // supplies the 0x80 bit that ThemedContent's skip test requires.
            ThemedContent(
                    localSchema,
                    DefaultScope.emptyScope,
                    ComposableLambdaCalls.rememberComposableLambda(
                            -578712274,
                            new ContentLambda(content, 5),
                            composerImpl),
                    composerImpl,
                    384
            );

        }

        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block reruns AppTheme with the original changed and defaults values.
            scope.updateScope((kotlin.jvm.functions.Function2) new ThemedComposeLambda(theme, content, changed, defaults, 2));
        }

    }

}
