/*
 * Adapts a three-argument callback into a composable call on a stored DialogResultHandler. The
 * arguments are cast to Modifier, Composer and Number, but only the Composer is forwarded, and
 * both branches pass 0 as the changed value. Kind 0 hands the handler to c_2.e. Every other kind
 * calls AppUiHelpers.MoodPickerDialog.
 */
package app.calendar3;

import androidx.compose.runtime.Composer;
import androidx.databinding.AppUiHelpers;

import app.navigation.args.Modifier;
import app.ui.DialogResultHandler;

import functions.DialogContent;

import kotlin.Unit;

public final class CalendarFunction3 implements DialogContent {
    public final DialogResultHandler content;
    public final int kind;

    public CalendarFunction3(DialogResultHandler moodPickerContent, int kind) {
        this.kind = kind;
        this.content = moodPickerContent;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch(this.kind) {

            case 0 -> {

                // The cast still runs, so a first argument that is not a Modifier throws even
                // though the modifier is never passed on.
                Modifier modifier = (Modifier)object;
                Composer composer = (Composer)object2;
                ((Number)object3).intValue();
                com.kizitonwose.calendar.compose.yearcalendar.c_2.e(this.content, composer, 0);
                return Unit.INSTANCE;
            }
            default -> {

                Modifier modifier = (Modifier)object;
                Composer composer = (Composer)object2;
                ((Number)object3).intValue();
                AppUiHelpers.MoodPickerDialog(this.content, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
