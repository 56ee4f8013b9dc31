/*
 * Declares a memberless interface; the reminder receiver casts its generated component to this
 * type.
 */
package com.syrorel.shakeit.v7.presentation.drink;

public interface DrinkDisplayState {}
