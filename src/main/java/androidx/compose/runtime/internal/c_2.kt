package androidx.compose.runtime.internal

/** ComposableLambdaImpl under the name the optimizer gave it, as a type: a composable lambda. */
typealias c_2 = ComposableLambda
