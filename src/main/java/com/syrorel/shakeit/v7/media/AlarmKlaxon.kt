/*
 * Keeps one MediaPlayer and a vibrating flag as its only state. play always calls stop first, so
 * at most one tone and one vibration run at a time. stop releases the player and cancels the
 * vibration.
 */
package com.syrorel.shakeit.v7.media

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Plays an alarm tone on the alarm audio stream at a percentage of the stream volume, once or
 * looping until stopped, optionally vibrating with it. The graph's one sound player is this klaxon:
 * the alarm tone picker previews tones through it, the ringing alarm plays through [SoundPlayer].
 */
open class AlarmKlaxon(private val context: Context) {

    private var player: MediaPlayer? = null

    private var vibrating = false

    val isPlaying: Boolean
        get() = player != null

    fun play(uri: Uri, volumePercent: Int, looping: Boolean, vibrate: Boolean) {
        stop()
        // Clamped before scaling: 40 gives 0.4, 150 gives 1.0 and -5 gives 0.
        val volume = volumePercent.coerceIn(0, 100) / 100f
        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            setDataSource(context, uri)
            isLooping = looping
            setVolume(volume, volume)
            // Playback begins only once async preparation finishes, so play returns at once.
            // isPlaying already reads true before any sound is heard.
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
        if (vibrate) {
            context.getSystemService(Vibrator::class.java)?.let {
                // The timings alternate off and on: no delay, then 500 ms on and 500 ms off.
                // Repeat index 1 loops that on/off pair until cancel.
                it.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 500L, 500L), 1))
                vibrating = true
            }
        }
    }

    fun stop() {
        player?.run {
            // Clearing the listener keeps a preparation still in progress from starting a player
            // that is being released.
            setOnPreparedListener(null)
            // stop throws IllegalStateException on a player that never prepared. runCatching
            // absorbs it so release still runs.
            runCatching { stop() }
            release()
        }
        player = null
        if (vibrating) {
            context.getSystemService(Vibrator::class.java)?.cancel()
            vibrating = false
        }
    }
}
