/*
 * A three-argument function object that serves as the composable content of a dialog destination;
 * invoke draws ConfirmOptionSheet with the stored handler and index.
 */
package routes;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

import com.kizitonwose.calendar.compose.yearcalendar.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of a confirmation sheet's dialog destination (the diary's leave confirmation): the
 * sheet whose answer the handler posts back as the result of the given kind (1, leaving).
 */
public final class ConfirmSheetContent implements Function3<Object, Object, Object, Object> {
    public final DialogResultHandler handler;
    public final int index;

    public ConfirmSheetContent(DialogResultHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public Object invoke(Object entry, Object composer, Object changed) {
        // The entry and the incoming flags are not passed on; the sheet always gets flags 0.
        ComposeHelpers.ConfirmOptionSheet(handler, index, (Composer) composer, 0);
        // Function3 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
