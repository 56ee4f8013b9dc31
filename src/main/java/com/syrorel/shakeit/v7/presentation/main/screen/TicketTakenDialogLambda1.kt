/*
 * Provides a shared composable lambda that emits no UI when invoked.
 */
package com.syrorel.shakeit.v7.presentation.main.screen

import androidx.compose.runtime.Composable

internal val ticketTakenDialogLambda1: @Composable () -> Unit = {}
