/*
 * Supplies the bodies of the settings list items as shared DialogContent instances whose invoke
 * switches on a stored index. Every case first checks whether the call may be skipped and
 * otherwise draws its content. Indexes 0 and 2 through 7 make the same call, d_2.e($composer, 0).
 * Index 1 lays out a spacer sized from the theme spacing. Any other index passes a string resource
 * and a fixed text literal to d_2.n.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import functions.DialogContent;

import kotlin.Unit;

import theme.Spacing;
import theme.ThemeLocals;

/**
 * The static fields cover indexes 0 to 8, and SettingScreenComposables wraps each of them exactly
 * once.
 */
public final class SettingItemContent implements DialogContent {
    public static final SettingItemContent sectionHeaderLambda                        = new SettingItemContent(0);
    public static final SettingItemContent sectionSpacerLambda                        = new SettingItemContent(1);
    public static final SettingItemContent sectionDividerLambda                       = new SettingItemContent(2);
    public static final SettingItemContent sectionLabelLambda                         = new SettingItemContent(3);
    public static final SettingItemContent itemIconLambda                             = new SettingItemContent(4);
    public static final SettingItemContent itemTitleLambda                            = new SettingItemContent(5);
    public static final SettingItemContent itemSubtitleLambda                         = new SettingItemContent(6);
    public static final SettingItemContent itemSwitchLambda                           = new SettingItemContent(7);
    public static final SettingItemContent versionLambda                              = new SettingItemContent(8);

    /**
     * Chooses the branch in invoke; 8 and any value outside 0 to 7 go to the default branch.
     */
    public final int index;

    public SettingItemContent(int index) {
        this.index = index;
    }

    /**
     * The first argument is never read; in every branch composer is cast to l_2 and $changed to
     * Number, so arguments of other types throw ClassCastException.
     */
    @Override
    public Object invoke(Object $this$item, Object composer, Object $changed) {
        switch (index) {
            case 0: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                // Masking with 0x11 keeps bits 0 and 4 of $changed. A value of 16 (bit 4 set, bit
                // 0 clear) passes the test, so z() is asked. A value of 17 gives 17 and 0 gives 0,
                // and both go straight to drawing. When the test passes and z() returns true, Q()
                // is the only call made.
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    // Indexes 0, 2, 3, 4, 5, 6 and 7 all reach this identical call, so those items
                    // draw the same content.
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    r_2 currentComposer = (r_2) $composer;
                    // The spacing is read between W(37169337) and p(false). Its sectionSpacing
                    // field becomes the height passed to d0_2.e on the Modifier that k_2.d
                    // receives.
                    currentComposer.W(37169337);
                    Spacing spacing = (Spacing) currentComposer.j(ThemeLocals.LocalSpacing);
                    currentComposer.p(false);
                    float height = spacing.sectionSpacing;
                    k_2.d($composer, d0_2.e(Modifier.Companion, height));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.internal.observers.d_2.e($composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    // Of the static instances, only index 8 reaches this branch. It loads a
                    // resource string through StringResourceCalls.C and passes it to d_2.n
                    // together with a fixed literal, a null argument and the flags 432.
                    io.reactivex.internal.observers.d_2.n(StringResourceCalls.C($composer, 2131952183), "7.18.14", null, $composer, 432);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
