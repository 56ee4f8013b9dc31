package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.runtime.Composer

/**
 * Recomposes [TosLayout] with the caller's change flags, marking it as forced.
 */
internal class TosLayoutRestart(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The low bit of changed is always set, so the force argument is ignored.
        TosLayout(composer, changed or 1)
    }
}
