/*
 * A stateless AdLoadState singleton, compared by identity, whose toString gives Empty.
 */
package com.syrorel.shakeit.core.admob

/**
 * No ad unit id is configured for the slot, so no ad is loaded and the slot shows none.
 */
object AdIdEmpty : AdLoadState {
    override fun toString() = "Empty"
}
