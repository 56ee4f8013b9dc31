/*
 * Forwards ad open and close events to the two functions given at construction and ignores
 * whatever they return.
 */
package com.google.common.reflect

/**
 * A mission screen's banner controller: what the screen does when the banner opens an ad (the user
 * leaves for it) and when that ad closes again. [owner] is the screen's view model.
 */
class x_2(@JvmField val owner: Any?, @JvmField val kind: Int, private val onOpened: () -> Any?, private val onClosed: () -> Any?) {
    fun onAdOpened() {
        onOpened()
    }

    fun onAdClosed() {
        onClosed()
    }
}
