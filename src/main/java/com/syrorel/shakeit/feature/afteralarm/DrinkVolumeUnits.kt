package com.syrorel.shakeit.feature.afteralarm

/*
 * The units the after-alarm drink card shows a volume in, one for each kind of model.LiquidVolume
 * (AdSizeStateFlow picks the unit; the card picks its label from it).
 */

/** Millilitres. */
data object AfterAlarmDrinkProgressZero : AlarmAction

/** UK fluid ounces. */
data object LevelUnit : AlarmAction

/** US fluid ounces. */
data object PercentUnit : AlarmAction
