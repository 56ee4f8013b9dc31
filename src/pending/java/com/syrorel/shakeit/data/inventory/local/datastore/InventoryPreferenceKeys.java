package com.syrorel.shakeit.data.inventory.local.datastore;

import androidx.datastore.preferences.core.e_2;

import kotlin.collections.EmptySet;

import preference.KeyWithDefault;

/**
 * Holds the preference keys for the inventory store; the item set falls back to an empty set when
 * nothing is stored.
 */
public abstract class InventoryPreferenceKeys {
    public static final e_2 ticketQuantityKey;
    public static final KeyWithDefault inventoryItemsKey;

    static {
        EmptySet emptySet = EmptySet.INSTANCE;
        ticketQuantityKey = new e_2("ticketQuantity");
        inventoryItemsKey = new KeyWithDefault(new e_2("inventoryItems"), emptySet);
    }
}
