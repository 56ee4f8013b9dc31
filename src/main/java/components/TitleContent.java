/*
 * Calls YearTitle with the composer and change mask passed straight through, adding nothing of its
 * own.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.TitleUiState;
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder;

/** The year-month picker's title (YearTitleKt.YearTitle) for lowered callers that pass the composer. */
public final class TitleContent {
    private TitleContent() {
    }

    public static void show(TitleUiState state, ValueHolder listener, Modifier modifier, Composer composer, int changed) {
        // The listener is the ValueHolder that the arrows' adjusters are given. A null modifier
        // becomes a plain Modifier in YearTitle.
        YearTitleKt.YearTitle(state, listener, modifier, composer, changed);
    }
}
