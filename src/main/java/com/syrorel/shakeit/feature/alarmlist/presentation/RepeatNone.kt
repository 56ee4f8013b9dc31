package com.syrorel.shakeit.feature.alarmlist.presentation

/** An alarm card's mission: the random mission. */
data object RepeatNone : RepeatType
