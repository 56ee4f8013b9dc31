/*
 * Exposes step-counter sensor events as a Unit flow. The sensor is looked up once, when the
 * function is called, while each collection registers its own listener at the normal delay and
 * unregisters it once the collector cancels.
 */
package com.syrorel.shakeit.v7.system.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import logging.AdErrorLogger

fun getStepCounterSensorFlow(context: Context): Flow<Unit> {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // Devices without a step counter get a flow that never emits
    val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return emptyFlow()

    return callbackFlow {
        val listener = StepCounterListener(this)

        sensorManager.registerListener(
            listener,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL,
        )

        // Unregistering here stops sensor delivery for this collector's listener only.
        awaitClose {
            AdErrorLogger.debug("unregister step counter sensor")
            sensorManager.unregisterListener(listener)
        }
    }
}
