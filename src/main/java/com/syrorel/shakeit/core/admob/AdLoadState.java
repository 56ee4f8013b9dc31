/*
 * Marker interface with no members; AdStateProvider branches on the concrete type of the value it
 * holds.
 */
package com.syrorel.shakeit.core.admob;

public interface AdLoadState {
}
