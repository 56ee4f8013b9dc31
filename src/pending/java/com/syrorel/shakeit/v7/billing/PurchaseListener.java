/*
 * Listens for purchase updates. For each purchase in the list, it calls G_2.B with the billing
 * client's scope and a new ShakeItBillingClient$billingClient$1$1$1 built from that client and
 * purchase.
 */
package com.syrorel.shakeit.v7.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.p_2;

import java.util.List;

import kotlinx.coroutines.G_2;

public final class PurchaseListener implements p_2 {

	public final ShakeItBillingClient billingClient;

	/**
	 * @param billingClient 결제처리
	 */
	public PurchaseListener(ShakeItBillingClient billingClient) {
		super();
		this.billingClient = billingClient;
	}

	@Override
	public final void a(g_2 billingResult, List<Purchase> purchases) {
		// A null list does nothing, and an empty list loops zero times. The billing result is not
		// read in this method.
		if (purchases != null) {
			for (Purchase purchase : purchases) {
				final var client = billingClient;
				// One call per purchase, made in list order, so three purchases give three calls.
				G_2.B(
								client.scope,
					/* context = */ null,
					/* start = */   null,
					new ShakeItBillingClient$billingClient$1$1$1(
													client,
						purchase,
						/* completion = */ null
					),
					/* mask = */    3
				);
			}
		}
	}

}
