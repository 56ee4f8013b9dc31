/*
 * Placements for a popup close button; PopupOptions parcels it by ordinal.
 */
package io.adrop.ads;

public enum CloseButtonPosition {
	INSIDE_BOTTOM,
	INSIDE_TOP_RIGHT,
	OUTSIDE_TOP_RIGHT,
	OUTSIDE_BOTTOM_RIGHT,
	INSIDE_TOP_LEFT,
}
