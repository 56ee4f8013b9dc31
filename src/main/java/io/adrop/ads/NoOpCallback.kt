/*
 * Callable object whose invocation does nothing and returns Unit.
 */
package io.adrop.ads

/**
 * No-op callback.
 */
internal object NoOpCallback {
    operator fun invoke() = Unit
}
