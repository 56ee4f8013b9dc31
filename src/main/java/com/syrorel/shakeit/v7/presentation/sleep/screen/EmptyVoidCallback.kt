/*
 * Holds a private zero-argument callback whose invoke does nothing.
 */
package com.syrorel.shakeit.v7.presentation.sleep.screen

private val EmptyVoidCallback = object : () -> Unit {
    override fun invoke() {}
}
