/*
 * Holds the DataStore keys for inventory data: an integer key for the ticket quantity, and a
 * string-set entry for inventory items whose default is Kotlin's empty set.
 */
package com.syrorel.shakeit.data.inventory.local.datastore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.collections.EmptySet;

import preferences.PreferenceEntry;

public abstract class InventoryPreferenceKeys {
    public static final Preferences.Key<Integer> ticketQuantityKey;
    public static final PreferenceEntry inventoryItemsKey;

    static {
        EmptySet emptySet = EmptySet.INSTANCE;
        ticketQuantityKey = PreferencesKeys.intKey("ticketQuantity");
        inventoryItemsKey = new PreferenceEntry(PreferencesKeys.stringSetKey("inventoryItems"), emptySet);
    }
}
