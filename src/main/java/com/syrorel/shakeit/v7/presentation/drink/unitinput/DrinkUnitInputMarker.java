/*
 * Declares an empty interface with no members or behavior of its own.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput;

public interface DrinkUnitInputMarker {
}
