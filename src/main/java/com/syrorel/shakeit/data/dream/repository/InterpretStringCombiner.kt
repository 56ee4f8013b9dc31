/*
 * Appends the next streamed chunk to the text gathered so far, keeping their order.
 */
package com.syrorel.shakeit.data.dream.repository

internal suspend fun combineInterpretStrings(interpret: String, it: String): String {
	return interpret + it
}
