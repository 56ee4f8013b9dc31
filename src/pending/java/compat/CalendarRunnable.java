/*
 * Runs one of two actions chosen by kind. Kind 0 passes position to the listener stored in the
 * target ListenerHolder's backCallback, if that listener is set. Any other kind makes the target
 * MaterialCalendar's h smoothly scroll to position.
 */
package compat;

import com.google.android.material.datepicker.MaterialCalendar;

import callback.ListenerHolder;

import scroll.PositionListener;

public final class CalendarRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int position;

	/**
	 * Argument order is target, position, kind, which differs from the field order.
	 */
	public CalendarRunnable(Object calendarHelper, int index, int kind) {
		this.kind = kind;
		this.target = calendarHelper;
		this.position = index;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				// The cast assumes target is a ListenerHolder whenever kind is 0. Any other object
				// throws ClassCastException.
				PositionListener positionListener = (PositionListener) ((ListenerHolder) target).backCallback;
				if (positionListener != null) {
					positionListener.notifyPosition(this.position);
				}
				return;
			default:
				((MaterialCalendar) target).h.smoothScrollToPosition(this.position);
				return;
		}
	}
}
