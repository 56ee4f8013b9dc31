/*
 * A shop event that carries one immutable int code, set once in the constructor.
 */
package com.syrorel.shakeit.v7.presentation.shop;

public final class ShopEventCode extends ShopEvent
{
	public final int code;
	
	public ShopEventCode(int code)
	{
		this.code = code;
	}
}
