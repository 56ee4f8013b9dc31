/*
 * Pairs a Float volume value with an AlarmAction stored as its unit.
 */
package com.syrorel.shakeit.feature.afteralarm

data class Volume(val value: Float, val unit: AlarmAction)
