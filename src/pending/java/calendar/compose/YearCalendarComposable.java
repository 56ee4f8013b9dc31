/*
 * Captures five arguments at construction and, each time invoke runs with a Composer, replays them
 * through c_2.b in the same order, then returns Unit.
 */
package calendar.compose;

import functions.BiCallback;
import functions.UnitAction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Recomposes the year calendar with the captured arguments.
 */
public final class YearCalendarComposable implements BiCallback {
   public final String label;
   public final boolean enabled;
   public final UnitAction calendarConfig;
   public final int changed;
   /**
    * Passed through unchanged as the last argument, unlike changed, which has bit 1 set before it
    * is passed.
    */
   public final int flags;

   public YearCalendarComposable(String label, boolean enabled, UnitAction calendarConfig, int changed, int flags) {
      this.label = label;
      this.enabled = enabled;
      this.calendarConfig = calendarConfig;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Only the first argument is used; the second is ignored.
      Composer composer = (Composer) p1;
      // Setting bit 1 of the changed flags forces recomposition of this call.
      com.kizitonwose.calendar.compose.yearcalendar.c_2.b(this.label, this.enabled, this.calendarConfig, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
      return Unit.INSTANCE;
   }
}
