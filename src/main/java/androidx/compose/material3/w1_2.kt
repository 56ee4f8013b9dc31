package androidx.compose.material3

import androidx.compose.foundation.layout.BoxScope

/** The scope a material box hands on to its content unchanged (w_2 kind 5). */
typealias w1_2 = BoxScope
