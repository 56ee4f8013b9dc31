/*
 * Holds one int per Mission constant, indexed by ordinal: Shake's slot gets 1, Blow 2, Touch 3,
 * OneTouch 4 and Random 5, and the slots of any other constants stay 0.
 */
package com.syrorel.shakeit.feature.afteralarm;

import com.syrorel.shakeit.domain.alarm.model.Mission;

/* Maps each Mission ordinal to its branch index for a switch over Mission. */
public abstract class MissionOrdinalMap {
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$alarm$model$Mission;

    static {
        int[] is = new int[Mission.values().length];
        // Each write sits in its own NoSuchFieldError catch, so if one of these constants is
        // absent at run time only that slot stays 0 and class initialization still succeeds.
        try {
            is[Mission.Shake.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Mission.Blow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Mission.Touch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Mission.OneTouch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Mission.Random.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$domain$alarm$model$Mission = is;
    }
}
