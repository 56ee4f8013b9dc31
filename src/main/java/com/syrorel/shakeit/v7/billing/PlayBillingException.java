/*
 * Wraps a Play Billing response code and its debug message in an IllegalStateException whose
 * message reads like "code 2, message: text". The code is kept so callers can test it.
 */
package com.syrorel.shakeit.v7.billing;

import com.android.billingclient.api.BillingResult;

public final class PlayBillingException extends IllegalStateException {

	public static final int $stable = 8;

	private final int responseCode;

	public PlayBillingException(int responseCode, String message) {
		super("code " + responseCode + ", message: " + message);
		this.responseCode = responseCode;
	}

	public PlayBillingException(BillingResult billingResult) {
		this(billingResult.getResponseCode(), billingResult.getDebugMessage());
	}

	public final int getResponseCode() {
		return responseCode;
	}

	/**
	 * Returns true only for codes -1, 2 and 12. Every other code, including 0, returns false.
	 */
	public final boolean isRetryableConnectionFailure() {
		switch (responseCode) {
			case -1, 2, 12:
				return true;
			default:
				return false;
		}
	}

}
