/*
 * Builds a table from each Mood constant's ordinal to a switch case label, numbered 1 to 6 from
 * Normal to Sad, so that a switch over Mood can branch on an int.
 */
package app.callbacks2;

import com.syrorel.shakeit.data.database.model.Mood;

public abstract class MoodSwitchMap {
    // Maps each Mood ordinal to its switch case label.
    public static final int[] $SwitchMap$com$syrorel$shakeit$data$database$model$Mood;

    static {
        // The array is sized from values(), so every ordinal present fits. A constant that gets no
        // label stays 0, which matches no case.
        int[] caseLabels = new int[Mood.values().length];
        try {
            // NoSuchFieldError arises when the Mood class loaded at run time lacks that constant.
            // Catching it skips just that label.
            caseLabels[Mood.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseLabels[Mood.Good.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseLabels[Mood.Happy.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseLabels[Mood.Angry.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseLabels[Mood.Depressed.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseLabels[Mood.Sad.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$syrorel$shakeit$data$database$model$Mood = caseLabels;
    }
}
