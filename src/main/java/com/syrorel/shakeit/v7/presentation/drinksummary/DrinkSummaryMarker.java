/*
 * Declares an empty interface with no members or behavior of its own.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary;

public interface DrinkSummaryMarker {
}
