/*
 * Stateless singleton for the "None" case of StateHolder, kept apart from the AlarmState variants.
 * All instances compare equal with a fixed hash, and getState hands back an AlarmState only if the
 * object is one.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class NoneState2 implements StateHolder {
  public static final NoneState2 instance = new NoneState2();

  @Override public final AlarmState getState() {
    // The class is final and implements StateHolder but not AlarmState, so this yields null rather
    // than a state.
    return (Object) this instanceof AlarmState ? (AlarmState) (Object) this : null;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NoneState2)) return false;
    return true;
  }

  @Override public final int hashCode() {
    return -1614869711;
  }

  @Override public final String toString() {
    return "None";
  }
}
