/*
 * Captures fourteen settings screen values and handlers at construction. On invoke it forwards
 * them in the same order, together with the composer, to d_2.l, acting as a two-argument callback
 * around that call.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import kotlin.Unit;

public final class SettingScreenBody implements BiCallback {

    public final V0_2 showAdditionalItems;
    public final V0_2 adsLabel;
    public final Callback adsSection;
    public final V0_2 themeLabel;
    public final V0_2 versionLabel;
    public final UnitAction onAdsClick;

    public final Callback themeSection;

    public final Callback languageSection;

    public final Callback versionSection;

    public final UnitAction onThemeClick;
    public final UnitAction onLanguageClick;

    public final UnitAction onVersionClick;

    public final UnitAction onPrivacyClick;

    public final UnitAction onRefresh;

    /**
     * The changed argument is not kept; only the fourteen other arguments are stored, each in the
     * field of the same name.
     */
    public SettingScreenBody(
            V0_2 showAdditionalItems,
            V0_2 adsLabel,
            Callback adsSection,
            V0_2 themeLabel,
            V0_2 versionLabel,
            UnitAction onAdsClick,
            Callback themeSection,
            Callback languageSection,
            Callback versionSection,
            UnitAction onThemeClick,
            UnitAction onLanguageClick,
            UnitAction onVersionClick,
            UnitAction onPrivacyClick,
            UnitAction onRefresh,
            int changed
    ) {
        this.showAdditionalItems = showAdditionalItems;
        this.adsLabel = adsLabel;
        this.adsSection = adsSection;
        this.themeLabel = themeLabel;
        this.versionLabel = versionLabel;
        this.onAdsClick = onAdsClick;
        this.themeSection = themeSection;
        this.languageSection = languageSection;
        this.versionSection = versionSection;
        this.onThemeClick = onThemeClick;
        this.onLanguageClick = onLanguageClick;
        this.onVersionClick = onVersionClick;
        this.onPrivacyClick = onPrivacyClick;
        this.onRefresh = onRefresh;
    }

    /**
     * The changed argument of invoke is not read either: the flags passed on are y_2.K(1),
     * computed again on every call. composer must be an l_2, or the cast throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        l_2 $composer_1 = (l_2) composer;
        int $dirty = y_2.K(1);
        // The argument order must match d_2.l's parameter order exactly, because most of these
        // values share types. A swap between two of the four V0_2, four Callback or six UnitAction
        // values would still compile but pass the wrong value.
        io.reactivex.internal.observers.d_2.l(
                showAdditionalItems,
                adsLabel,
                adsSection,
                themeLabel,
                versionLabel,
                onAdsClick,
                themeSection,
                languageSection,
                versionSection,
                onThemeClick,
                onLanguageClick,
                onVersionClick,
                onPrivacyClick,
                onRefresh,
                $composer_1,
                $dirty);
        return Unit.INSTANCE;
    }
}
