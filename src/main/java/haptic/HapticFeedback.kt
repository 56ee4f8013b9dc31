/*
 * Fires one 30 ms pulse per call. If there is no service or no vibrator hardware, the call just
 * returns. perform behaves exactly as vibrate.
 */
package haptic

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import javax.inject.Inject
import javax.inject.Singleton

/** A short vibration that the mission screens give on each step of progress. */
@Singleton
class HapticFeedback @Inject constructor(private val context: Context) {

    /**
     * API 31 and up reach the vibrator through VibratorManager's defaultVibrator, while older
     * releases use the deprecated VIBRATOR_SERVICE; either lookup may give null.
     */
    private val vibrator: Vibrator?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }

    fun vibrate() {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 this is a one-shot VibrationEffect at the device's default amplitude;
            // earlier releases take only the duration.
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(DURATION_MILLIS)
        }
    }

    fun perform() = vibrate()

    private companion object {
        const val DURATION_MILLIS = 30L
    }
}
