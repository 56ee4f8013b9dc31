/*
 * Zero-argument action bound to an ActivityHolder that opens one of two screens, chosen by the
 * kind given at construction. Kind 0 starts dream input through DreamInputIntentFactory, and any
 * other kind starts DreamResultActivity for the date AttributeUtils.today() returns. Both paths
 * return Unit.
 */
package app.screen;

import android.app.Activity;

import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity;
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity;

import kotlin.Unit;

import kotlinx.datetime.LocalDate;

import launch.DreamInputIntentFactory;

import util.AttributeUtils;

public final class OpenActivityAction implements functions.UnitAction {
    public final int kind;
    public final ActivityHolder host;

    public OpenActivityAction(ActivityHolder host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ActivityHolder activityHolder = this.host;
        // Only 0 is matched explicitly, so 1, 2, -1 or any other value takes the result-screen
        // path.
        switch (kind) {
            case 0:
                Activity activity = activityHolder.activity;
                // The activity is read when the action runs, not when it is built, so a holder
                // whose activity is null by then makes the call do nothing.
                if (activity != null) {
                    int stability = DreamInputActivity.$stable;
                    DreamInputIntentFactory.start(activity);
                }
                return unit;
            default:
                Activity activity2 = activityHolder.activity;
                if (activity2 != null) {
                    int stability2 = DreamResultActivity.$stable;
                    LocalDate.Companion dateCompanion = LocalDate.Companion;
                    DreamResultActivity.Companion.start(activity2, AttributeUtils.today());
                }
                return unit;
        }
    }
}
