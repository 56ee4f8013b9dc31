/*
 * Empty abstract base for shop events; ShopEventCode and ShopEventResult extend it.
 */
package com.syrorel.shakeit.v7.presentation.shop;

public abstract class ShopEvent
{
}
