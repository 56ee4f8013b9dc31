/*
 * Kinds of tracking event, as plain constants with no attached data.
 */
package io.adrop.ads;

public enum TrackingEvent {
	VALID,
	INVALID,
	INVALID_CREATIVE,
	CLOSE,
	OPEN,
	OPEN_INVALID,
	AD_IMPR,
	AD_CLICK,
	AD_TODAY_OFF,
	AD_VIDEO_START,
	AD_VIDEO_END,
	POPUP_CLOSE,
	POPUP_DIM,
	POPUP_TODAY_OFF,
	SET_PROPERTY,
}
