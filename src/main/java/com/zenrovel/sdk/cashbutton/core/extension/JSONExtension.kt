/*
 * Typed readers over org.json for the response parsers. Each scalar reader checks that the key
 * exists and is not JSON null before its opt call, and the array walkers hand over only the object
 * entries.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

/*
 * Reads of the reward server's JSON: a missing key or a JSON null gives the default, so a response
 * that leaves a field out still parses.
 */

fun JSONObject.toStringValue(key: String, defaultValue: String = ""): String =
    if (has(key) && !isNull(key)) optString(key, defaultValue) else defaultValue

/**
 * optInt also converts numeric text, so "12" reads as 12, while a non-numeric value gives
 * defaultValue.
 */
fun JSONObject.toIntValue(key: String, defaultValue: Int = 0): Int =
    if (has(key) && !isNull(key)) optInt(key, defaultValue) else defaultValue

fun JSONObject.toFloatValue(key: String, defaultValue: Float = 0f): Float =
    if (has(key) && !isNull(key)) optDouble(key, defaultValue.toDouble()).toFloat() else defaultValue

fun JSONObject.toBooleanValue(key: String, defaultValue: Boolean = false): Boolean =
    if (has(key) && !isNull(key)) optBoolean(key, defaultValue) else defaultValue

fun JSONObject.toJSONObjectValue(key: String): JSONObject? = optJSONObject(key)

fun JSONObject.toJSONArrayValue(key: String): JSONArray? = optJSONArray(key)

/** An ISO-8601 date-time, or null when the key is missing or the text does not parse. */
fun JSONObject.toDateTimeValue(key: String): DateTime? {
    val text = toStringValue(key)
    // An empty string gives null without a parse attempt, just like a missing key.
    if (text.isEmpty()) return null
    return try {
        DateTime.parse(text)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** Runs [block] on each object of the array, in order; entries that are not objects are skipped. */
fun JSONArray.until(block: (JSONObject) -> Unit) {
    for (index in 0 until length()) {
        optJSONObject(index)?.let(block)
    }
}

fun JSONArray.untilWithIndex(block: (Int, JSONObject) -> Unit) {
    // The index is the array position, so skipped non-object entries still advance it: objects at
    // positions 0 and 2 arrive with indexes 0 and 2.
    for (index in 0 until length()) {
        optJSONObject(index)?.let { block(index, it) }
    }
}

@JvmName("untilOf")
fun until(array: JSONArray, block: (JSONObject) -> Unit) = array.until(block)
