/*
 * Step card state; MyDayViewModel starts it at MyDayNone.instance, and StepSuccess carries a
 * count.
 */
package com.syrorel.shakeit.v8.feature.myday;

public interface StepState {
}
