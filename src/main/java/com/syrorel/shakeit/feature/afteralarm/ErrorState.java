/*
 * Stateless singleton for the error case of AlarmState; getState returns the object itself. Any
 * two ErrorState objects compare equal and share a fixed hash, so equality does not depend on
 * using the shared instance.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class ErrorState implements AlarmState {
  public static final ErrorState instance = new ErrorState();

  @Override public final AlarmState getState() {
    return this;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ErrorState)) return false;
    return true;
  }

  @Override public final int hashCode() {
    return 1461661075;
  }

  @Override public final String toString() {
    return "Error";
  }
}
