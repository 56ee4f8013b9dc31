/*
 * Touch listener whose answer never depends on the event: it returns the fixed consumeTouch, so
 * true swallows every touch and false lets normal handling go on.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {
	public final boolean consumeTouch;
	
	public ConstantTouchListener(boolean consumeTouch) {
		this.consumeTouch = consumeTouch;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return this.consumeTouch;
	}
}
