/*
 * Stateless singleton for the loading case of AlarmState; getState returns the object itself. Any
 * two LoadingState objects compare equal and share a fixed hash, so comparisons work even without
 * the shared instance.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class LoadingState implements AlarmState {
  public static final LoadingState instance = new LoadingState();

  @Override public final AlarmState getState() {
    return this;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LoadingState)) return false;
    return true;
  }

  @Override public final int hashCode() {
    return 2017625607;
  }

  @Override public final String toString() {
    return "Loading";
  }
}
