/*
 * Abstract ResultReceiver base built with no Handler; RESULT_OK is zero.
 */
package io.adrop.ads;

import android.os.Parcel;
import android.os.ResultReceiver;

public abstract class ActionResultReceiver extends ResultReceiver {
	public static final int RESULT_OK = 0;

	protected ActionResultReceiver() {
		super((android.os.Handler) null);
	}
}
