/*
 * A singleton AlarmKlaxon whose two-argument play always loops and never vibrates. Stopping is
 * inherited from AlarmKlaxon.
 */
package com.syrorel.shakeit.v7.media

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Plays the ringing alarm's tone on the alarm audio stream, looping until stopped. The volume is
 * the alarm's own percentage of the stream volume. The same player is the graph's [AlarmKlaxon].
 */
@Singleton
class SoundPlayer @Inject constructor(context: Context) : AlarmKlaxon(context) {

    fun play(uri: Uri, volumePercent: Int) = play(uri, volumePercent, true, false)
}
