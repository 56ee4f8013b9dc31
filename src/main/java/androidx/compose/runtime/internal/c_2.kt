package androidx.compose.runtime.internal

/** ComposableLambdaImpl under the name the optimizer gave it, as a type: a composable lambda. */
typealias c_2 = ComposableLambda

/** The ComposableLambdaImpl constructor (key, block, tracked): a composable lambda that is not remembered. */
fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
