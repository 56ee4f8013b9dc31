/*
 * P puts the other modifier after the receiver in the chain, as then does.
 */
@file:JvmName("ModifierNames")

package androidx.compose.ui

/** Modifier under the name the optimizer gave it (`q_2`), with `P` as then. */
typealias q_2 = Modifier

fun Modifier.P(other: Modifier): Modifier = then(other)
