/*
 * Stateless singleton for the prompt case of AlarmState; getState returns the object itself. Any
 * two PromptState objects compare equal and share a fixed hash, so equality does not depend on the
 * shared instance.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class PromptState implements AlarmState {
  public static final PromptState instance = new PromptState();

  @Override public final AlarmState getState() {
    return this;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PromptState)) return false;
    return true;
  }

  @Override public final int hashCode() {
    return 266314404;
  }

  @Override public final String toString() {
    return "Prompt";
  }
}
