/*
 * These are top-level helpers that each make one repository call, compiled into
 * DrinkViewModelPerformKt so that Java code calls them as static methods.
 */
@file:JvmName("DrinkViewModelPerformKt")

package com.syrorel.shakeit.v7.presentation.drink

/** The drink screen's minus and plus buttons: one cup less or more for today. */
suspend fun performMinusDrink(viewModel: DrinkViewModel) = viewModel.drinkRepository.minusOneCup()

suspend fun performPlusDrink(viewModel: DrinkViewModel) = viewModel.drinkRepository.plusOneCup()
