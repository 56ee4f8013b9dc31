/*
 * Gives Java callers one stable class, ShakeItSwitchCalls, for calling the themed switch, with a
 * nullable change callback passed straight through.
 */
@file:JvmName("ShakeItSwitchCalls")

package com.syrorel.shakeit.v7.compose.widget

import androidx.compose.runtime.Composable

/** The v7 switch in the theme's sizes and colours, under a plain JVM name for Java callers. */
@Composable
fun themedSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    ShakeItSwitch(checked = checked, onCheckedChange = onCheckedChange)
}
