/*
 * Type of MyDayViewModel's step detail state, which starts at StepDetailNone.instance.
 */
package com.syrorel.shakeit.v8.feature.myday;

public interface MyDayMarker {
}
