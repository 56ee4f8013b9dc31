package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.saveable.SaveableStateHolder

/** The lazy layout's saveable state holder, as its content lambda receives it (w_2 kind 1). */
typealias a0_2 = SaveableStateHolder
