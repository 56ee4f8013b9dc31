package com.syrorel.shakeit.feature.alarmlist.presentation

/** An alarm card's mission: the one-touch mission. */
data object RepeatWeekdays : RepeatType
