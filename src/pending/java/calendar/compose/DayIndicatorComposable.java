/*
 * Holds the arguments for an AppUiHelpers.ProgressBar call and repeats that call with the Composer
 * passed as the first argument of invoke.
 */
package calendar.compose;

import functions.BiCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.F_2;
import androidx.compose.ui.Modifier;
import androidx.databinding.AppUiHelpers;

import kotlin.Unit;

public final class DayIndicatorComposable implements BiCallback {
   public final q_2 modifier;
   public final F_2 brush;
   public final long color;
   public final float strokeWidth;

   public DayIndicatorComposable(q_2 modifier, F_2 brush, long color, float strokeWidth, int changed) {
      this.modifier = modifier;
      this.brush = brush;
      this.color = color;
      this.strokeWidth = strokeWidth;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // The flags are derived from the fixed value 49 (binary 110001) on every replay, not from
      // stored state.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
      AppUiHelpers.ProgressBar(this.modifier, this.brush, this.color, this.strokeWidth, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
