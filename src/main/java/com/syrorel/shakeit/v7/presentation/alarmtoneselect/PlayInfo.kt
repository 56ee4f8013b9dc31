/*
 * Pairs a tone URI with whether playback of it is active.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect

import android.net.Uri

data class PlayInfo(val isPlaying: Boolean,
                    val uri: Uri)
