/*
 * Pairs whole hours with minutes; neither value is range-checked.
 */
package com.syrorel.shakeit.v7.presentation.sleep.screen

data class SleepDuration(val hours: Int, val mins: Int)
