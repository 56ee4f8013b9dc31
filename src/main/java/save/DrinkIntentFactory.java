/*
 * A static forwarder: saveButton hands all its arguments, composer and flags included, unchanged
 * to EditAlarmSectionCalls.saveButton.
 */
package save;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;
import com.syrorel.shakeit.v8.feature.editalarm.main.SaveUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls;

/** The edit-alarm save button under the name the lowered body calls it by. */
public final class DrinkIntentFactory {
    /**
     * Private, so no instance can be made; the class holds only the static method.
     */
    private DrinkIntentFactory() {
    }

    public static void saveButton(SaveUiState state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionCalls.saveButton(state, listener, modifier, composer, changed);
    }
}
