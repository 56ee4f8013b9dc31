/*
 * Singleton AfterAlarmState with type-based equality and the text None; the screen view model
 * emits it as the sleep state below API 29.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class NoneState implements AfterAlarmState {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public final ActiveAfterAlarmState asActiveState() {
        // NoneState is final and does not implement ActiveAfterAlarmState, so this test always
        // fails and the method always returns null.
        if ((Object) this instanceof ActiveAfterAlarmState) {
            return (ActiveAfterAlarmState) (Object) this;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NoneState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1665668101;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
