package com.syrorel.shakeit.v7.presentation.afteralarm.screen

/** Empty callback of the ad layout. */
internal object AfterAlarmAdLayoutNoOp : () -> Unit {
    /**
     * Does nothing, so a caller can pass it wherever a callback is required.
     */
    override fun invoke() { }
}
