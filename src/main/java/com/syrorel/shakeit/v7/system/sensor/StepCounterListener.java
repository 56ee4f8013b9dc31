/*
 * Forwards sensor readings as pairs of a wall-clock LocalDateTime and an integer value onto a
 * producer channel. The timestamp of each event is moved from the elapsed-realtime clock to
 * wall-clock milliseconds before the pair is sent.
 */
package com.syrorel.shakeit.v7.system.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.datetime.LocalDateTime;

import time.LocalDateTimes;

public final class StepCounterListener implements SensorEventListener {

    public final ProducerScope channel;

    public StepCounterListener(ProducerScope channel) {
        this.channel = channel;
    }

    /**
     * Accuracy changes are ignored; only readings are forwarded.
     */
    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Long timestamp = sensorEvent != null ? Long.valueOf(sensorEvent.timestamp) : null;
        float[] values = sensorEvent != null ? sensorEvent.values : null;
        // Events with no timestamp or an empty values array are dropped without sending anything.
        Float stepCount = (values == null || values.length == 0) ? null : Float.valueOf(values[0]);
        if (timestamp == null || stepCount == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Event timestamps are on the elapsed-realtime clock; shift them to wall-clock time
        long offsetNanos = timestamp.longValue() - SystemClock.elapsedRealtimeNanos();
        // Example: a timestamp of 5,000,000,000 ns with elapsedRealtimeNanos at 6,000,000,000
        // gives an offset of -1,000,000,000 ns, which is -1000 ms, so the time is one second
        // before currentTimeMillis.
        LocalDateTime time = LocalDateTimes.toLocalDateTime(TimeUnit.NANOSECONDS.toMillis(offsetNanos) + currentTimeMillis);
        // The float-to-int cast truncates toward zero, so 1234.9 becomes 1234.
        Pair pair = new Pair(time, Integer.valueOf((int) stepCount.floatValue()));
        try {
            this.channel.offer(pair);
        } catch (Exception e) {
            // The channel is already closed; the value is dropped.
        }
    }
}
