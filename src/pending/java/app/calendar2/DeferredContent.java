/*
 * A composable callback with two modes, fixed by which constructor built it. Kind 0 renders
 * CommonUtils.CalendarStateContent from two state holders. Kind 1 renders Theme.AlarmTimeRow from
 * a colour, text, font style, pixel size and modifier. The int and object fields change meaning
 * with the mode, so invoke must read each field the way the matching constructor filled it.
 */
package app.calendar2;

import functions.BiCallback;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.misc.Theme;
import app.util.CommonUtils;

public final class DeferredContent implements BiCallback {
   public final int kind;
   public final int weight;
   public final Object payload;
   public final int rows;
   public final int columns;
   public final Object value;

   /**
    * In kind 0, columns holds the changed bits from the call site rather than a column count.
    */
   public DeferredContent(V0_2 payload, V0_2 value, int weight, int rows, int columns) {
      super();
      this.kind = 0;
      this.payload = payload;
      this.value = value;
      this.weight = weight;
      this.rows = rows;
      this.columns = columns;
   }

   /**
    * In kind 1, weight holds the colour, rows the font style, columns the pixel size, payload the
    * text and value the modifier.
    */
   public DeferredContent(int color, String text, int fontStyle, int pxSize, q_2 modifier, int alpha) {
      super();
      this.kind = 1;
      this.weight = color;
      this.payload = text;
      this.rows = fontStyle;
      this.columns = pxSize;
      this.value = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      V0_2 payloadState;
      V0_2 valueState;
      q_2 modifier;
      String text;
      Composer composerArg;
      int flags;
      switch (this.kind) {
         case 0:
            payloadState = (V0_2)this.payload;
            valueState = (V0_2)this.value;
            composerArg = (Composer)composer;
            ((Integer)changed).getClass();
            // Kind 0 sets the lowest bit on the stored bits in columns before updateChangedFlags,
            // the same way as the other header callbacks.
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.columns | 1);
            CommonUtils.CalendarStateContent(payloadState, valueState, this.weight, this.rows, composerArg, flags);
            break;
         default:
            text = (String)this.payload;
            modifier = (q_2)this.value;
            composerArg = (Composer)composer;
            ((Integer)changed).getClass();
            // Kind 1 ignores its stored fields here and always passes the constant 7 through
            // updateChangedFlags.
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
            // Here weight, rows and columns are used as colour, font style and size, matching the
            // second constructor.
            Theme.AlarmTimeRow(this.weight, text, this.rows, this.columns, modifier, composerArg, flags);
            break;
      }

      return Unit.INSTANCE;
   }
}
