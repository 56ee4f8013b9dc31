/*
 * A static bridge that lets Java callers obtain the calendar's fling behaviour by passing the
 * composer along.
 */
package com.kizitonwose.calendar.compose;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/** The calendar's defaults under the name the optimizer gave them: `d` is the fling behaviour, snapping a page at a time when paged. */
public final class CalendarDefaultsCalls {
    private CalendarDefaultsCalls() {
    }

    public static FlingBehavior d(boolean isPaged, LazyListState state, Composer composer, int changed) {
        // The paged flag and the list state are forwarded, and the behaviour itself comes from the
        // library's defaults object.
        return CalendarDefaults.INSTANCE.flingBehavior(isPaged, state, composer, 0);
    }
}
