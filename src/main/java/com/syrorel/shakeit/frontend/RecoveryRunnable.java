/*
 * A Runnable that calls RecoveryHelper.recover() each time it runs, so recovery can be posted as a
 * task.
 */
package com.syrorel.shakeit.frontend;

import recovery.RecoveryHelper;

public final class RecoveryRunnable implements Runnable {
	public RecoveryRunnable() {
		super();
	}

	@Override
	public final void run() {
		final var absorbing = BroadcastFaultHandler.absorbing;
		RecoveryHelper.recover();
	}

}
