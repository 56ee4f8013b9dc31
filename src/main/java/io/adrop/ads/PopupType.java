/*
 * Popup placements; PopupOptions parcels the chosen one by ordinal.
 */
package io.adrop.ads;

public enum PopupType {
	POPUP_BOTTOM,
	POPUP_CENTER,
}
