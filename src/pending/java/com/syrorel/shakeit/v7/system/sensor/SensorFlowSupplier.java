/*
 * Lazily calls one of three static b helpers, picked by kind, after casting its untyped source and
 * target objects to the types that helper needs.
 */
package com.syrorel.shakeit.v7.system.sensor;

import android.content.Context;
import android.hardware.SensorManager;

import functions.UnitAction;

public final class SensorFlowSupplier implements UnitAction {
    /**
     * 0 expects a Context and a SensorPowerReceiver, 1 a SensorManager and a StepCounterListener,
     * and anything else a Context and a TimeTickReceiver.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public SensorFlowSupplier(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object target = this.target;
        Object source = this.source;
        // Mismatched source or target types fail at the cast with ClassCastException when invoked,
        // not when constructed.
        switch (i) {
            case 0:
                return SensorExtensionsKt$getPowerConnectedFlow$1.b((Context) source, (SensorPowerReceiver) target);
            case 1:
                return SensorExtensionsKt$getStepCounterSensorFlow$1.b((SensorManager) source, (StepCounterListener) target);
            default:
                return SensorExtensionsKt$getTimeTickFlow$1.b((Context) source, (TimeTickReceiver) target);
        }
    }
}
