package com.syrorel.shakeit.feature.alarmlist.presentation

/** An alarm card's mission: the touch mission. */
data object RepeatWeekend : RepeatType
