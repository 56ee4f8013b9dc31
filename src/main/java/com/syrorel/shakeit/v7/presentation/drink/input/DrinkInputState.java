package com.syrorel.shakeit.v7.presentation.drink.input;

/**
 * Declares no members; implementing it adds only the type.
 */
public interface DrinkInputState {}
