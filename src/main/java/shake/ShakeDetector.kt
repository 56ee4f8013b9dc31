/*
 * register attaches the detector to the accelerometer, and onSensorChanged turns each event into a
 * reading in milliseconds. onAcceleration applies the force threshold and the gap since the last
 * counted shake before calling onShake, and unregister detaches the detector.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Listens to the accelerometer and calls onShake once for each shake: a reading whose force,
 * in units of gravity, passes SHAKE_THRESHOLD_GRAVITY at least SHAKE_INTERVAL_MILLIS after the
 * last counted shake.
 */
class ShakeDetector(private val onShake: () -> Unit) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    /**
     * Zero means no shake has been counted yet.
     */
    private var lastShakeMillis = 0L

    /** Starts listening; returns false when the device has no accelerometer. */
    fun register(sensorManager: SensorManager, samplingPeriodUs: Int): Boolean {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        this.sensorManager = sensorManager
        return sensorManager.registerListener(this, accelerometer, samplingPeriodUs)
    }

    fun unregister() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Timestamps are in nanoseconds, so dividing by 1,000,000 gives milliseconds, e.g.
        // 2,500,000,000 becomes 2,500.
        onAcceleration(event.values[0], event.values[1], event.values[2], event.timestamp / 1_000_000L)
    }

    /** Counts a shake from one accelerometer reading (m/s²) taken at timeMillis. */
    fun onAcceleration(x: Float, y: Float, z: Float, timeMillis: Long) {
        // A device at rest reads about 1.0, and a reading of (0, 0, 20) gives about 2.04, which
        // counts as a shake.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        if (gForce < SHAKE_THRESHOLD_GRAVITY) return
        // After a shake counted at 1,000 ms, one at 1,200 is dropped and one at 1,300 counts,
        // because dropped readings leave lastShakeMillis unchanged.
        if (lastShakeMillis != 0L && timeMillis - lastShakeMillis < SHAKE_INTERVAL_MILLIS) return
        lastShakeMillis = timeMillis
        onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.0f
        const val SHAKE_INTERVAL_MILLIS = 250L
    }
}
