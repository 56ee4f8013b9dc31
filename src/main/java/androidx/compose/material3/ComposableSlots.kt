package androidx.compose.material3

/**
 * A slot the Java callers hand over as Any, taken as the function type the callee expects. A plain
 * `as` to a function type checks the arity through the first FunctionN the object implements, which
 * for Compose's composable lambdas (Function2 first, and every arity besides) rejects a receiver or
 * parameter slot; the generic return casts only to the interface.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> slot(block: Any): T = block as T
