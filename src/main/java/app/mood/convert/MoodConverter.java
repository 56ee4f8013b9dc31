/*
 * Turns a stored int back into its Mood by comparing it with each constant's getValue in a fixed
 * order and returning the first match.
 */
package app.mood.convert;

import com.syrorel.shakeit.data.database.model.Mood;

public final class MoodConverter {
    public static Mood fromValue(int value) {
        if (value == Mood.Normal.getValue()) {
            return Mood.Normal;
        } else if (value == Mood.Good.getValue()) {
            return Mood.Good;
        } else if (value == Mood.Happy.getValue()) {
            return Mood.Happy;
        } else if (value == Mood.Angry.getValue()) {
            return Mood.Angry;
        } else if (value == Mood.Depressed.getValue()) {
            return Mood.Depressed;
        } else if (value == Mood.Sad.getValue()) {
            return Mood.Sad;
        } else {
            // A value that matches no constant throws an IllegalArgumentException with no message,
            // so callers should pass only values taken from Mood.
            throw new IllegalArgumentException();
        }
    }
}
