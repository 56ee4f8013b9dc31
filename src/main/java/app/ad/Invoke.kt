/*
 * Carries one non-null message string, which InvokeData wraps as mutation result data.
 */
package app.ad

data class Invoke(val message: String)
