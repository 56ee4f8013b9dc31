/*
 * Two ways to pay: with a ticket, or by watching a rewarded ad. The entries list is built once.
 */
package com.syrorel.shakeit.v7.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayOption {

	/**
	 * 티켓 지불
	 */
	Ticket,

	/**
	 * 보상형 광고 노출
	 */
	RewardedAd,
	;

	public static EnumEntries getEntries() {
		return entries;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
