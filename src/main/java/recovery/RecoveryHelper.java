/*
 * Two stateless static helpers: one inspects a throwable's cause chain, and the other re-enters
 * the main message loop.
 */
package recovery;

import android.os.Looper;

/**
 * Decides which uncaught faults the app's broadcast fault handler may absorb, and keeps the main
 * thread running after one was absorbed there.
 */
public final class RecoveryHelper {
	private RecoveryHelper() {
	}

	/**
	 * True when the fault, or one of its causes, is the system failing to deliver a broadcast to
	 * this process (RemoteServiceException$CannotDeliverBroadcastException, a hidden platform class
	 * matched by name).
	 */
	public static boolean isAbsorbable(Throwable throwable) {
		// Walks getCause until null, and stops early when a throwable is its own cause, so that
		// case does not loop forever.
		for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
			// Matching the end of the class name finds the class whatever its package or enclosing
			// class.
			if (t.getClass().getName().endsWith("CannotDeliverBroadcastException")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The absorbed fault ended the main thread's message loop: on the main thread the loop is
	 * entered again so the process keeps handling its messages. Elsewhere there is nothing to do.
	 */
	public static void recover() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Looper.loop();
		}
	}
}
