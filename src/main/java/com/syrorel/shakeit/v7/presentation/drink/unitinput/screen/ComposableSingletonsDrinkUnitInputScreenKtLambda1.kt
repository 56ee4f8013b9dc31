package com.syrorel.shakeit.v7.presentation.drink.unitinput.screen

import androidx.compose.runtime.Composable

// Empty composable content; the Compose compiler keeps it as a singleton lambda.
internal val emptyContent: @Composable () -> Unit = {}
