/*
 * Three theme choices: automatic, light and dark. Their entries list is built once from values().
 */
package com.syrorel.shakeit.v7.compose.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeColor {

	AUTO,
	LIGHT,
	DARK;

	public static EnumEntries getEntries() {
		return entries;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
