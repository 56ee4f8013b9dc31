/*
 * Immutable on/off value for the sleep switch; equality compares only the flag.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class BooleanSleepState
{
  public final boolean on;
  
  public BooleanSleepState(boolean on)
  {
    this.on = on;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BooleanSleepState)) {
      return false;
    }
    BooleanSleepState state = (BooleanSleepState)other;
    return this.on == state.on;
  }
  
  @Override
  public int hashCode()
  {
    // Returns the same numbers as Boolean.hashCode, 1231 for true and 1237 for false, so equal
    // states always hash alike.
    boolean bool = this.on;
    if (bool) {
      return 1231;
    }
    return 1237;
  }
  
  @Override
  public String toString()
  {
    return "SleepSwitchUiState(on=" + this.on + ")";
  }
}
