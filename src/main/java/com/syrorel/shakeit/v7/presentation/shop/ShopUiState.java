package com.syrorel.shakeit.v7.presentation.shop;

/**
 * Marker interface with no members for shop UI state types.
 */
public interface ShopUiState
{
}
