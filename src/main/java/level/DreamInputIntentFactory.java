/*
 * Forwards the level section call to EditAlarmSectionCalls.levelItem, passing its state, listener,
 * modifier, composer and change bits on unchanged.
 */
package level;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;
import com.syrorel.shakeit.v8.feature.editalarm.main.SpecialLevelUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls;

/** The edit-alarm level section under the name the lowered body calls it by. */
public final class DreamInputIntentFactory {
    /**
     * A holder of one static method, so it is never instantiated.
     */
    private DreamInputIntentFactory() {
    }

    /**
     * Must be called during composition, since it hands the caller's composer to the composable it
     * wraps.
     */
    public static void levelItem(SpecialLevelUiState state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionCalls.levelItem(state, listener, modifier, composer, changed);
    }
}
