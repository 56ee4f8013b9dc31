/*
 * Provides a shared no-op action that does nothing when invoked.
 */
package io.adrop.ads

val LambdaUnitInvoke: () -> Unit = {}
