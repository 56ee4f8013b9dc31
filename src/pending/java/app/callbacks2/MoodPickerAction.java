/*
 * Opens the diary editor's mood picker dialog by navigating to its route. Both kinds navigate in
 * the same way, with the same u_2 argument.
 */
package app.callbacks2;

import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions;

import functions.UnitAction;

import kotlin.Unit;
import kotlin.text.u_2;

public final class MoodPickerAction implements UnitAction {
    public final int kind;
    public final EditDiaryActions owner;

    public MoodPickerAction(EditDiaryActions owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.state.navController.navigate("edit_diary/mood_picker_dialog", new u_2(25));
                break;
            default:
                owner.state.navController.navigate("edit_diary/mood_picker_dialog", new u_2(25));
                break;
        }
        // Unit is returned because UnitAction's invoke declares an Object result.
        return Unit.INSTANCE;
    }
}
