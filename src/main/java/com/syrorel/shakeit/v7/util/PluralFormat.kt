/*
 * Picks the plural form from count and also formats count into the chosen string.
 */
package com.syrorel.shakeit.v7.util

import android.content.Context

/** A plural string for a count, with the count itself as its one argument ("5 Minutes"). */
object PluralFormat {
    @JvmStatic
    fun format(context: Context, id: Int, count: Int): String =
        context.resources.getQuantityString(id, count, count)
}
