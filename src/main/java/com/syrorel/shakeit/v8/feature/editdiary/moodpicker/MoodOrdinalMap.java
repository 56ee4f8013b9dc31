/*
 * Builds a lookup table once, at class load, from Mood ordinal to a case number from 1 to 6 for
 * switch statements over Mood.
 */
package com.syrorel.shakeit.v8.feature.editdiary.moodpicker;

import com.syrorel.shakeit.data.database.model.Mood;

/** Maps each Mood constant to its case index in switch statements. */
public abstract class MoodOrdinalMap {
    public static final int[] $SwitchMap$com$syrorel$shakeit$data$database$model$Mood;

    static {
        // The array is sized from Mood.values(), so every current ordinal has a slot, and any
        // constant not listed below keeps 0.
        int[] ordinals = new int[Mood.values().length];
        // Each assignment has its own try, so a constant missing from Mood at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and the rest are still filled. For
        // example, the slot at Good's ordinal ends up holding 2.
        try {
            ordinals[Mood.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mood.Good.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mood.Happy.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mood.Angry.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mood.Depressed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Mood.Sad.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$data$database$model$Mood = ordinals;
    }
}
