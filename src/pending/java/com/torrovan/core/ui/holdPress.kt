package com.torrovan.core.ui

import androidx.compose.foundation.gestures.j0_2
import androidx.compose.foundation.gestures.k0_2
import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.interaction.n_2
import androidx.compose.foundation.interaction.p_2
import androidx.compose.foundation.interaction.q_2
import androidx.compose.runtime.b0_2

// Emits a press interaction, waits for the pointer to be released, then emits the release.
suspend fun holdPress(pointerScope: j0_2, offset: Long, interactionSource: m_2, isPressed: b0_2<Boolean>) {
    // isPressed is raised before the press is emitted and cleared only after the release, spanning
    // the whole hold.
    isPressed.value = true
    val press = p_2(offset)
    (interactionSource as n_2).b(press)
    (pointerScope as k0_2).g()
    (interactionSource as n_2).b(q_2(press))
    isPressed.value = false
}
