/*
 * Stateless singleton for the "None" case of AfterAlarmSubcomponent. Every NoneAction equals every
 * other and shares a fixed hash. Its factory accessor yields an ActionTarget only if the object is
 * one.
 */
package com.syrorel.shakeit.feature.afteralarm;

public final class NoneAction implements AfterAlarmSubcomponent {
  public static final NoneAction instance = new NoneAction();

  @Override public final ActionTarget getAfterAlarmViewModelFactory() {
    // NoneAction is final and implements only AfterAlarmSubcomponent, not the ActionTarget
    // sub-interface, so this test is false and callers receive null.
    if ((Object) this instanceof ActionTarget) return (ActionTarget) (Object) this;
    return null;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NoneAction)) return false;
    return true;
  }

  @Override public final int hashCode() {
    return -1897961652;
  }

  @Override public final String toString() {
    return "None";
  }
}
