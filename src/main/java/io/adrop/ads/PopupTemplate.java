/*
 * Popup templates, each holding a label string given at construction.
 */
package io.adrop.ads;

public enum PopupTemplate {
	PERFORMANCE("performance"),
	HIDE_FOR_TODAY("hideForToday")
	;

	public final String label;

	PopupTemplate(String className) {
		label = className;
	}
}
