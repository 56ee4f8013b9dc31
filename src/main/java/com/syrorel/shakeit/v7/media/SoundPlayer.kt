package com.syrorel.shakeit.v7.media

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Plays the ringing alarm's tone on the alarm audio stream, looping until stopped. The volume is
 * the alarm's own percentage of the stream volume.
 */
@Singleton
class SoundPlayer @Inject constructor(private val context: Context) {

    private var player: MediaPlayer? = null

    val isPlaying: Boolean
        get() = player != null

    fun play(uri: Uri, volumePercent: Int) {
        stop()
        val volume = volumePercent.coerceIn(0, 100) / 100f
        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            setDataSource(context, uri)
            isLooping = true
            setVolume(volume, volume)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun stop() {
        player?.run {
            setOnPreparedListener(null)
            runCatching { stop() }
            release()
        }
        player = null
    }
}
