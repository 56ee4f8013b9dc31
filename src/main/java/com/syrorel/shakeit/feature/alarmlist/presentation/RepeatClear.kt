package com.syrorel.shakeit.feature.alarmlist.presentation

/** An alarm card's mission: the blow mission. */
data object RepeatClear : RepeatType
