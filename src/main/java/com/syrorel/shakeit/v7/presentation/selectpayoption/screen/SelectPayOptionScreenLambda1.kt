/*
 * An empty composable lambda; invoking it draws no UI.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption.screen

import androidx.compose.runtime.Composable

internal val SelectPayOptionScreenLambda1: @Composable () -> Unit = {}
