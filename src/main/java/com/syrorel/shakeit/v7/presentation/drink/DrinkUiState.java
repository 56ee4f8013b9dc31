/*
 * Declares an empty interface that has no methods or constants.
 */
package com.syrorel.shakeit.v7.presentation.drink;

public interface DrinkUiState {}
