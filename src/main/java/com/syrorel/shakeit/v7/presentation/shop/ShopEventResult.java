/*
 * A shop event that holds a single final int code, fixed when it is constructed.
 */
package com.syrorel.shakeit.v7.presentation.shop;

public final class ShopEventResult extends ShopEvent
{
	public final int code;
	
	public ShopEventResult(int code)
	{
		this.code = code;
	}
}
