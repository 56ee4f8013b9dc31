/*
 * Pointer input handler that passes its scope to J0_2.f along with a MissionSelectionHandler built
 * over the two shared states.
 */
package calendar.compose;

import app.gardavo.MissionSelectionHandler;

import androidx.compose.foundation.gestures.J0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final b0_2 offsetState;
   public final b0_2 dragging;

   public DragGestureHandler(b0_2 offsetState, b0_2 dragging) {
      this.offsetState = offsetState;
      this.dragging = dragging;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      Object result = J0_2.f(scope, null, null, new MissionSelectionHandler(1, this.offsetState, this.dragging), continuation, 7);
      // When the call suspends, the COROUTINE_SUSPENDED marker is passed up so that the caller's
      // coroutine resumes later; a completed call yields Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED?result:Unit.INSTANCE;
   }
}
