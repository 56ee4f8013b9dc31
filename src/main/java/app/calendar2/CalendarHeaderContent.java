/*
 * A composable callback that captures the header's title and subtitle states, cell size and
 * content callback. When the composer calls it, it forwards all of them to
 * CommonUtils.MonthSummaryChart. The second argument holds the changed bits from the call site. It
 * is unboxed and ignored; the bits captured at construction are used instead.
 */
package app.calendar2;

import functions.BiCallback;
import functions.Callback;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.util.CommonUtils;

public final class CalendarHeaderContent implements BiCallback {
   public final State titleState;
   public final State subtitleState;
   public final float cellWidth;
   public final float cellHeight;
   public final Callback content;
   public final int changedBits;

   public CalendarHeaderContent(
      State titleState,
      State subtitleState,
      float cellWidth,
      float cellHeight,
      Callback content,
      int changedBits
   ) {
      super();
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.content = content;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerArg = (Composer)composer;
      ((Integer)changed).intValue();
      // The lowest bit is set on the stored changed bits before updateChangedFlags, and the result
      // is what the chart call receives as its flags.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      // The content callback is passed on as a one-argument Kotlin function, so the stored
      // Callback must also be a Function1 or the cast fails.
      CommonUtils.MonthSummaryChart(this.titleState, this.subtitleState, this.cellWidth, this.cellHeight, (kotlin.jvm.functions.Function1) this.content, composerArg, flags);
      return Unit.INSTANCE;
   }
}
