/*
 * Suspends until homeButtonProtectState emits true, then stores toBe in the switch, whether true
 * or false.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.coroutines.flow.first

suspend fun performSetHomeButtonProtectSwitchOn(viewModel: EditAlarmViewModel, toBe: Boolean) {
    viewModel.homeButtonProtectState.first { it == true }
    viewModel.isHomeButtonProtectSwitchOn.value = toBe
}
