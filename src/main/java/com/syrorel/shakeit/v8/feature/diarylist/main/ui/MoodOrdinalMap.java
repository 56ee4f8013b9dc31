/*
 * Builds a table indexed by Mood ordinal that gives six moods case numbers 1 to 6, in the order
 * Normal, Good, Happy, Angry, Depressed, Sad.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui;

import com.syrorel.shakeit.data.database.model.Mood;

public abstract class MoodOrdinalMap {
    public static final int[] $SwitchMap$com$syrorel$shakeit$data$database$model$Mood;

    static {
        // The table is sized to Mood.values(), so entries default to 0. Each try swallows
        // NoSuchFieldError for a constant not found at run time, leaving that entry 0 while the
        // rest still fill.
        int[] mapping = new int[Mood.values().length];
        try {
            mapping[Mood.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mood.Good.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mood.Happy.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mood.Angry.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mood.Depressed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mood.Sad.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$data$database$model$Mood = mapping;
    }
}
