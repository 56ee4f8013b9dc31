/*
 * A stateless AdropAdSource singleton. Its toString gives Empty, the same text as AdIdEmpty.
 */
package com.syrorel.shakeit.core.adrop

/** No Adrop ad unit id to load (the id was null or blank), as AdIdEmpty is for AdMob. */
object AdropNone : AdropAdSource {
    override fun toString() = "Empty"
}
