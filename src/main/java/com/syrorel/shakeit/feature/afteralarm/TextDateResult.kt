/*
 * Pairs text content with a date as a dream result whose state is itself.
 */
package com.syrorel.shakeit.feature.afteralarm

internal data class TextDateResult(val content: String, val date: Date2) : DreamResultState {

    override fun getState(): AlarmState = this

    override fun toString(): String = "Result(content=$content, date=$date)"
}
