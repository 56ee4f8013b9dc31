/*
 * Holds nine static c_2 wrappers, each pairing a fixed integer key with one SettingItemContent
 * instance and false, so every item body is wrapped once and shared.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import androidx.compose.runtime.internal.c_2;

public abstract class SettingScreenComposables {
    /**
     * Field order does not follow index order: lambda1 wraps index 4 and lambda2 wraps index 0.
     * Look up the instance rather than assuming lambdaN matches index N-1.
     */
    public static final c_2 lambda1 = new c_2(1196263375, SettingItemContent.itemIconLambda, false);
    public static final c_2 lambda2 = new c_2(-103811699, SettingItemContent.sectionHeaderLambda, false);
    public static final c_2 lambda3 = new c_2(-1403886773, SettingItemContent.sectionSpacerLambda, false);
    public static final c_2 lambda4 = new c_2(1591005449, SettingItemContent.itemTitleLambda, false);
    public static final c_2 lambda5 = new c_2(290930375, SettingItemContent.itemSwitchLambda, false);
    public static final c_2 lambda6 = new c_2(937613389, SettingItemContent.versionLambda, false);
    public static final c_2 lambda7 = new c_2(-1859907796, SettingItemContent.sectionDividerLambda, false);
    public static final c_2 lambda8 = new c_2(1134984426, SettingItemContent.sectionLabelLambda, false);
    public static final c_2 lambda9 = new c_2(2151723, SettingItemContent.itemSubtitleLambda, false);
}
