/*
 * Wraps a callback so that invoking this object calls it unchanged.
 */
package com.syrorel.shakeit.v7.presentation.afteralarm.screen

internal class AfterAlarmTalkItemClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
