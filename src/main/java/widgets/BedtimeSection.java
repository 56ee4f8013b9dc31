/*
 * render adds no group or check of its own. Every argument, including the caller's changed flags,
 * reaches BedtimeSectionContent unchanged, so those flags must be computed for that function's
 * parameters.
 */
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeSuccessState;

import components.EditAlarmSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The edit screen's bedtime section for a caller that passes the composer (ScreenContent kind 2). */
public final class BedtimeSection {
    private BedtimeSection() {
    }

    public static void render(BedtimeSuccessState state, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionsKt.BedtimeSectionContent(state, onClick, modifier, composer, changed);
    }
}
