/*
 * Dispatches a dialog destination's content on the kind fixed at construction. Every branch
 * composes one dialog with the navigator and changed flags 0, ignoring the changed argument it
 * receives, and only kind 4 reads the back stack entry.
 */
package popup;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import app.ui.DialogResultHandler;
import app.ui.settings.PermissionScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of the initial popups' dialog destinations (the root graph builder registers one per
 * kind under initial_popup/...): the dialog that asks for what is missing, with the navigator that
 * hands its result back. Kind 0 exact alarms, 1 full-screen notifications, 2 a required update,
 * 3 an optional update, 4 the alarm notifications (the route's can_request_by_system argument), 5
 * drawing over other apps.
 */
public final class InitialPopupContent implements Function3<Object, Object, Object, Object> {
    public final DialogResultHandler navigator;
    /**
     * Values other than 0 to 4 all fall to the default branch.
     */
    public final int kind;

    public InitialPopupContent(DialogResultHandler navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry, Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 0:
                InitialPopupDialogsKt.ExactAlarmPermissionDialog(navigator, c, 0);
                break;
            case 1:
                com.facebook.imagepipeline.nativecode.ComposeUiHelpers.PermissionDialog(navigator, c, 0);
                break;
            case 2:
                InitialPopupDialogsKt.ForceUpdateDialog(navigator, c, 0);
                break;
            case 3:
                InitialPopupDialogsKt.OptionalUpdateDialog(navigator, c, 0);
                break;
            case 4:
                // The entry must be a NavBackStackEntry here, or the cast throws; the other kinds
                // never touch it.
                Bundle arguments = ((NavBackStackEntry) entry).getArguments();
                // Missing arguments or a missing key give false, since Bundle.getBoolean defaults
                // to false. For example, a route without can_request_by_system passes false.
                boolean canRequestBySystem = arguments != null && arguments.getBoolean("can_request_by_system");
                InitialPopupDialogsKt.NotificationPermissionDialog(navigator, canRequestBySystem, c, 0);
                break;
            default:
                PermissionScreens.INSTANCE.PermissionDialog(navigator, c, 0);
                break;
        }
        // Returns Unit so that Kotlin sees the function type's result.
        return Unit.INSTANCE;
    }
}
