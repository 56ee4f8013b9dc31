/*
 * Tracks one pointer press both as a Boolean flag and as interactions on an interaction source.
 * The flag turns true before the Press is emitted and false only after the Release.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.gestures.PressGestureScope as j0_2
import androidx.compose.foundation.gestures.PressGestureScope as k0_2
import androidx.compose.foundation.interaction.MutableInteractionSource as m_2
import androidx.compose.foundation.interaction.MutableInteractionSource as n_2
import androidx.compose.foundation.interaction.PressInteraction.Press as p_2
import androidx.compose.foundation.interaction.PressInteraction.Release as q_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState as b0_2

// Emits a press interaction, waits for the pointer to be released, then emits the release.
suspend fun holdPress(pointerScope: j0_2, offset: Long, interactionSource: m_2, isPressed: b0_2<Boolean>) {
    isPressed.value = true
    // The Long offset is wrapped into an Offset. The same Press object is later passed to Release
    // so listeners can pair the two.
    val press = p_2(Offset(offset))
    (interactionSource as n_2).emit(press)
    (pointerScope as k0_2).tryAwaitRelease()
    (interactionSource as n_2).emit(q_2(press))
    isPressed.value = false
}
