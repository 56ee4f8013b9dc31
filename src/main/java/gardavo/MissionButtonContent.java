/*
 * Composable content lambda for a mission button. It draws MissionPickerContent for the stored
 * mission and selection, or skips the group when nothing needs redrawing.
 */
package gardavo;

import androidx.compose.runtime.Composer;

import app.gardavo.MissionPickerContent;

import com.syrorel.shakeit.v8.core.type.Mission;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A mission button's content: the mission picker's row for the mission, highlighted when selected. */
public final class MissionButtonContent implements Function2<Composer, Integer, Unit> {
    public final boolean selected;
    public final Mission mission;

    public MissionButtonContent(boolean selected, Mission mission) {
        this.selected = selected;
        this.mission = mission;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 together with a skipping composer is Compose's test that nothing
        // changed; in that case the whole group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fresh content object is built on each run and called with changed 0.
            new MissionPickerContent(selected, mission).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
