/*
 * Calls TimeSectionContent with the composer and change mask passed straight through, adding
 * nothing of its own.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.TimeSuccessState;

/** The edit screen's time section for a caller that passes the composer (ScreenContent kind 2). */
public final class TimeSection {
    private TimeSection() {
    }

    public static void render(TimeSuccessState state, Modifier modifier, Composer composer, int changed) {
        // A null modifier is allowed: TimeSectionContent uses a plain Modifier instead.
        EditAlarmSectionsKt.TimeSectionContent(state, modifier, composer, changed);
    }
}
