/*
 * Abstract Drawable base that also serves as a Drawable.Callback and ClockDialListener.
 */
package ui.clock;

import android.graphics.drawable.Drawable;

public abstract class ClockDrawableBase extends Drawable implements Drawable.Callback, ClockDialListener {
    public abstract void onChildDrawableChanged(Drawable who);
}
