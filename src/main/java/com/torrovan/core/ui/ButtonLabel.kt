package com.torrovan.core.ui

/** A sheet or dialog button: its text, whether it can be pressed, and what pressing it does. */
data class ButtonLabel(
    @JvmField val text: String?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<Any?>?,
)
