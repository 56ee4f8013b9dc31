package com.syrorel.shakeit.feature.alarmlist.presentation

/** An alarm card's mission: the shake mission. */
data object RepeatEveryDay : RepeatType
