/*
 * A no-argument action whose invoke returns the result of
 * ShakeItBillingClient$getConnectionFlow$1.createConnectionFlow().
 */
package com.syrorel.shakeit.v7.billing;

import action.UnitAction;

public final class ConnectionFlowSupplier implements UnitAction {

	public ConnectionFlowSupplier() {
		super();
	}

	@Override
	public final Object invoke() {
		return ShakeItBillingClient$getConnectionFlow$1.createConnectionFlow();
	}

}
