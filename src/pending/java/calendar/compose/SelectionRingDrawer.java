/*
 * Draw callback that paints a filled shape in the selected or unselected color, then a ring
 * element whose position follows progressState. Both states are read on every invoke, so a change
 * in either is picked up at the next draw. Sizes and offsets are passed as two floats packed into
 * one long.
 */
package calendar.compose;

import functions.Callback;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.e_2;
import androidx.compose.ui.graphics.drawscope.g_2;
import androidx.compose.ui.n_2;

import kotlin.Unit;

public final class SelectionRingDrawer implements Callback {
   public final b0_2 selectedState;
   public final long selectedColor;
   public final long unselectedColor;
   public final long ringColor;
   public final float ringSpacing;
   public final V0_2 progressState;

   public SelectionRingDrawer(b0_2 selectedState, long selectedColor, long unselectedColor, long ringColor, float ringSpacing, V0_2 progressState) {
      this.selectedState = selectedState;
      this.selectedColor = selectedColor;
      this.unselectedColor = unselectedColor;
      this.ringColor = ringColor;
      this.ringSpacing = ringSpacing;
      this.progressState = progressState;
   }

   @Override
   public final Object invoke(Object p1) {
      e_2 scope = (e_2) p1;
      long fillColor;
      if(((Boolean)this.selectedState.getValue()).booleanValue()) {
         fillColor = this.selectedColor;
      } else {
         fillColor = this.unselectedColor;
      }

      float radius = scope.b0(360);
      // Both halves of the packed value hold the same radius.
      long packedRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
      scope.i0(fillColor, 0L, n_2.i(scope.f(), 0L), packedRadius, g_2.b);
      float spacingPx = scope.b0(this.ringSpacing);
      float progress = ((Number)this.progressState.getValue()).floatValue();
      // Half of the height stored in the low bits of the packed size.
      float centerY = Float.intBitsToFloat((int) (scope.f() & 0xffffffffL)) / 2;
      // The high half holds progress and the low half holds centerY; for example, progress 40 and
      // height 100 give the bits of 40.0 and 50.0.
      long packedOffset = (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
      n_2.l(spacingPx, 120, this.ringColor, packedOffset, scope);
      return Unit.INSTANCE;
   }
}
