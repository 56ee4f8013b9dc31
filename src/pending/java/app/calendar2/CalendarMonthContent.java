/*
 * Keeps the arguments of one DiaryEditorContent call in final fields, set once by the constructor,
 * so that invoke can repeat the call with whatever Composer it receives. Apart from casting it to
 * Integer, invoke ignores its changed argument, and it returns Unit.
 */
package app.calendar2;

import functions.BiCallback;
import functions.UnitAction;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.util.CommonUtils;

/**
 * Recomposition callback that calls DiaryEditorContent again with the captured states, sizes and
 * body.
 */
public final class CalendarMonthContent implements BiCallback {
   /**
    * Every field is passed unchanged to DiaryEditorContent, in the constructor's parameter order.
    */
   public final V0_2 monthState;
   public final V0_2 selectedState;
   public final V0_2 headerState;
   public final int rowCount;
   public final V0_2 dayState;
   public final V0_2 weekState;
   public final int width;
   public final int height;
   public final UnitAction bodyContent;

   /**
    * changedBits is accepted but not stored.
    */
   public CalendarMonthContent(
      V0_2 monthState,
      V0_2 selectedState,
      V0_2 headerState,
      int rowCount,
      V0_2 dayState,
      V0_2 weekState,
      int width,
      int height,
      UnitAction bodyContent,
      int changedBits
   ) {
      super();
      this.monthState = monthState;
      this.selectedState = selectedState;
      this.headerState = headerState;
      this.rowCount = rowCount;
      this.dayState = dayState;
      this.weekState = weekState;
      this.width = width;
      this.height = height;
      this.bodyContent = bodyContent;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A composer argument that is not a Composer throws ClassCastException here, before any
      // content runs.
      Composer composerArg = (Composer)composer;
      ((Integer)changed).getClass();
      // Flags come from the constant 1, not from any captured value.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      // The composer and the computed flags follow the captured values, as the last two arguments.
      CommonUtils.DiaryEditorContent(
         this.monthState, this.selectedState, this.headerState, this.rowCount, this.dayState, this.weekState, this.width, this.height,
         this.bodyContent, composerArg, flags
      );
      // Unit.INSTANCE fills the Object return that BiCallback requires.
      return Unit.INSTANCE;
   }
}
