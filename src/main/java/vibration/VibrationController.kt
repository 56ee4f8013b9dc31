/*
 * A single shared instance drives the alarm vibration: start() sends a looping pattern to the
 * vibrator, and stop() cancels it. The vibrator is looked up again on each access. From API 31 it
 * comes through VibratorManager, and before that from the older service.
 */
package vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import javax.inject.Inject
import javax.inject.Singleton

/** Vibrates in a repeating on-off pattern while an alarm rings, until stopped. */
@Singleton
class VibrationController @Inject constructor(private val context: Context) {

    private val vibrator: Vibrator?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }

    fun start() {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops from the first entry. Because that entry is 0 ms off, the last
            // 800 ms on runs straight into the first, so each 2000 ms cycle is 1600 ms on and 400
            // ms off.
            vibrator.vibrate(VibrationEffect.createWaveform(PATTERN, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(PATTERN, 0)
        }
    }

    fun stop() {
        vibrator?.cancel()
    }

    private companion object {
        /** Off, on, off, on (ms), repeated from the start. */
        val PATTERN = longArrayOf(0, 800, 400, 800)
    }
}
