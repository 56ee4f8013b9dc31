/*
 * Gives MutableState, State and ProvidableCompositionLocal short aliases and a provides call named
 * a. V_2.c is built once at class load and shared by every state that takes it.
 */
@file:JvmName("StateNames")

package androidx.compose.runtime

/*
 * Runtime state types under the names the optimizer gave them: `b0_2` a mutable state, `q0_2` a
 * providable composition local whose `a` is provides, `V_2.c` the structural equality policy.
 */
typealias b0_2 = MutableState<Any?>

typealias q0_2 = ProvidableCompositionLocal<Any?>

fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

object V_2 {
    @JvmField
    val c: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** A read-only state (State), as the files that read a state passed to them name it. */
typealias V0_2<T> = State<T>
