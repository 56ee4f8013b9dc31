package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.InteractionSource

/** The interaction source a navigation item's indicator ripple follows. */
typealias L_2 = InteractionSource
