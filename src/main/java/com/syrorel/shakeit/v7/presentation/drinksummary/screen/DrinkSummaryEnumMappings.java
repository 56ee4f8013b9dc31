/*
 * Maps enum ordinals to dense case numbers for switch statements: SUNDAY and SATURDAY get 1 and 2,
 * ML, USFLOZ and UKFLOZ get 1 to 3, and every other constant keeps the array default 0, which
 * sends it to a default case.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import kotlinx.datetime.DayOfWeek;

// Ordinal lookup tables used by switches over these enums.
public abstract class DrinkSummaryEnumMappings {
    public static final int[] $SwitchMap$kotlinx$datetime$DayOfWeek;
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$drink$model$LiquidVolumeUnit;

    static {
        int[] dayOfWeekMap = new int[DayOfWeek.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time leaves only
        // its own slot at 0 instead of stopping class initialization.
        try {
            dayOfWeekMap[DayOfWeek.SUNDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.SATURDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$datetime$DayOfWeek = dayOfWeekMap;
        int[] unitMap = new int[LiquidVolumeUnit.values().length];
        try {
            unitMap[LiquidVolumeUnit.ML.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[LiquidVolumeUnit.USFLOZ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[LiquidVolumeUnit.UKFLOZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$domain$drink$model$LiquidVolumeUnit = unitMap;
    }
}
