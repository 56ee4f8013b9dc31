/*
 * Checks that MoodConverter maps every stored int back to its Mood and rejects the rest.
 */
package app.mood.convert;

import static org.junit.Assert.assertEquals;

import com.syrorel.shakeit.data.database.model.Mood;
import org.junit.Test;

/** A diary entry's mood is stored as an int and read back through MoodConverter. */
public class MoodConverterTest {

    @Test
    public void everyStoredValueReadsBackAsItsMood() {
        // Looping over values() makes any Mood whose value the converter does not map fail this
        // test.
        for (Mood mood : Mood.values()) {
            assertEquals(mood, MoodConverter.fromValue(mood.getValue()));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aValueOfNoMoodIsRejected() {
        // The test relies on 6 being no Mood's value.
        MoodConverter.fromValue(6);
    }
}
