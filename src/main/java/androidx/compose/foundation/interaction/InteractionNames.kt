package androidx.compose.foundation.interaction

/** MutableInteractionSource under the name the optimizer gave it (the lowered clickables' interaction source). */
typealias m_2 = MutableInteractionSource
