/*
 * Six log severities ordered from VERBOSE to ASSERT, with a cached entries list for Kotlin
 * callers.
 */
package com.torrovan.core.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
	VERBOSE,
	DEBUG,
	INFO,
	WARN,
	ERROR,
	ASSERT;
	
	private static final EnumEntries<LogLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
	
	public static EnumEntries<LogLevel> getEntries() {
		return $ENTRIES;
	}
}
